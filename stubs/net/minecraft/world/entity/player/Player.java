// Stand-in for Minecraft's Player, with NeoForge's openMenu.
package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import io.netty.buffer.Unpooled;

public abstract class Player extends LivingEntity {
    public AbstractContainerMenu containerMenu;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private boolean shiftKeyDown;
    private int containerCounter;

    protected Player(Level level) { super(level); }

    public Inventory getInventory() { return inventory; }

    public Abilities getAbilities() { return abilities; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public ItemStack getMainHandItem() { return inventory.getSelected(); }

    public ItemStack getOffhandItem() { return inventory.offhand.get(0); }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem(); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack);
        else inventory.offhand.set(0, stack);
    }

    /**
     * Empty here, unlike Minecraft, which animates the arm swing.
     */
    public void swing(InteractionHand hand, boolean updateSelf) {}

    /**
     * Drops nothing here, unlike Minecraft, which spawns the stack into the world as an item
     * entity.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) {}

    /**
     * Builds the client menu and screen in place, from a buffer holding only the position, unlike
     * NeoForge, which sends that data to the client over the network.
     */
    public void openMenu(MenuProvider provider, BlockPos pos) {
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf(Unpooled.buffer(), level().registryAccess());
        extraData.writeBlockPos(pos);
        AbstractContainerMenu clientMenu = containerMenu.getType().create(containerCounter, inventory, extraData);
        Minecraft.getInstance().setScreen(MenuScreens.create(containerMenu.getType(), clientMenu, inventory, provider.getDisplayName()));
    }
}

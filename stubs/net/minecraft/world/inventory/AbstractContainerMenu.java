// Stand-in for Minecraft's AbstractContainerMenu: its slots, and moving stacks between them.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.withSize(0, null);
    @Nullable
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        for (boolean emptyOnly : new boolean[] {false, true}) {
            for (int i = 0; i < endIndex - startIndex && !stack.isEmpty(); i++) {
                Slot slot = slots.get(reverseDirection ? endIndex - 1 - i : startIndex + i);
                ItemStack held = slot.getItem();
                // Empty slots take stacks with no check of what the slot accepts, unlike
                // Minecraft, which asks the slot's mayPlace first.
                if (emptyOnly && held.isEmpty()) {
                    slot.set(stack.split(slot.getMaxStackSize(stack)));
                    moved = true;
                } else if (!emptyOnly && !held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack)) {
                    int amount = Math.min(stack.getCount(), slot.getMaxStackSize(held) - held.getCount());
                    if (amount > 0) {
                        held.grow(amount);
                        stack.shrink(amount);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        return moved;
    }
}

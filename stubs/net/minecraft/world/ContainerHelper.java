// Stand-in for Minecraft's ContainerHelper: saves the non-empty slots under Items.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static ItemStack removeItem(List<ItemStack> stacks, int slot, int amount) {
        return slot >= 0 && slot < stacks.size() && !stacks.get(slot).isEmpty() && amount > 0 ? stacks.get(slot).split(amount) : ItemStack.EMPTY;
    }

    public static CompoundTag saveAllItems(CompoundTag tag, List<ItemStack> stacks, HolderLookup.Provider registries) {
        // Slots are saved in a compound keyed by slot number, unlike Minecraft, which writes a
        // list whose entries each carry a Slot byte.
        CompoundTag items = new CompoundTag();
        for (int slot = 0; slot < stacks.size(); slot++)
            if (!stacks.get(slot).isEmpty()) items.put(String.valueOf(slot), stacks.get(slot).save(registries));
        tag.put("Items", items);
        return tag;
    }

    public static void loadAllItems(CompoundTag tag, List<ItemStack> stacks, HolderLookup.Provider registries) {
        CompoundTag items = tag.getCompound("Items");
        for (int slot = 0; slot < stacks.size(); slot++) stacks.set(slot, ItemStack.parseOptional(registries, items.getCompound(String.valueOf(slot))));
    }
}

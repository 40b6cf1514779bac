/*
 * Lays out the kettle's container: four kettle slots, then the player's 27 main-inventory slots
 * and 9 hotbar slots. This makes menu indices 0 to 3 the kettle's and 4 to 39 the player's.
 * Shift-clicking moves stacks between the two groups.
 */
package com.melririx.delightfulfares.world.inventory;

import com.melririx.delightfulfares.block.entity.KettleBlockEntity;
import com.melririx.delightfulfares.init.DelightfulFaresModMenus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The kettle's four slots, placed as in the JEI pages, above the player's inventory.
 */
public class KettleMenu extends AbstractContainerMenu {
	public final KettleBlockEntity kettle;

	public KettleMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		// Reads the block position written by the opener and casts the block entity found there to
		// a kettle.
		this(id, inv, (KettleBlockEntity) inv.player.level().getBlockEntity(extraData.readBlockPos()));
	}

	public KettleMenu(int id, Inventory inv, KettleBlockEntity kettle) {
		super(DelightfulFaresModMenus.KETTLE_MENU.get(), id);
		this.kettle = kettle;
		this.addSlot(new Slot(kettle, 0, 42, 17));
		this.addSlot(new Slot(kettle, 1, 60, 17));
		this.addSlot(new Slot(kettle, 2, 86, 55));
		this.addSlot(new Slot(kettle, 3, 118, 55));
		// Inventory indices 9 to 35; for example, row 1 and column 2 give index 2 + 2 * 9 = 20,
		// drawn at x 44 and y 102.
		for (int row = 0; row < 3; row++)
			for (int column = 0; column < 9; column++)
				this.addSlot(new Slot(inv, column + (row + 1) * 9, 8 + column * 18, 84 + row * 18));
		for (int column = 0; column < 9; column++)
			this.addSlot(new Slot(inv, column, 8 + column * 18, 142));
	}

	/**
	 * Kettle slots move to the inventory, inventory slots to the kettle.
	 */
	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		if (!slot.hasItem())
			return ItemStack.EMPTY;
		ItemStack stack = slot.getItem();
		// Copied first because moveItemStackTo shrinks stack in place.
		ItemStack moved = stack.copy();
		// Kettle stacks fill player slots from the end backwards, and player stacks try kettle
		// slots 0 to 3 in order; if nothing moves, EMPTY is returned.
		if (index < 4 ? !this.moveItemStackTo(stack, 4, this.slots.size(), true) : !this.moveItemStackTo(stack, 0, 4, false))
			return ItemStack.EMPTY;
		// Clears the slot once the moved stack's count reaches zero.
		slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
		return moved;
	}
}

/*
 * Block entity behind the kettle that owns its item stacks and fluid tank, saves both to NBT and
 * syncs them to clients. Any change to the tank marks the entity changed and, once it is in a
 * level, calls sendBlockUpdated, so clients receive getUpdatePacket built from getUpdateTag, the
 * full saved data. It also acts as the menu provider, building a KettleMenu over itself.
 */
package com.melririx.delightfulfares.block.entity;

import com.melririx.delightfulfares.init.DelightfulFaresModBlockEntities;
import com.melririx.delightfulfares.world.inventory.KettleMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The kettle's four slots (0 and 1 brewing ingredients, 2 container in, 3 container out) and its
 * 1000 mB tank, saved under fluidTank0 in the layout the kettle item's custom data uses.
 */
public class KettleBlockEntity extends BlockEntity implements Container, MenuProvider {
	/**
	 * NonNullList has a fixed size and rejects null, so getItem and setItem throw for an index
	 * outside 0 to 3 or a null stack.
	 */
	private final NonNullList<ItemStack> stacks = NonNullList.withSize(4, ItemStack.EMPTY);
	private final ExtendedFluidTank fluidTank = new ExtendedFluidTank(1000) {
		@Override
		protected void onContentsChanged() {
			setChanged();
			// level is null until the entity is placed in a world, for example while it is being
			// read from NBT, so changes made then are only marked; flag 2 sends the update to
			// clients.
			if (level != null)
				level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 2);
		}

		// The procedures find the tank through the fluid handler by reflection.
		public ExtendedFluidTank getTank(int tank) {
			return this;
		}
	};

	public KettleBlockEntity(BlockPos position, BlockState state) {
		super(DelightfulFaresModBlockEntities.KETTLE.get(), position, state);
	}

	public ExtendedFluidTank getFluidTank() {
		return fluidTank;
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
		// getCompound yields an empty tag rather than null when fluidTank0 is missing.
		fluidTank.readFromNBT(lookupProvider, compound.getCompound("fluidTank0"));
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
		compound.put("fluidTank0", fluidTank.writeToNBT(lookupProvider, new CompoundTag()));
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// saveWithoutMetadata leaves out the id and position, so the client gets only the slots
		// and tank.
		return this.saveWithoutMetadata(lookupProvider);
	}

	@Override
	public ItemStack getItem(int index) {
		return stacks.get(index);
	}

	@Override
	public ItemStack removeItem(int index, int count) {
		// ContainerHelper splits up to count items off the slot, and returns EMPTY for an empty
		// slot or a count of 0.
		return ContainerHelper.removeItem(stacks, index, count);
	}

	@Override
	public void setItem(int index, ItemStack stack) {
		stacks.set(index, stack);
	}

	@Override
	public Component getDisplayName() {
		return Component.translatable("block.delightful_fares.kettle");
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		// On the server the menu is built directly over this entity, while the client builds its
		// own from the sent position.
		return new KettleMenu(id, inventory, this);
	}
}

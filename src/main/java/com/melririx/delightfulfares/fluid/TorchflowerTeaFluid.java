/*
 * Torchflower tea as the nested Source and Flowing fluids, which share one Properties object
 * naming the fluid type, both fluids and the liquid block, and differ only in what isSource
 * returns.
 */
package com.melririx.delightfulfares.fluid;

import com.melririx.delightfulfares.init.DelightfulFaresModBlocks;
import com.melririx.delightfulfares.init.DelightfulFaresModFluidTypes;
import com.melririx.delightfulfares.init.DelightfulFaresModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/**
 * Torchflower tea, as a source and a flowing fluid sharing one set of properties.
 */
public abstract class TorchflowerTeaFluid extends BaseFlowingFluid {
	/**
	 * Each lookup sits in a supplier, so this static field can initialize before registration has
	 * filled the holders.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(() -> DelightfulFaresModFluidTypes.TORCHFLOWER_TEA_TYPE.get(),
			() -> DelightfulFaresModFluids.TORCHFLOWER_TEA.get(), () -> DelightfulFaresModFluids.FLOWING_TORCHFLOWER_TEA.get())
			.block(() -> (LiquidBlock) DelightfulFaresModBlocks.TORCHFLOWER_TEA.get());

	/**
	 * Private, so the nested Source and Flowing classes are its only subclasses.
	 */
	private TorchflowerTeaFluid() {
		super(PROPERTIES);
	}

	public static class Source extends TorchflowerTeaFluid {
		@Override
		public boolean isSource(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends TorchflowerTeaFluid {
		@Override
		public boolean isSource(FluidState state) {
			return false;
		}
	}
}

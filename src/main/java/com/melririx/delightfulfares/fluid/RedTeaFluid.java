/*
 * Red tea as two fluids, the nested Source and Flowing, built from one shared Properties object
 * that links the fluid type, both fluids and the liquid block; they differ only in isSource.
 */
package com.melririx.delightfulfares.fluid;

import com.melririx.delightfulfares.init.DelightfulFaresModBlocks;
import com.melririx.delightfulfares.init.DelightfulFaresModFluidTypes;
import com.melririx.delightfulfares.init.DelightfulFaresModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/**
 * Red tea, as a source and a flowing fluid sharing one set of properties.
 */
public abstract class RedTeaFluid extends BaseFlowingFluid {
	/**
	 * Wrapped in suppliers so the holders are read only when the properties are used, not when
	 * this field initializes.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(() -> DelightfulFaresModFluidTypes.RED_TEA_TYPE.get(),
			() -> DelightfulFaresModFluids.RED_TEA.get(), () -> DelightfulFaresModFluids.FLOWING_RED_TEA.get())
			.block(() -> (LiquidBlock) DelightfulFaresModBlocks.RED_TEA.get());

	/**
	 * Private, so only the two nested classes extend it.
	 */
	private RedTeaFluid() {
		super(PROPERTIES);
	}

	public static class Source extends RedTeaFluid {
		@Override
		public boolean isSource(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends RedTeaFluid {
		@Override
		public boolean isSource(FluidState state) {
			return false;
		}
	}
}

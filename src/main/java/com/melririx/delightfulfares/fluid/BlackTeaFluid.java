/*
 * Black tea as two fluids, the nested Source and Flowing, which share one Properties object tying
 * together the fluid type, both fluids and the liquid block, and differ only in isSource.
 */
package com.melririx.delightfulfares.fluid;

import com.melririx.delightfulfares.init.DelightfulFaresModBlocks;
import com.melririx.delightfulfares.init.DelightfulFaresModFluidTypes;
import com.melririx.delightfulfares.init.DelightfulFaresModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/**
 * Black tea, as a source and a flowing fluid sharing one set of properties.
 */
public abstract class BlackTeaFluid extends BaseFlowingFluid {
	/**
	 * The lookups are wrapped in suppliers, so nothing is read from a registry while this static
	 * field initializes.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(() -> DelightfulFaresModFluidTypes.BLACK_TEA_TYPE.get(),
			() -> DelightfulFaresModFluids.BLACK_TEA.get(), () -> DelightfulFaresModFluids.FLOWING_BLACK_TEA.get())
			.block(() -> (LiquidBlock) DelightfulFaresModBlocks.BLACK_TEA.get());

	/**
	 * Private, so Source and Flowing are the only subclasses.
	 */
	private BlackTeaFluid() {
		super(PROPERTIES);
	}

	public static class Source extends BlackTeaFluid {
		@Override
		public boolean isSource(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends BlackTeaFluid {
		@Override
		public boolean isSource(FluidState state) {
			return false;
		}
	}
}

/*
 * Green tea as the nested Source and Flowing fluids, which use one Properties object tying
 * together the fluid type, both fluids and the liquid block, and differ only in what isSource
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
 * Green tea, as a source and a flowing fluid sharing one set of properties.
 */
public abstract class GreenTeaFluid extends BaseFlowingFluid {
	/**
	 * The suppliers let this static field initialize before registration, and each holder is only
	 * read when the supplier is called.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(() -> DelightfulFaresModFluidTypes.GREEN_TEA_TYPE.get(),
			() -> DelightfulFaresModFluids.GREEN_TEA.get(), () -> DelightfulFaresModFluids.FLOWING_GREEN_TEA.get())
			.block(() -> (LiquidBlock) DelightfulFaresModBlocks.GREEN_TEA.get());

	/**
	 * Private, so only the nested classes extend it.
	 */
	private GreenTeaFluid() {
		super(PROPERTIES);
	}

	public static class Source extends GreenTeaFluid {
		@Override
		public boolean isSource(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends GreenTeaFluid {
		@Override
		public boolean isSource(FluidState state) {
			return false;
		}
	}
}

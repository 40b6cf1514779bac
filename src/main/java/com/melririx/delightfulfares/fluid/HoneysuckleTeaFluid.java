/*
 * Honeysuckle tea as a pair of fluids, the nested Source and Flowing, which share one Properties
 * object linking the fluid type, both fluids and the liquid block, and differ only in isSource.
 */
package com.melririx.delightfulfares.fluid;

import com.melririx.delightfulfares.init.DelightfulFaresModBlocks;
import com.melririx.delightfulfares.init.DelightfulFaresModFluidTypes;
import com.melririx.delightfulfares.init.DelightfulFaresModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/**
 * Honeysuckle tea, as a source and a flowing fluid sharing one set of properties.
 */
public abstract class HoneysuckleTeaFluid extends BaseFlowingFluid {
	/**
	 * Registry reads are deferred through suppliers, so this static field can initialize before
	 * any holder is filled.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(() -> DelightfulFaresModFluidTypes.HONEYSUCKLE_TEA_TYPE.get(),
			() -> DelightfulFaresModFluids.HONEYSUCKLE_TEA.get(), () -> DelightfulFaresModFluids.FLOWING_HONEYSUCKLE_TEA.get())
			.block(() -> (LiquidBlock) DelightfulFaresModBlocks.HONEYSUCKLE_TEA.get());

	/**
	 * Private, which limits subclasses to Source and Flowing.
	 */
	private HoneysuckleTeaFluid() {
		super(PROPERTIES);
	}

	public static class Source extends HoneysuckleTeaFluid {
		@Override
		public boolean isSource(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends HoneysuckleTeaFluid {
		@Override
		public boolean isSource(FluidState state) {
			return false;
		}
	}
}

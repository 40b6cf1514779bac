/*
 * Chamomile tea as a source fluid and a flowing fluid, both built from one shared Properties
 * object that links the fluid type, both fluids and the liquid block; only isSource tells them
 * apart.
 */
package com.melririx.delightfulfares.fluid;

import com.melririx.delightfulfares.init.DelightfulFaresModBlocks;
import com.melririx.delightfulfares.init.DelightfulFaresModFluidTypes;
import com.melririx.delightfulfares.init.DelightfulFaresModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/**
 * Chamomile tea, as a source and a flowing fluid sharing one set of properties.
 */
public abstract class ChamomileTeaFluid extends BaseFlowingFluid {
	/**
	 * Each supplier looks up its holder only when called, so this field can initialize before
	 * registration fills the holders.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(() -> DelightfulFaresModFluidTypes.CHAMOMILE_TEA_TYPE.get(),
			() -> DelightfulFaresModFluids.CHAMOMILE_TEA.get(), () -> DelightfulFaresModFluids.FLOWING_CHAMOMILE_TEA.get())
			.block(() -> (LiquidBlock) DelightfulFaresModBlocks.CHAMOMILE_TEA.get());

	/**
	 * Private, so no class outside this one can extend it.
	 */
	private ChamomileTeaFluid() {
		super(PROPERTIES);
	}

	public static class Source extends ChamomileTeaFluid {
		@Override
		public boolean isSource(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends ChamomileTeaFluid {
		@Override
		public boolean isSource(FluidState state) {
			return false;
		}
	}
}

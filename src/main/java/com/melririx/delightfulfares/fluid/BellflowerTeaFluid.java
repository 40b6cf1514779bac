/*
 * Bellflower tea as a pair of fluids, the nested Source and Flowing, which differ only in isSource
 * and share one Properties object linking the fluid type, both fluids and the liquid block.
 */
package com.melririx.delightfulfares.fluid;

import com.melririx.delightfulfares.init.DelightfulFaresModBlocks;
import com.melririx.delightfulfares.init.DelightfulFaresModFluidTypes;
import com.melririx.delightfulfares.init.DelightfulFaresModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/**
 * Bellflower tea, as a source and a flowing fluid sharing one set of properties.
 */
public abstract class BellflowerTeaFluid extends BaseFlowingFluid {
	/**
	 * The suppliers defer each registry lookup until the properties are read, so this static field
	 * can initialize before the holders are filled.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(() -> DelightfulFaresModFluidTypes.BELLFLOWER_TEA_TYPE.get(),
			() -> DelightfulFaresModFluids.BELLFLOWER_TEA.get(), () -> DelightfulFaresModFluids.FLOWING_BELLFLOWER_TEA.get())
			.block(() -> (LiquidBlock) DelightfulFaresModBlocks.BELLFLOWER_TEA.get());

	/**
	 * Private, so only the two nested classes can extend it.
	 */
	private BellflowerTeaFluid() {
		super(PROPERTIES);
	}

	public static class Source extends BellflowerTeaFluid {
		@Override
		public boolean isSource(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends BellflowerTeaFluid {
		@Override
		public boolean isSource(FluidState state) {
			return false;
		}
	}
}

package com.melririx.delightfulfares.block;

import com.melririx.delightfulfares.init.DelightfulFaresModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The liquid block of the red tea source fluid.
 */
public class RedTeaBlock extends LiquidBlock {
	public RedTeaBlock() {
		super(DelightfulFaresModFluids.RED_TEA.get(), BlockBehaviour.Properties.of());
	}
}

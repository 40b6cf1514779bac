package com.melririx.delightfulfares.block;

import com.melririx.delightfulfares.init.DelightfulFaresModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The liquid block of the black tea source fluid.
 */
public class BlackTeaBlock extends LiquidBlock {
	public BlackTeaBlock() {
		// This block takes the source fluid and default block properties.
		super(DelightfulFaresModFluids.BLACK_TEA.get(), BlockBehaviour.Properties.of());
	}
}

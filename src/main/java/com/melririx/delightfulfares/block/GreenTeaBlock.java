package com.melririx.delightfulfares.block;

import com.melririx.delightfulfares.init.DelightfulFaresModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The liquid block of the green tea source fluid.
 */
public class GreenTeaBlock extends LiquidBlock {
	public GreenTeaBlock() {
		// This block takes the source fluid and default block properties.
		super(DelightfulFaresModFluids.GREEN_TEA.get(), BlockBehaviour.Properties.of());
	}
}

package com.melririx.delightfulfares.block;

import com.melririx.delightfulfares.init.DelightfulFaresModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The liquid block of the honeysuckle tea source fluid.
 */
public class HoneysuckleTeaBlock extends LiquidBlock {
	public HoneysuckleTeaBlock() {
		// This block takes the source fluid and default block properties.
		super(DelightfulFaresModFluids.HONEYSUCKLE_TEA.get(), BlockBehaviour.Properties.of());
	}
}

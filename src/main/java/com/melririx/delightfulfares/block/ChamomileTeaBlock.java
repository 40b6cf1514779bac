package com.melririx.delightfulfares.block;

import com.melririx.delightfulfares.init.DelightfulFaresModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The liquid block of the chamomile tea source fluid.
 */
public class ChamomileTeaBlock extends LiquidBlock {
	public ChamomileTeaBlock() {
		// This block takes the source fluid and default block properties.
		super(DelightfulFaresModFluids.CHAMOMILE_TEA.get(), BlockBehaviour.Properties.of());
	}
}

package com.melririx.delightfulfares.block;

import com.melririx.delightfulfares.init.DelightfulFaresModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The liquid block of the bellflower tea source fluid.
 */
public class BellflowerTeaBlock extends LiquidBlock {
	public BellflowerTeaBlock() {
		// This block takes the source fluid and default block properties.
		super(DelightfulFaresModFluids.BELLFLOWER_TEA.get(), BlockBehaviour.Properties.of());
	}
}

package com.melririx.delightfulfares.block;

import com.melririx.delightfulfares.init.DelightfulFaresModFluids;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The liquid block of the torchflower tea source fluid.
 */
public class TorchflowerTeaBlock extends LiquidBlock {
	public TorchflowerTeaBlock() {
		super(DelightfulFaresModFluids.TORCHFLOWER_TEA.get(), BlockBehaviour.Properties.of());
	}
}

/*
 * Runs on the client display tick for the kettle. When the block entity's persistent data has
 * heated set to true, it spawns one white smoke particle at the middle of the side the facing
 * property names. The particle appears 0.4375 blocks up and moves up at 0.1. With no facing
 * property, or a facing other than the four horizontal ones, nothing spawns.
 */
package com.melririx.delightfulfares.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class KettleOnRandomClientDisplayTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		if (getBlockNBTLogic(world, BlockPos.containing(x, y, z), "heated")) {
			// The facing value is compared by its string name. Without a facing property the empty
			// string is used, which matches no branch.
			if ((blockstate.getBlock().getStateDefinition().getProperty("facing") instanceof EnumProperty facingProperty
					? blockstate.getValue(facingProperty)
					: "").toString().equals("north")) {
				// North is the low-z side, so the smoke sits at the centre of the z = 0 edge. The
				// other branches use x = 0 for west, x + 1 for east and z + 1 for south.
				world.addParticle(ParticleTypes.WHITE_SMOKE, x + 0.5, y + 0.4375, z, 0, 0.1, 0);
			} else if ((blockstate.getBlock().getStateDefinition().getProperty("facing") instanceof EnumProperty facingProperty
					? blockstate.getValue(facingProperty)
					: "").toString().equals("west")) {
				world.addParticle(ParticleTypes.WHITE_SMOKE, x, y + 0.4375, z + 0.5, 0, 0.1, 0);
			} else if ((blockstate.getBlock().getStateDefinition().getProperty("facing") instanceof EnumProperty facingProperty
					? blockstate.getValue(facingProperty)
					: "").toString().equals("east")) {
				world.addParticle(ParticleTypes.WHITE_SMOKE, x + 1, y + 0.4375, z + 0.5, 0, 0.1, 0);
			} else if ((blockstate.getBlock().getStateDefinition().getProperty("facing") instanceof EnumProperty facingProperty
					? blockstate.getValue(facingProperty)
					: "").toString().equals("south")) {
				world.addParticle(ParticleTypes.WHITE_SMOKE, x + 0.5, y + 0.4375, z + 1, 0, 0.1, 0);
			}
		}
	}

	/**
	 * Reads a boolean from the block entity's persistent data. A missing block entity or a missing
	 * key both give false.
	 */
	private static boolean getBlockNBTLogic(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		return blockEntity != null ? blockEntity.getPersistentData().getBoolean(tag) : false;
	}
}

// Stand-in for Minecraft's Level: block states, block entities and what was shown.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.BlockCapability;

public abstract class Level implements LevelAccessor {
    public final List<Particle> particles = new ArrayList<>();
    public final List<ClientboundBlockEntityDataPacket> sentPackets = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public abstract RecipeManager getRecipeManager();

    /**
     * Fixed at false here, so code runs only its server-side path, while Minecraft's Level answers
     * for its own side.
     */
    public boolean isClientSide() { return false; }

    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }

    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    @SuppressWarnings("unchecked")
    public <T> T getBlockEntity(BlockPos pos) { return (T) blockEntities.get(pos); }

    /**
     * Flags are ignored here, so no neighbour updates or client sync happen, unlike Minecraft.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        states.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        state.onPlace(this, pos, old, false);
        return true;
    }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        BlockEntity blockEntity = getBlockEntity(pos);
        return blockEntity == null ? null : capability.getCapability(blockEntity, context);
    }

    /**
     * Only records the block entity's update packet in sentPackets instead of sending it to
     * clients.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity blockEntity = getBlockEntity(pos);
        ClientboundBlockEntityDataPacket packet = blockEntity == null ? null : blockEntity.getUpdatePacket();
        if (packet != null) sentPackets.add(packet);
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { particles.add(new Particle(particle, x, y, z)); }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    /**
     * Samples 257 points along the segment instead of tracing each block boundary as Minecraft
     * does, so a block crossed between two samples can be missed.
     */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), step = context.getTo().add(from.scale(-1)).scale(1 / 256.0);
        BlockPos previous = BlockPos.containing(from.x, from.y, from.z);
        for (int i = 0; i <= 256; i++) {
            Vec3 at = from.add(step.scale(i));
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            BlockState state = getBlockState(pos);
            boolean solid = !state.isAir() && !(state.getBlock() instanceof LiquidBlock);
            if (solid || context.fluid() == ClipContext.Fluid.SOURCE_ONLY && getFluidState(pos).isSource()) {
                for (Direction face : Direction.values())
                    if (pos.relative(face).equals(previous)) return new BlockHitResult(at, face, pos, false);
                return new BlockHitResult(at, Direction.UP, pos, true);
            }
            previous = pos;
        }
        return BlockHitResult.miss(context.getTo(), Direction.UP, previous);
    }

    public record Particle(ParticleOptions type, double x, double y, double z) {
    }
}

// Stand-in for Minecraft's ServerLevel: runs the block ticks scheduled on it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ScheduledTick> ticks = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    private long gameTime;

    public ServerLevel(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }

    @Override
    public RecipeManager getRecipeManager() { return server.getRecipeManager(); }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        if (ticks.stream().noneMatch(tick -> tick.pos.equals(pos) && tick.block == block)) ticks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    public void tick() {
        gameTime++;
        // Due ticks run in the order they were scheduled in this stub; Minecraft orders them by
        // trigger time, then priority.
        List<ScheduledTick> due = ticks.stream().filter(tick -> tick.time <= gameTime).toList();
        ticks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = getBlockState(tick.pos);
            if (state.getBlock() == tick.block) state.tick(this, tick.pos, random);
        }
    }

    private record ScheduledTick(BlockPos pos, Block block, long time) {
    }
}

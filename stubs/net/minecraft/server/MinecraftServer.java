// Stand-in for Minecraft's server: one level, its recipes, and the tasks told to it.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerLevel overworld = new ServerLevel(this);
    private final List<TickTask> tasks = new ArrayList<>();
    private int tickCount;

    public MinecraftServer() { recipeManager.loadRecipes(); }

    public ServerLevel overworld() { return overworld; }

    public RecipeManager getRecipeManager() { return recipeManager; }

    public int getTickCount() { return tickCount; }

    public void tell(TickTask task) { tasks.add(task); }

    public void tickServer(BooleanSupplier hasTimeLeft) {
        tickCount++;
        overworld.tick();
        List<TickTask> due = tasks.stream().filter(task -> task.getTick() <= tickCount).toList();
        tasks.removeAll(due);
        due.forEach(TickTask::run);
    }
}

// Stand-in for Minecraft's Fluids: no fluid, and water.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Fluids {
    private static final FluidType EMPTY_TYPE = type("empty", "block.minecraft.air");
    private static final FluidType WATER_TYPE = type("water", "block.minecraft.water");
    public static final Fluid EMPTY = register("empty", new Fluid() {
        public FluidType getFluidType() { return EMPTY_TYPE; }

        public boolean isSource(FluidState state) { return false; }
    });
    public static final FlowingFluid WATER = register("water", new FlowingFluid() {
        public FluidType getFluidType() { return WATER_TYPE; }

        // Every water state counts as a source here, while Minecraft keeps flowing water as a
        // separate fluid that is never a source.
        public boolean isSource(FluidState state) { return true; }

        public Item getBucket() { return Items.WATER_BUCKET; }
    });

    private static FluidType type(String id, String descriptionId) {
        return Registry.register(NeoForgeRegistries.FLUID_TYPES, ResourceLocation.withDefaultNamespace(id), new FluidType(FluidType.Properties.create().descriptionId(descriptionId)));
    }

    private static <T extends Fluid> T register(String id, T fluid) { return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(id), fluid); }
}

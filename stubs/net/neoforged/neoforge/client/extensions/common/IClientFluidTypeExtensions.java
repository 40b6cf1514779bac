// Stand-in for NeoForge's IClientFluidTypeExtensions: the client looks registered for each fluid type.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;

public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {};
    Map<FluidType, IClientFluidTypeExtensions> BY_TYPE = new HashMap<>();

    static IClientFluidTypeExtensions of(FluidType type) { return BY_TYPE.getOrDefault(type, DEFAULT); }

    static IClientFluidTypeExtensions of(Fluid fluid) { return of(fluid.getFluidType()); }

    default int getTintColor() { return 0xFFFFFFFF; }

    default ResourceLocation getStillTexture() { return null; }

    default ResourceLocation getFlowingTexture() { return null; }

    default int getTintColor(FluidStack stack) { return getTintColor(); }

    default ResourceLocation getStillTexture(FluidStack stack) { return getStillTexture(); }
}

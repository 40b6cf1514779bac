// Stand-in for NeoForge's RegisterClientExtensionsEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidType;

public class RegisterClientExtensionsEvent extends Event {
    public void registerFluidType(IClientFluidTypeExtensions extensions, FluidType... fluidTypes) {
        // A repeat type silently replaces the earlier extensions, unlike NeoForge, which throws on
        // duplicates.
        for (FluidType type : fluidTypes) IClientFluidTypeExtensions.BY_TYPE.put(type, extensions);
    }
}

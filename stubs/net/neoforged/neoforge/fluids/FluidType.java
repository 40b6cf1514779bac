// Stand-in for NeoForge's FluidType.
package net.neoforged.neoforge.fluids;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class FluidType {
    private final String descriptionId;

    public FluidType(Properties properties) { this.descriptionId = properties.descriptionId; }

    public String getDescriptionId() {
        ResourceLocation id = NeoForgeRegistries.FLUID_TYPES.getKey(this);
        return descriptionId != null ? descriptionId : "fluid_type." + id.getNamespace() + "." + id.getPath();
    }

    public String getDescriptionId(FluidStack stack) { return getDescriptionId(); }

    public static final class Properties {
        private String descriptionId;

        public static Properties create() { return new Properties(); }

        public Properties descriptionId(String descriptionId) {
            this.descriptionId = descriptionId;
            return this;
        }
    }
}

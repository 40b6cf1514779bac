// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final Map<String, Property<?>> properties;
    private final S any;

    private StateDefinition(Map<String, Property<?>> properties, S any) {
        this.properties = properties;
        this.any = any;
    }

    public Property<?> getProperty(String name) { return properties.get(name); }

    public S any() { return any; }

    public static class Builder<O, S> {
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {}

        public Builder<O, S> add(Property<?>... added) {
            for (Property<?> property : added) properties.put(property.getName(), property);
            return this;
        }

        /**
         * Builds only one state, with each property at its first possible value, while Minecraft
         * builds every combination.
         */
        public StateDefinition<O, S> create(Function<Map<Property<?>, Comparable<?>>, S> factory) {
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
            properties.values().forEach(property -> values.put(property, property.getPossibleValues().iterator().next()));
            return new StateDefinition<>(properties, factory.apply(values));
        }
    }
}

/*
 * Registers the brewing and fluid_take recipe serializers and recipe types from a single
 * RegisterEvent handler on the mod bus. The recipe classes supply the static serializer instances
 * and type objects.
 */
package com.melririx.delightfulfares.init;

import com.melririx.delightfulfares.recipe.BrewingRecipe;
import com.melririx.delightfulfares.recipe.FluidTakeRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.RegisterEvent;

@EventBusSubscriber(modid = "delightful_fares", bus = EventBusSubscriber.Bus.MOD)
public class RecipeRegistry {
    
    @SubscribeEvent
    public static void onRegister(RegisterEvent event) {
        // RegisterEvent fires once for each registry, so checking the key sends every entry to the
        // matching registry and skips all the others.
        if (event.getRegistryKey().equals(Registries.RECIPE_SERIALIZER)) {
            // Serializer and type share the path "brewing", but they are in different registries,
            // so there is no clash. The suppliers return existing singletons and create nothing
            // new.
            event.register(Registries.RECIPE_SERIALIZER, ResourceLocation.fromNamespaceAndPath("delightful_fares", "brewing"), () -> BrewingRecipe.Serializer.INSTANCE);
            event.register(Registries.RECIPE_SERIALIZER, ResourceLocation.fromNamespaceAndPath("delightful_fares", "fluid_take"), () -> FluidTakeRecipe.Serializer.INSTANCE);
        }
        // The recipe type ids must match the ones the recipe classes report, or lookups by type
        // will not find these recipes.
        if (event.getRegistryKey().equals(Registries.RECIPE_TYPE)) {
            event.register(Registries.RECIPE_TYPE, ResourceLocation.fromNamespaceAndPath("delightful_fares", "brewing"), () -> BrewingRecipe.TYPE);
            event.register(Registries.RECIPE_TYPE, ResourceLocation.fromNamespaceAndPath("delightful_fares", "fluid_take"), () -> FluidTakeRecipe.TYPE);
        }
    }
}

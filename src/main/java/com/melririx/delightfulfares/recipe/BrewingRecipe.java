/*
 * Holds one kettle brewing recipe as an immutable record and converts it to and from JSON and
 * network bytes. JSON goes through CODEC, while the network form goes through STREAM_CODEC, which
 * delegates to the private toNetwork and fromNetwork pair. Serializer hands out both through one
 * shared INSTANCE. The item-crafting methods of Recipe return fixed values because the result is a
 * fluid, not an item.
 */
package com.melririx.delightfulfares.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

/**
 * Kettle recipe: the ingredients in slots 0 and 1 turn the tank's fluidInput into fluidOutput
 * after time ticks over heat.
 */
public record BrewingRecipe(List<Ingredient> ingredients, Fluid fluidInput, Fluid fluidOutput, int time) implements Recipe<RecipeInput> {
    public static final RecipeType<BrewingRecipe> TYPE = new RecipeType<>() {
        @Override
        public String toString() {
            return "delightful_fares:brewing";
        }
    };
    /**
     * JSON keys are ingredients (a list), fluid_input, fluid_output and time; both fluids are
     * written by registry name, and decoding passes the four fields to the constructor in that
     * order.
     */
    public static final MapCodec<BrewingRecipe> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        return instance.group(Ingredient.CODEC.listOf().fieldOf("ingredients").forGetter(BrewingRecipe::ingredients), BuiltInRegistries.FLUID.byNameCodec().fieldOf("fluid_input").forGetter(BrewingRecipe::fluidInput), BuiltInRegistries.FLUID.byNameCodec().fieldOf("fluid_output").forGetter(BrewingRecipe::fluidOutput), Codec.INT.fieldOf("time").forGetter(BrewingRecipe::time)).apply(instance, BrewingRecipe::new);
    });
    /**
     * Built from the hand-written methods below rather than from CODEC, so a field added to the
     * record must be added to both of them.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, BrewingRecipe> STREAM_CODEC = StreamCodec.of((buf, recipe) -> toNetwork(buf, recipe), (buf) -> fromNetwork(buf));

    /**
     * Returns false for any input, so standard recipe matching never selects this recipe; choosing
     * a brewing recipe has to happen outside this method.
     */
    @Override
    public boolean matches(RecipeInput input, Level level) {
        return false;
    }

    /**
     * The output is the fluidOutput fluid, so no item is produced for any input.
     */
    @Override
    public ItemStack assemble(RecipeInput input, HolderLookup.Provider provider) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean canCraftInDimensions(int w, int h) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider provider) {
        return ItemStack.EMPTY;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> getType() {
        return TYPE;
    }

    /**
     * Stateless; getSerializer returns this one INSTANCE for every brewing recipe.
     */
    public static class Serializer implements RecipeSerializer<BrewingRecipe> {
        public static final BrewingRecipe.Serializer INSTANCE = new BrewingRecipe.Serializer();
        @Override
        public MapCodec<BrewingRecipe> codec() {
            return CODEC;
        }
        @Override
        public StreamCodec<RegistryFriendlyByteBuf, BrewingRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }

    /**
     * Field order here (ingredient count, ingredients, fluid ids, time) must match fromNetwork.
     */
    private static void toNetwork(RegistryFriendlyByteBuf buf, BrewingRecipe recipe) {
        // The count goes first so fromNetwork knows how many ingredients to decode; one ingredient
        // gives the int 1, the ingredient, the input id, the output id, then the time.
        buf.writeInt(recipe.ingredients.size());
        for (Ingredient ingredient : recipe.ingredients) {
            Ingredient.CONTENTS_STREAM_CODEC.encode(buf, ingredient);
        }
        buf.writeResourceLocation(BuiltInRegistries.FLUID.getKey(recipe.fluidInput));
        buf.writeResourceLocation(BuiltInRegistries.FLUID.getKey(recipe.fluidOutput));
        buf.writeInt(recipe.time);
    }
    private static BrewingRecipe fromNetwork(RegistryFriendlyByteBuf buf) {
        List<Ingredient> ingredients = new ArrayList<>();
        // Counts down from the written size; a count of 0 decodes nothing and leaves the list
        // empty.
        for (int i = buf.readInt(); i > 0; i--) {
            ingredients.add(Ingredient.CONTENTS_STREAM_CODEC.decode(buf));
        }
        Fluid fIn = BuiltInRegistries.FLUID.get(buf.readResourceLocation());
        Fluid fOut = BuiltInRegistries.FLUID.get(buf.readResourceLocation());
        int time = buf.readInt();
        // List.copyOf leaves the record holding an unmodifiable list.
        return new BrewingRecipe(List.copyOf(ingredients), fIn, fOut, time);
    }
}

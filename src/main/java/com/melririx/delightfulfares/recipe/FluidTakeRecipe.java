/*
 * Defines a recipe that pairs an item ingredient with a fluid, an amount of that fluid to drain
 * and a result stack, and supplies the codecs that load it from data files and sync it to clients.
 * The Serializer hands out CODEC for data loading and STREAM_CODEC for the network. The two
 * private helpers behind STREAM_CODEC must read the fields in exactly the order they write them.
 */
package com.melririx.delightfulfares.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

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

public record FluidTakeRecipe(Ingredient ingredient, Fluid fluidInput, int fluidDrain, ItemStack result) implements Recipe<RecipeInput> {
    /**
     * Anonymous type instance whose toString yields the namespaced id; recipes of this kind are
     * grouped by this one shared object.
     */
    public static final RecipeType<FluidTakeRecipe> TYPE = new RecipeType<>() {
        @Override
        public String toString() {
            return "delightful_fares:fluid_take";
        }
    };
    /**
     * Data keys are ingredient, fluid_input (a fluid registry name), fluid_drain and result, all
     * required, and the decoded values go straight into the record constructor.
     */
    public static final MapCodec<FluidTakeRecipe> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        return instance.group(Ingredient.CODEC.fieldOf("ingredient").forGetter(FluidTakeRecipe::ingredient), BuiltInRegistries.FLUID.byNameCodec().fieldOf("fluid_input").forGetter(FluidTakeRecipe::fluidInput), Codec.INT.fieldOf("fluid_drain").forGetter(FluidTakeRecipe::fluidDrain), ItemStack.STRICT_CODEC.fieldOf("result").forGetter(FluidTakeRecipe::result)).apply(instance, FluidTakeRecipe::new);
    });
    public static final StreamCodec<RegistryFriendlyByteBuf, FluidTakeRecipe> STREAM_CODEC = StreamCodec.of((buf, recipe) -> toNetwork(buf, recipe), (buf) -> fromNetwork(buf));

    @Override
    public boolean matches(RecipeInput input, Level level) {
        // Rejects every input, so the ingredient and fluid fields are never checked here.
        return false;
    }

    @Override
    public ItemStack assemble(RecipeInput input, HolderLookup.Provider provider) {
        // Returns a copy so the caller can change the crafted stack without altering the stored
        // result.
        return result.copy();
    }
    @Override
    public boolean canCraftInDimensions(int w, int h) {
        // Accepts any grid size.
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider provider) {
        // Returns the stored stack itself rather than a copy.
        return result;
    }
    @Override
    public RecipeSerializer<?> getSerializer() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> getType() {
        return TYPE;
    }

    public static class Serializer implements RecipeSerializer<FluidTakeRecipe> {
        public static final FluidTakeRecipe.Serializer INSTANCE = new FluidTakeRecipe.Serializer();
        @Override
        public MapCodec<FluidTakeRecipe> codec() {
            return CODEC;
        }
        @Override
        public StreamCodec<RegistryFriendlyByteBuf, FluidTakeRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }

    /**
     * Wire order is ingredient, fluid registry id, drain amount as a four-byte int, then result;
     * fromNetwork reads the same sequence.
     */
    private static void toNetwork(RegistryFriendlyByteBuf buf, FluidTakeRecipe recipe) {
        Ingredient.CONTENTS_STREAM_CODEC.encode(buf, recipe.ingredient);
        buf.writeResourceLocation(BuiltInRegistries.FLUID.getKey(recipe.fluidInput));
        buf.writeInt(recipe.fluidDrain);
        ItemStack.STREAM_CODEC.encode(buf, recipe.result);
    }
    private static FluidTakeRecipe fromNetwork(RegistryFriendlyByteBuf buf) {
        Ingredient ing = Ingredient.CONTENTS_STREAM_CODEC.decode(buf);
        // The fluid travels as its registry id and is looked up again on the receiving side.
        Fluid fIn = BuiltInRegistries.FLUID.get(buf.readResourceLocation());
        int drain = buf.readInt();
        ItemStack res = ItemStack.STREAM_CODEC.decode(buf);
        return new FluidTakeRecipe(ing, fIn, drain, res);

    }
}

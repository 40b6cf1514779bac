/*
 * Registers the kettle's two recipe categories with JEI. registerCategories creates the brewing
 * and fluid-take categories sharing one kettle icon, registerRecipes pulls every recipe of both
 * types from the client level's recipe manager, and registerRecipeCatalysts marks the kettle as
 * the station for both. Each RecipeType here is rebuilt from the category's UID and must match the
 * type that category reports.
 */
package com.melririx.delightfulfares;

import com.melririx.delightfulfares.init.DelightfulFaresModBlocks;
import com.melririx.delightfulfares.recipe.BrewingRecipe;
import com.melririx.delightfulfares.recipe.FluidTakeRecipe;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class DelightfulFaresJeiPlugin implements IModPlugin {
    /**
     * Identifies this plugin to JEI; separate from the category UIDs.
     */
    private static final ResourceLocation PLUGIN_UID = ResourceLocation.fromNamespaceAndPath("delightful_fares", "jei_plugin");
    
    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_UID;
    }
    
    @Override
    public void registerCategories(final IRecipeCategoryRegistration registration) {
        
        // Get the kettle block as an item for the icon
        final ItemStack kettleIcon = new ItemStack(DelightfulFaresModBlocks.KETTLE.get());
        
        // Register brewing category
        registration.addRecipeCategories(new BrewingRecipeCategory(
            registration.getJeiHelpers().getGuiHelper(),
            kettleIcon
        ));
        // Both categories get the same icon stack and the same GUI helper.
        registration.addRecipeCategories(new FluidTakeRecipeCategory(
            registration.getJeiHelpers().getGuiHelper(),
            kettleIcon
        ));
    }
    
    @Override
    public void registerRecipes(final IRecipeRegistration registration) {
        // Recipes come from the client world's recipe manager; with no level loaded, neither
        // category receives any recipes.
        if (Minecraft.getInstance().level == null) {
            return;
        }
        
        final RecipeManager recipeManager = Minecraft.getInstance().level.getRecipeManager();
        
        // Get brewing recipes
        final List<RecipeHolder<BrewingRecipe>> brewingRecipes = recipeManager.getAllRecipesFor(BrewingRecipe.TYPE);
        // Same UID and class as BrewingRecipeCategory.getRecipeType, so JEI routes these holders
        // to that category.
        registration.addRecipes(new RecipeType<>(BrewingRecipeCategory.UID, (Class<RecipeHolder<BrewingRecipe>>) (Class<?>) RecipeHolder.class), brewingRecipes);
        
        // Get take recipes
        final List<RecipeHolder<FluidTakeRecipe>> takeRecipes = recipeManager.getAllRecipesFor(FluidTakeRecipe.TYPE);
        registration.addRecipes(new RecipeType<>(FluidTakeRecipeCategory.UID, (Class<RecipeHolder<FluidTakeRecipe>>) (Class<?>) RecipeHolder.class), takeRecipes);
    }
    
    @Override
    public void registerRecipeCatalysts(final IRecipeCatalystRegistration registration) {
        // Make the kettle block the catalyst for both brewing and fluid taking
        final ItemStack kettleStack = new ItemStack(DelightfulFaresModBlocks.KETTLE.get());
        // A new stack separate from the icon one; listing it for both types makes a kettle lookup
        // show both categories.
        registration.addRecipeCatalyst(kettleStack, new RecipeType<>(BrewingRecipeCategory.UID, (Class<RecipeHolder<BrewingRecipe>>) (Class<?>) RecipeHolder.class));
        registration.addRecipeCatalyst(kettleStack, new RecipeType<>(FluidTakeRecipeCategory.UID, (Class<RecipeHolder<FluidTakeRecipe>>) (Class<?>) RecipeHolder.class));
    }
}

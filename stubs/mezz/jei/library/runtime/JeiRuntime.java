// Stand-in for JEI's runtime: runs the @JeiPlugin classes and keeps categories, recipes and catalysts by recipe type.
package mezz.jei.library.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.fml.ModLoader;

public class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    public final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    public final Map<ResourceLocation, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<ResourceLocation, List<ItemStack>> catalysts = new LinkedHashMap<>();

    public static JeiRuntime load() throws ReflectiveOperationException {
        JeiRuntime runtime = new JeiRuntime();
        // Each plugin runs all three phases before the next plugin starts, unlike JEI, which
        // finishes each phase for every plugin first.
        for (Class<?> pluginClass : ModLoader.getClassesAnnotatedWith(JeiPlugin.class)) {
            IModPlugin plugin = (IModPlugin) pluginClass.getConstructor().newInstance();
            plugin.registerCategories(runtime);
            plugin.registerRecipes(runtime);
            plugin.registerRecipeCatalysts(runtime);
        }
        return runtime;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        // A category whose uid is already present replaces the earlier one here, unlike JEI, which
        // rejects a duplicate uid.
        for (IRecipeCategory<?> category : recipeCategories) categories.put(category.getRecipeType().getUid(), category);
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) { recipes.computeIfAbsent(recipeType.getUid(), uid -> new ArrayList<>()).addAll(added); }

    @Override
    public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) catalysts.computeIfAbsent(type.getUid(), uid -> new ArrayList<>()).add(ingredient);
    }

    @Override
    public IJeiHelpers getJeiHelpers() { return this; }

    @Override
    public IGuiHelper getGuiHelper() { return this; }

    @Override
    public IDrawable createBlankDrawable(int width, int height) { return new Drawable(width, height, null); }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) { return new Drawable(16, 16, ingredient); }

    public <T> List<Slot> layout(IRecipeCategory<T> category, T recipe) {
        List<Slot> slots = new ArrayList<>();
        category.setRecipe((role, x, y) -> {
            Slot slot = new Slot(role, x, y, new ArrayList<>());
            slots.add(slot);
            return slot;
        }, recipe, new mezz.jei.api.recipe.IFocusGroup() {});
        return slots;
    }

    public <T> GuiGraphics draw(IRecipeCategory<T> category, T recipe) {
        GuiGraphics graphics = new GuiGraphics();
        category.draw(recipe, new mezz.jei.api.gui.ingredient.IRecipeSlotsView() {}, graphics, 0, 0);
        return graphics;
    }

    public record Drawable(int getWidth, int getHeight, Object ingredient) implements IDrawable {
    }

    public record Slot(RecipeIngredientRole role, int x, int y, List<Object> ingredients) implements IRecipeSlotBuilder {
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            ingredients.addAll(Arrays.asList(ingredient.getItems()));
            return this;
        }

        public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
            ingredients.add(itemStack);
            return this;
        }

        public <I> IRecipeSlotBuilder addIngredient(IIngredientType<I> ingredientType, I ingredient) {
            ingredients.add(ingredient);
            return this;
        }
    }
}

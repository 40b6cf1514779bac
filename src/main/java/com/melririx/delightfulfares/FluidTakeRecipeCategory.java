/*
 * Shows kettle fluid-take recipes in JEI, where an item plus an amount of fluid yields an item.
 * The constructor prepares a blank 120x62 canvas, the kettle icon and a translated title.
 * setRecipe places the item input, the item output and a fluid input sized by the recipe's drain
 * amount. draw only paints the cropped kettle texture behind those slots. The plugin uses UID to
 * route recipes and the kettle catalyst here.
 */
package com.melririx.delightfulfares;

import com.melririx.delightfulfares.recipe.FluidTakeRecipe;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.neoforge.NeoForgeTypes;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.neoforge.fluids.FluidStack;

public class FluidTakeRecipeCategory implements IRecipeCategory<RecipeHolder<FluidTakeRecipe>> {
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("delightful_fares", "fluid_take");
    /**
     * Same texture as the brewing category, and both crop the identical region.
     */
    private static final ResourceLocation KETTLE_UI = ResourceLocation.parse("delightful_fares:textures/screens/kettleui.png");
    
    // UI coordinates
    private static final int BACKGROUND_X = 0;
    private static final int BACKGROUND_Y = 0;
    private static final int BACKGROUND_WIDTH = 120;  // Cropped region of the PNG
    private static final int BACKGROUND_HEIGHT = 62; // Cropped region of the PNG
    private static final int TEXTURE_WIDTH = 176;     // PNG width
    /**
     * Texture size given to blit so the crop is measured against the whole 176x166 image.
     */
    private static final int TEXTURE_HEIGHT = 166;    // PNG height
    
    // Slot coordinates within the GUI
    private static final int ITEM_INPUT_X = 53, ITEM_INPUT_Y = 42;    // Item input
    /**
     * Output sits directly under the fluid slot: both at x 85, with y 42 below 13.
     */
    private static final int ITEM_OUTPUT_X = 85, ITEM_OUTPUT_Y = 42;  // Item output
    private static final int FLUID_INPUT_X = 85, FLUID_INPUT_Y = 13;    // Fluid input
    
    private final IDrawable background;
    private final IDrawable icon;
    private final Component localizedName;
    
    public FluidTakeRecipeCategory(final IGuiHelper guiHelper, final ItemStack kettleIcon) {
        // Size-only placeholder; draw supplies the picture.
        this.background = guiHelper.createBlankDrawable(BACKGROUND_WIDTH, BACKGROUND_HEIGHT);
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, kettleIcon);
        this.localizedName = Component.translatable("jei.delightful_fares.fluid_take");
    }
    
    @Override
    public RecipeType<RecipeHolder<FluidTakeRecipe>> getRecipeType() {
        // Casting through Class<?> turns the raw RecipeHolder.class into the generic class that
        // RecipeType needs.
        return new RecipeType<>(UID, (Class<RecipeHolder<FluidTakeRecipe>>) (Class<?>) RecipeHolder.class);
    }
    
    @Override
    public Component getTitle() {
        return this.localizedName;
    }
    
    @Override
    public IDrawable getBackground() {
        return this.background;
    }
    
    @Override
    public IDrawable getIcon() {
        return this.icon;
    }
    
    @Override
    public void setRecipe(final IRecipeLayoutBuilder builder, final RecipeHolder<FluidTakeRecipe> recipeHolder, final IFocusGroup focuses) {
        // addIngredients lists every stack the ingredient accepts, so the input slot cycles among
        // them. The fluid slot differs from brewing by using the recipe's own fluidDrain: for
        // example, a drain of 250 shows 250 units of fluidInput.
        final FluidTakeRecipe recipe = recipeHolder.value();
        
        // Item input
        builder.addSlot(RecipeIngredientRole.INPUT, ITEM_INPUT_X, ITEM_INPUT_Y)
              .addIngredients(recipe.ingredient());
        
        // Item output
        builder.addSlot(RecipeIngredientRole.OUTPUT, ITEM_OUTPUT_X, ITEM_OUTPUT_Y)
              .addItemStack(recipe.result());
        
        // Fluid input (top area)
        builder.addSlot(RecipeIngredientRole.INPUT, FLUID_INPUT_X, FLUID_INPUT_Y)
              .addIngredient(NeoForgeTypes.FLUID_STACK, new FluidStack(recipe.fluidInput(), recipe.fluidDrain()));
    }
    
    /**
     * Copies the 120x62 region starting at (33,13); this category draws no arrow, heat sprite or
     * timer.
     */
    @Override
    public void draw(final RecipeHolder<FluidTakeRecipe> recipeHolder, final IRecipeSlotsView slotsView, final GuiGraphics guiGraphics, final double mouseX, final double mouseY) {
        // Draw the background texture - this maps PNG region to canvas size
        guiGraphics.blit(KETTLE_UI, BACKGROUND_X, BACKGROUND_Y, 33, 13, 
                        BACKGROUND_WIDTH, BACKGROUND_HEIGHT, 
                        TEXTURE_WIDTH, TEXTURE_HEIGHT);
    }
}

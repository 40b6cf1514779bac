/*
 * Describes kettle brewing recipes for the JEI recipe viewer. The constructor builds a blank
 * 120x62 canvas, an icon from the kettle stack and a translated title. setRecipe places up to two
 * item inputs plus a fluid input and a fluid output slot. draw paints the cropped kettle texture,
 * a heat sprite, a looping arrow and the brew time over that canvas each frame. The UID here must
 * equal the one the plugin uses when it adds recipes and catalysts, since JEI pairs them by recipe
 * type.
 */
package com.melririx.delightfulfares;

import com.melririx.delightfulfares.recipe.BrewingRecipe;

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

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.neoforge.fluids.FluidStack;

public class BrewingRecipeCategory implements IRecipeCategory<RecipeHolder<BrewingRecipe>> {
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("delightful_fares", "brewing");
    /**
     * Shared kettle screen texture; draw crops a region from it rather than handing it to the
     * background drawable.
     */
    private static final ResourceLocation KETTLE_UI = ResourceLocation.parse("delightful_fares:textures/screens/kettleui.png");
    
    // UI coordinates
    private static final int BACKGROUND_X = 0;
    private static final int BACKGROUND_Y = 0;
    private static final int BACKGROUND_WIDTH = 120;  // Cropped region of the PNG
    private static final int BACKGROUND_HEIGHT = 62; // Cropped region of the PNG
    /**
     * Full texture size passed to blit, so the source offsets and sizes are measured against a
     * 176x166 image.
     */
    private static final int TEXTURE_WIDTH = 176;     // PNG width
    private static final int TEXTURE_HEIGHT = 166;    // PNG height
    
    // Slot coordinates within the GUI
    private static final int INPUT_SLOT_1_X = 9, INPUT_SLOT_1_Y = 4;   // Top left input
    /**
     * Slot positions are relative to the 120x62 canvas, not to the full texture.
     */
    private static final int INPUT_SLOT_2_X = 27, INPUT_SLOT_2_Y = 4;   // Second input (if exists)
    private static final int FLUID_INPUT_X = 81, FLUID_INPUT_Y = 13;    // Fluid input
    private static final int OUTPUT_X = 99, OUTPUT_Y = 13;          // Fluid output
    
    private final IDrawable background;
    private final IDrawable icon;
    private final Component localizedName;
    
    public BrewingRecipeCategory(final IGuiHelper guiHelper, final ItemStack kettleIcon) {
        // Blank drawable only reserves the size; the visible art comes from draw.
        this.background = guiHelper.createBlankDrawable(BACKGROUND_WIDTH, BACKGROUND_HEIGHT);
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, kettleIcon);
        this.localizedName = Component.translatable("jei.delightful_fares.brewing");
    }
    
    @Override
    public RecipeType<RecipeHolder<BrewingRecipe>> getRecipeType() {
        // Casting through Class<?> turns the raw RecipeHolder.class into the generic class that
        // RecipeType needs.
        return new RecipeType<>(UID, (Class<RecipeHolder<BrewingRecipe>>) (Class<?>) RecipeHolder.class);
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
    public void setRecipe(final IRecipeLayoutBuilder builder, final RecipeHolder<BrewingRecipe> recipeHolder, final IFocusGroup focuses) {
        final BrewingRecipe recipe = recipeHolder.value();
        
        // Input slot 1 (if exists)
        if (recipe.ingredients().size() > 0) {
            builder.addSlot(RecipeIngredientRole.INPUT, INPUT_SLOT_1_X, INPUT_SLOT_1_Y)
                  .addIngredients(recipe.ingredients().get(0));
        }
        
        // Input slot 2 (if exists)
        if (recipe.ingredients().size() > 1) {
            // Only ingredients 0 and 1 get slots, and an empty list adds neither. The two fluid
            // slots after this are always added, each showing a fixed 1000 units rather than an
            // amount read from the recipe.
            builder.addSlot(RecipeIngredientRole.INPUT, INPUT_SLOT_2_X, INPUT_SLOT_2_Y)
                  .addIngredients(recipe.ingredients().get(1));
        }
        
        // Fluid input
        builder.addSlot(RecipeIngredientRole.INPUT, FLUID_INPUT_X, FLUID_INPUT_Y)
              .addIngredient(NeoForgeTypes.FLUID_STACK, new FluidStack(recipe.fluidInput(), 1000));
        
        // Fluid output
        builder.addSlot(RecipeIngredientRole.OUTPUT, OUTPUT_X, OUTPUT_Y)
              .addIngredient(NeoForgeTypes.FLUID_STACK, new FluidStack(recipe.fluidOutput(), 1000));
    }
    
    /**
     * Runs per frame: it copies the 120x62 region starting at (33,13) of the kettle texture to the
     * canvas origin, then draws the heat sprite, the arrow and the time label on top.
     */
    @Override
    public void draw(final RecipeHolder<BrewingRecipe> recipeHolder, final IRecipeSlotsView slotsView, final GuiGraphics guiGraphics, final double mouseX, final double mouseY) {
        // Draw the background texture - this maps PNG region to canvas size
        guiGraphics.blit(KETTLE_UI, BACKGROUND_X, BACKGROUND_Y, 33, 13, 
                        BACKGROUND_WIDTH, BACKGROUND_HEIGHT, 
                        TEXTURE_WIDTH, TEXTURE_HEIGHT);
        // Draw animated arrow based on the player's tick counter
        // Each full cycle lasts 40 game ticks
        final ResourceLocation progressArrow = ResourceLocation.parse("delightful_fares:textures/screens/kettleuiarrow.png");
        // Heat sprite is drawn whole, 17x15 from a 17x15 texture, at (9,44).
        guiGraphics.blit(ResourceLocation.parse("delightful_fares:textures/screens/kettleuiheat.png"), 9, 44, 0, 0, 17, 15, 17, 15);
        // tickCount modulo 40 loops from 0 to 39, so the arrow restarts every 40 ticks.
        int cycleTick = Minecraft.getInstance().player.tickCount % 40; // 40 tick cycle
        // Result equals cycleTick: for example 25 / 40.0 = 0.625, times 40 gives 25 of the arrow's
        // 40 pixels.
        int arrowWidth = (int) Math.floor((cycleTick / 40.0) * 40); // Scale to arrow length
        
        // At tick 0 of each cycle nothing is drawn, so the arrow shows empty for that tick.
        if (arrowWidth > 0) {
            // Draw progress arrow: source is 40x17 @ (0,0), cropped to current width
            guiGraphics.blit(progressArrow, 29, 12, 0, 0, arrowWidth, 17, 
                            40, 17);
        }
        
        // Show processing time in seconds
        String time = (recipeHolder.value().time() / 20)+"s";
        // Label divides the recipe time by 20 ticks per second and draws it in opaque dark grey
        // with no shadow.
        guiGraphics.drawString(Minecraft.getInstance().font, time, 38, 9, 0xff404040, false);
    }
}

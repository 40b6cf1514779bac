/*
 * Checks the client-facing parts: the kettle's material item property, the JEI plugin's two
 * categories with their recipes, layouts and drawing, and the kettle template tooltip.
 * JeiRuntime.load collects what the plugin registers. Layout and draw run one category against one
 * recipe so that the results can be compared as plain strings.
 */
package com.melririx.delightfulfares;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melririx.delightfulfares.init.DelightfulFaresModItems;
import com.melririx.delightfulfares.recipe.BrewingRecipe;
import com.melririx.delightfulfares.recipe.FluidTakeRecipe;

import java.util.List;
import java.util.stream.IntStream;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.runtime.JeiRuntime;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.junit.jupiter.api.Test;

class ClientTest {
    private final TestWorld world = new TestWorld();

    /**
     * Builds a kettle stack, setting custom model data only when a value is given, and reads its
     * delightful_fares:material property with no level or entity.
     */
    private static float material(Integer customModelData) {
        ItemStack kettle = new ItemStack(DelightfulFaresModItems.KETTLE.get());
        if (customModelData != null) kettle.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(customModelData));
        return ItemProperties.getProperty(kettle, ResourceLocation.fromNamespaceAndPath("delightful_fares", "material")).call(kettle, null, null, 0);
    }

    @Test
    void theMaterialPropertyFollowsCustomModelDataOneToEight() {
        // 4 gives 0.5 and each value from 1 to 8 gives a different result; 9, or no component at
        // all, falls back to 0.
        assertEquals(0.5f, material(4));
        assertEquals(8, IntStream.rangeClosed(1, 8).mapToObj(ClientTest::material).distinct().count());
        assertEquals(0, material(9));
        assertEquals(0, material(null));
    }

    private static String uid(String path) { return "delightful_fares:" + path; }

    @Test
    void theJeiPluginRegistersBothCategoriesWithTheirRecipesAndTheKettle() throws Exception {
        JeiRuntime jei = JeiRuntime.load();
        // Order matters too: brewing is registered before fluid_take.
        assertEquals(List.of(uid("brewing"), uid("fluid_take")), jei.categories.keySet().stream().map(ResourceLocation::toString).toList());
        // Only recipes in the mod's own namespace are counted, so brewing recipes from other
        // sources don't change the expected 7.
        assertEquals(7, jei.recipes.get(ResourceLocation.parse(uid("brewing"))).stream().filter(recipe -> ((RecipeHolder<?>) recipe).id().getNamespace().equals("delightful_fares")).count());
        assertEquals(2, jei.recipes.get(ResourceLocation.parse(uid("fluid_take"))).size());
        // Every category has exactly one catalyst, a single kettle.
        jei.catalysts.values().forEach(catalysts -> assertEquals("[1 delightful_fares:kettle]", catalysts.toString()));
    }

    @Test
    @SuppressWarnings("unchecked")
    void theCategoriesLayOutAndDrawARecipe() throws Exception {
        JeiRuntime jei = JeiRuntime.load();
        IRecipeCategory<RecipeHolder<BrewingRecipe>> brewing = (IRecipeCategory<RecipeHolder<BrewingRecipe>>) jei.categories.get(ResourceLocation.parse(uid("brewing")));
        RecipeHolder<BrewingRecipe> redTea = world.server.getRecipeManager().getAllRecipesFor(BrewingRecipe.TYPE).stream().filter(holder -> holder.id().getPath().equals("red_tea")).findFirst().get();
        List<JeiRuntime.Slot> slots = jei.layout(brewing, redTea);
        // Red tea lays out as the bag, 1000 water in and 1000 red tea out, the same amounts the
        // kettle brews in the world.
        assertEquals("[[1 delightful_fares:red_tea_bag], [1000 minecraft:water], [1000 delightful_fares:red_tea]]", slots.stream().map(JeiRuntime.Slot::ingredients).toList().toString());
        assertEquals(List.of(RecipeIngredientRole.INPUT, RecipeIngredientRole.INPUT, RecipeIngredientRole.OUTPUT), slots.stream().map(JeiRuntime.Slot::role).toList());
        // Menu slot 0 sits at x 42 and the background crop starts at x 33, so on the page it lands
        // at 42 - 33 = 9.
        assertEquals(9, slots.get(0).x());
        // Two 16-pixel slots overlap only when they are closer than 16 on both axes, so each
        // distinct pair must be at least 16 apart on one axis.
        for (JeiRuntime.Slot a : slots)
            for (JeiRuntime.Slot b : slots)
                assertTrue(a == b || Math.abs(a.x() - b.x()) >= 16 || Math.abs(a.y() - b.y()) >= 16, "16 px slots overlap");
        List<String> drawn = jei.draw(brewing, redTea).drawn;
        // The background is the 120 by 62 region of the 176 by 166 kettle screen starting at
        // 33,13, and the heat icon follows it.
        assertEquals("blit delightful_fares:textures/screens/kettleui.png at 0,0 from 33,13 size 120x62 of 176x166", drawn.get(0));
        assertEquals("blit delightful_fares:textures/screens/kettleuiheat.png at 9,44 from 0,0 size 17x15 of 17x15", drawn.get(1));
        // Drawn last is the time: red tea's 200 ticks show as 10s at 20 ticks a second.
        assertEquals("text 10s at 38,9", drawn.get(drawn.size() - 1));

        IRecipeCategory<RecipeHolder<FluidTakeRecipe>> take = (IRecipeCategory<RecipeHolder<FluidTakeRecipe>>) jei.categories.get(ResourceLocation.parse(uid("fluid_take")));
        RecipeHolder<FluidTakeRecipe> bottle = world.server.getRecipeManager().getAllRecipesFor(FluidTakeRecipe.TYPE).get(0);
        // The bottle recipe lists the glass bottle, the filled bottle and the 250 red tea it
        // takes, the same 250 a bottle removes from a kettle tank.
        assertEquals("[[1 minecraft:glass_bottle], [1 delightful_fares:red_tea_bottle], [250 delightful_fares:red_tea]]",
                jei.layout(take, bottle).stream().map(JeiRuntime.Slot::ingredients).toList().toString());
    }

    @Test
    void theTemplateTooltipGoesAboveTheItemIdLineOrAtTheEnd() {
        ItemStack template = new ItemStack(DelightfulFaresModItems.KETTLE_TEMPLATE.get());
        List<String> lines = List.of("Smithing Template", "", "Applies to:", " Kettle", "Ingredients:", " Ingots, Gems and Shards");
        List<String> advanced = template.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.ADVANCED).stream().map(Component::getString).toList();
        assertEquals(lines, advanced.subList(1, 7));
        assertEquals("delightful_fares:kettle_template", advanced.get(7));
        List<String> normal = template.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
        assertEquals(lines, normal.subList(1, 7));
        assertEquals(7, normal.size());
        assertEquals("Kettle Template", normal.get(0));
    }
}

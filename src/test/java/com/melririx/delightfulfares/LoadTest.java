/*
 * Loads the mod through a fresh TestWorld and checks, in order, the ids it registered under its
 * own namespace for fluid types, fluids, blocks and items. It also checks the creative tab's name
 * and contents, and that the mod's fluids are mapped to the translucent render type.
 */
package com.melririx.delightfulfares;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * Keeps only delightful_fares ids, as paths, in the registry's key-set order.
     */
    private static List<String> ids(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("delightful_fares")).map(ResourceLocation::getPath).toList();
    }

    @Test
    void registersEverythingAndFillsTheTabInOrder() {
        // Built only for its side effect of loading the mod into the registries.
        new TestWorld();
        List<String> teas = List.of("red_tea", "black_tea", "green_tea", "bellflower_tea", "chamomile_tea", "honeysuckle_tea", "torchflower_tea");
        assertEquals(teas, ids(NeoForgeRegistries.FLUID_TYPES));
        // 14 is twice the seven fluid types above.
        assertEquals(14, ids(BuiltInRegistries.FLUID).size());
        assertEquals("kettle", ids(BuiltInRegistries.BLOCK).get(0));
        assertEquals(teas, ids(BuiltInRegistries.BLOCK).subList(1, 8));
        assertEquals(List.of("kettle", "fermented_tea_leaves", "tea_bag", "black_tea_bag", "green_tea_bag", "bellflower_tea_bag", "chamomile_tea_bag",
                "honeysuckle_tea_bag", "torchflower_tea_bag", "red_tea_bag", "red_tea_bottle", "kettle_template"), ids(BuiltInRegistries.ITEM));
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("delightful_fares", "delightful_fares"));
        assertEquals("Delightful Fares", tab.getDisplayName().getString());
        // The tab's order differs from the item registry's: Red Tea Bag comes fourth, after Black
        // Tea Bag, and the red tea bottle is left out.
        assertEquals(List.of("Kettle", "Fermented Tea Leaves", "Tea Bag", "Black Tea Bag", "Red Tea Bag", "Green Tea Bag", "Bellflower Tea Bag", "Chamomile Tea Bag",
                "Honeysuckle Tea Bag", "Torchflower Tea Bag", "Kettle Template"), tab.getDisplayItems().stream().map(stack -> stack.getHoverName().getString()).toList());
        // Counts every fluid mapped to translucent, from any namespace.
        assertEquals(14, ItemBlockRenderTypes.TYPE_BY_FLUID.values().stream().filter(type -> type == RenderType.translucent()).count());
    }
}

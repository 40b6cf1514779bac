/*
 * Registers one creative tab for the mod. It has a translated title, a kettle icon and a fixed
 * list of items. Both the icon and the item list are lambdas, so the blocks and items they use are
 * looked up only when the tab is built or filled.
 */
package com.melririx.delightfulfares.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DelightfulFaresModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "delightful_fares");

	/**
	 * The icon and display-items lambdas run after registration, so get() resolves. The
	 * translation key must exist in the language files, or the raw key is shown.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DELIGHTFUL_FARES = REGISTRY.register("delightful_fares", () -> CreativeModeTab.builder().title(Component.translatable("item_group.delightful_fares.delightful_fares")).icon(() -> new ItemStack(DelightfulFaresModBlocks.KETTLE.get())).displayItems((parameters, tabData) -> {
		// The kettle appears through the block's own item, which is the BlockItem registered by
		// the item class. Calling accept in this order sets the order shown in the tab.
		tabData.accept(DelightfulFaresModBlocks.KETTLE.get().asItem());
		tabData.accept(DelightfulFaresModItems.FERMENTED_TEA_LEAVES.get());
		tabData.accept(DelightfulFaresModItems.TEA_BAG.get());
		tabData.accept(DelightfulFaresModItems.BLACK_TEA_BAG.get());
		tabData.accept(DelightfulFaresModItems.RED_TEA_BAG.get());
		tabData.accept(DelightfulFaresModItems.GREEN_TEA_BAG.get());
		tabData.accept(DelightfulFaresModItems.BELLFLOWER_TEA_BAG.get());
		tabData.accept(DelightfulFaresModItems.CHAMOMILE_TEA_BAG.get());
		tabData.accept(DelightfulFaresModItems.HONEYSUCKLE_TEA_BAG.get());
		tabData.accept(DelightfulFaresModItems.TORCHFLOWER_TEA_BAG.get());
		tabData.accept(DelightfulFaresModItems.KETTLE_TEMPLATE.get());
	}).build());
}

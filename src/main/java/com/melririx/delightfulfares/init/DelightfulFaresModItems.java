/*
 * Registers the mod's items under its namespace. These are the kettle's block item, fermented tea
 * leaves, a plain tea bag, one bag for each of the seven teas, a red tea bottle and a kettle
 * template. Most entries pass their item constructor directly. The kettle goes through a helper
 * that builds a BlockItem under the block's own registry path, so the block and item ids stay in
 * step.
 */
package com.melririx.delightfulfares.init;

import com.melririx.delightfulfares.item.BellflowerTeaBagItem;
import com.melririx.delightfulfares.item.BlackTeaBagItem;
import com.melririx.delightfulfares.item.ChamomileTeaBagItem;
import com.melririx.delightfulfares.item.FermentedTeaLeavesItem;
import com.melririx.delightfulfares.item.GreenTeaBagItem;
import com.melririx.delightfulfares.item.HoneysuckleTeaBagItem;
import com.melririx.delightfulfares.item.KettleTemplateItem;
import com.melririx.delightfulfares.item.RedTeaBagItem;
import com.melririx.delightfulfares.item.RedTeaBottleItem;
import com.melririx.delightfulfares.item.TeaBagItem;
import com.melririx.delightfulfares.item.TorchflowerTeaBagItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DelightfulFaresModItems {
	/**
	 * REGISTRY must stay above KETTLE. KETTLE's initialiser calls block(), which registers into
	 * this field during static initialisation.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("delightful_fares");

	 /**
	  * block.getId() is available before registration fires, so the path "kettle" can be read
	  * here, before the block exists.
	  */
	 public static final DeferredItem<Item> KETTLE = block(DelightfulFaresModBlocks.KETTLE);

	 public static final DeferredItem<Item> FERMENTED_TEA_LEAVES = REGISTRY.register("fermented_tea_leaves", FermentedTeaLeavesItem::new);

	 public static final DeferredItem<Item> TEA_BAG = REGISTRY.register("tea_bag", TeaBagItem::new);

	 public static final DeferredItem<Item> BLACK_TEA_BAG = REGISTRY.register("black_tea_bag", BlackTeaBagItem::new);

	 public static final DeferredItem<Item> GREEN_TEA_BAG = REGISTRY.register("green_tea_bag", GreenTeaBagItem::new);

	 public static final DeferredItem<Item> BELLFLOWER_TEA_BAG = REGISTRY.register("bellflower_tea_bag", BellflowerTeaBagItem::new);

	 public static final DeferredItem<Item> CHAMOMILE_TEA_BAG = REGISTRY.register("chamomile_tea_bag", ChamomileTeaBagItem::new);

	 public static final DeferredItem<Item> HONEYSUCKLE_TEA_BAG = REGISTRY.register("honeysuckle_tea_bag", HoneysuckleTeaBagItem::new);

	 public static final DeferredItem<Item> TORCHFLOWER_TEA_BAG = REGISTRY.register("torchflower_tea_bag", TorchflowerTeaBagItem::new);

	public static final DeferredItem<Item> RED_TEA_BAG = REGISTRY.register("red_tea_bag", RedTeaBagItem::new);

	public static final DeferredItem<Item> RED_TEA_BOTTLE = REGISTRY.register("red_tea_bottle", RedTeaBottleItem::new);

	public static final DeferredItem<Item> KETTLE_TEMPLATE = REGISTRY.register("kettle_template", KettleTemplateItem::new);



	// Registers a BlockItem for the block under the same registry path
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		// This gives the block item default properties with no extra settings.
		return block(block, new Item.Properties());
	}

	// Registers a BlockItem for the block under the same registry path, using the given properties
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		// block.get() sits inside the supplier because the block is not built yet when this field
		// initialises. It resolves only when the item registry fires.
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), properties));
	}
}

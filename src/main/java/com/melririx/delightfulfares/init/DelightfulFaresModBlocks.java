/*
 * Declares the mod's block registry and registers the kettle and one block for each of the seven
 * teas. Each constructor is passed as a supplier, so a block is built only when the registry
 * fires. The register must be attached to the mod event bus elsewhere for any of these to exist.
 */
package com.melririx.delightfulfares.init;

import com.melririx.delightfulfares.block.BellflowerTeaBlock;
import com.melririx.delightfulfares.block.BlackTeaBlock;
import com.melririx.delightfulfares.block.ChamomileTeaBlock;
import com.melririx.delightfulfares.block.GreenTeaBlock;
import com.melririx.delightfulfares.block.HoneysuckleTeaBlock;
import com.melririx.delightfulfares.block.KettleBlock;
import com.melririx.delightfulfares.block.RedTeaBlock;
import com.melririx.delightfulfares.block.TorchflowerTeaBlock;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DelightfulFaresModBlocks {
    /**
     * This must stay declared before the block fields, because static initialisers run in the
     * order they appear in the class.
     */
    public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("delightful_fares");

    /**
     * The item registry reuses this holder's path, "kettle", to register a matching BlockItem.
     */
    public static final DeferredBlock<Block> KETTLE =  REGISTRY.register("kettle", KettleBlock::new);

    public static final DeferredBlock<Block> RED_TEA = REGISTRY.register("red_tea", RedTeaBlock::new);

    public static final DeferredBlock<Block> BLACK_TEA = REGISTRY.register("black_tea", BlackTeaBlock::new);

    public static final DeferredBlock<Block> GREEN_TEA = REGISTRY.register("green_tea", GreenTeaBlock::new);

    public static final DeferredBlock<Block> BELLFLOWER_TEA = REGISTRY.register("bellflower_tea", BellflowerTeaBlock::new);

    public static final DeferredBlock<Block> CHAMOMILE_TEA = REGISTRY.register("chamomile_tea", ChamomileTeaBlock::new);

    public static final DeferredBlock<Block> HONEYSUCKLE_TEA = REGISTRY.register("honeysuckle_tea", HoneysuckleTeaBlock::new);

    public static final DeferredBlock<Block> TORCHFLOWER_TEA = REGISTRY.register("torchflower_tea", TorchflowerTeaBlock::new);



}

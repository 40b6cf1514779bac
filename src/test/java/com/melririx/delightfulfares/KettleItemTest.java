/*
 * Uses the kettle item as a player would: scooping a fluid source, pouring into and drawing from a
 * placed kettle, and filling bottles held in the off hand. It also checks the tooltip that
 * describes these actions. The fluid in an item is read through storedFluid as an id and an
 * amount.
 */
package com.melririx.delightfulfares;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melririx.delightfulfares.block.entity.KettleBlockEntity;
import com.melririx.delightfulfares.init.DelightfulFaresModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class KettleItemTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    @Test
    void anEmptyKettleScoopsUpAWaterSource() {
        world.level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3);
        world.level.setBlock(pos.below(), Blocks.CAMPFIRE.defaultBlockState(), 3);
        // Stands the player above the water looking straight down (pitch 90) so the use aims at
        // the source.
        world.player.moveTo(0.5, 65, 0.5, 0, 90);
        ItemStack kettle = new ItemStack(DelightfulFaresModItems.KETTLE.get());
        // The empty kettle takes the source's full 1000 and removes the water block, and the stack
        // stays a single kettle.
        world.use(kettle, pos.below(), Direction.UP);
        assertEquals("minecraft:water", TestWorld.storedFluid(kettle).getString("id"));
        assertEquals(1000, TestWorld.storedFluid(kettle).getInt("amount"));
        assertTrue(world.level.getBlockState(pos).isAir());
        assertEquals(1, kettle.getCount());
    }

    @Test
    void aFullKettleItemPoursIntoAPlacedKettle() {
        KettleBlockEntity block = world.placeKettle(pos, new ItemStack(DelightfulFaresModItems.KETTLE.get()));
        ItemStack kettle = TestWorld.kettleItem("minecraft:water", 1000);
        // Pouring moves all 1000 into the empty placed kettle and leaves no stored fluid in the
        // item.
        world.use(kettle, pos, Direction.UP);
        assertEquals("1000 minecraft:water", block.getFluidTank().getFluid().toString());
        assertTrue(TestWorld.storedFluid(kettle).isEmpty());
    }

    @Test
    void sneakingDrawsFromAKettleOnlyIntoTheSameFluidAndFreeSpace() {
        KettleBlockEntity block = world.placeKettle(pos, "delightful_fares:red_tea", 600);
        // Sneaking turns a use on the block from pouring into drawing.
        world.player.setShiftKeyDown(true);
        ItemStack water = TestWorld.kettleItem("minecraft:water", 400);
        // A water kettle can't draw red tea, and a full 1000 red tea item has no room, so neither
        // item changes.
        world.use(water, pos, Direction.UP);
        assertEquals(400, TestWorld.storedFluid(water).getInt("amount"));
        ItemStack full = TestWorld.kettleItem("delightful_fares:red_tea", 1000);
        world.use(full, pos, Direction.UP);
        assertEquals(1000, TestWorld.storedFluid(full).getInt("amount"));
        assertEquals(600, block.getFluidTank().getFluidAmount());

        ItemStack empty = new ItemStack(DelightfulFaresModItems.KETTLE.get());
        // An empty item takes all 600 and empties the block's tank.
        world.use(empty, pos, Direction.UP);
        assertEquals("delightful_fares:red_tea", TestWorld.storedFluid(empty).getString("id"));
        assertEquals(600, TestWorld.storedFluid(empty).getInt("amount"));
        assertTrue(block.getFluidTank().isEmpty());
    }

    /**
     * Puts the kettle in the main hand and the container in the off hand, uses the kettle with no
     * target and returns what is left in the off hand.
     */
    private ItemStack useInAir(ItemStack kettle, ItemStack offhand) {
        world.player.setItemInHand(InteractionHand.MAIN_HAND, kettle);
        world.player.setItemInHand(InteractionHand.OFF_HAND, offhand);
        world.player.gameMode.useItem(world.player, world.level, kettle, InteractionHand.MAIN_HAND);
        return world.player.getOffhandItem();
    }

    @Test
    void aKettleOfRedTeaFillsTheBottlesInTheOffHand() {
        ItemStack kettle = TestWorld.kettleItem("delightful_fares:red_tea", 1000);
        // One of three bottles takes 250 of the 1000, which leaves 750; the filled bottle lands in
        // inventory slot 1 because slot 0 holds the kettle.
        assertEquals("2 minecraft:glass_bottle", useInAir(kettle, new ItemStack(Items.GLASS_BOTTLE, 3)).toString());
        assertEquals(750, TestWorld.storedFluid(kettle).getInt("amount"));
        assertEquals("1 delightful_fares:red_tea_bottle", world.player.getInventory().getItem(1).toString());
        // With an empty off hand nothing is filled and the amount stays 750.
        assertTrue(useInAir(kettle, ItemStack.EMPTY).isEmpty());
        assertEquals(750, TestWorld.storedFluid(kettle).getInt("amount"));
    }

    @Test
    void fillingNeedsEnoughFluidAndKeepsTheBottlesInCreative() {
        ItemStack low = TestWorld.kettleItem("delightful_fares:red_tea", 200);
        // 200 is less than the 250 a bottle needs, so no bottle is filled and the fluid stays.
        assertEquals("3 minecraft:glass_bottle", useInAir(low, new ItemStack(Items.GLASS_BOTTLE, 3)).toString());
        assertEquals(200, TestWorld.storedFluid(low).getInt("amount"));
        // In creative the last 250 empties the kettle and still yields a filled bottle, but the
        // off-hand bottle is not used up.
        world.player.getAbilities().instabuild = true;
        ItemStack last = TestWorld.kettleItem("delightful_fares:red_tea", 250);
        assertEquals("1 minecraft:glass_bottle", useInAir(last, new ItemStack(Items.GLASS_BOTTLE)).toString());
        assertTrue(TestWorld.storedFluid(last).isEmpty());
        assertEquals("1 delightful_fares:red_tea_bottle", world.player.getInventory().getItem(1).toString());
    }

    private static List<String> tooltip(ItemStack stack) {
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void theTooltipTellsTheContentsAndWhatTheKettleCanDo() {
        // A kettle holding fluid lists its contents and amount, then the fill, pour and draw
        // hints; an empty one shows Empty with only the scoop and draw hints.
        assertEquals(List.of("Kettle", "Contents: Red Tea (500 mB)", "", "Use with a container in the off hand to fill it", "Use on a fluid holder to pour",
                "Sneak and use on a fluid holder to draw from it"), tooltip(TestWorld.kettleItem("delightful_fares:red_tea", 500)));
        assertEquals(List.of("Kettle", "Empty", "", "Use on a fluid source to fill the kettle", "Sneak and use on a fluid holder to draw from it"),
                tooltip(new ItemStack(DelightfulFaresModItems.KETTLE.get())));
        // At 1000 the draw hint is left out, since a full kettle has no room.
        assertFalse(tooltip(TestWorld.kettleItem("delightful_fares:red_tea", 1000)).contains("Sneak and use on a fluid holder to draw from it"));
    }
}

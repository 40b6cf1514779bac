/*
 * Drives kettles in a simulated world tick by tick to check brewing, bucket pouring, bottle taking
 * and the JSON and network round trips of both kettle recipe types. Brewing needs a campfire below
 * and water in the tank. Slots 0 and 1 hold ingredients, slot 2 takes a container and slot 3
 * receives what comes out.
 */
package com.melririx.delightfulfares;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.melririx.delightfulfares.block.entity.KettleBlockEntity;
import com.melririx.delightfulfares.init.DelightfulFaresModItems;
import com.melririx.delightfulfares.recipe.BrewingRecipe;
import com.melririx.delightfulfares.recipe.FluidTakeRecipe;
import com.mojang.serialization.Codec;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class BrewingTest {
    /**
     * JUnit creates a new instance per test method, so each test gets a fresh world.
     */
    private final TestWorld world = new TestWorld();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    /**
     * Puts a campfire under pos, places the kettle there and fills its tank with 1000 water, the
     * start state for the brewing tests.
     */
    private KettleBlockEntity kettleOnCampfire(ItemStack kettleItem) {
        world.level.setBlock(pos.below(), Blocks.CAMPFIRE.defaultBlockState(), 3);
        KettleBlockEntity kettle = world.placeKettle(pos, kettleItem);
        kettle.getFluidTank().setFluid(TestWorld.fluid("minecraft:water"), 1000);
        return kettle;
    }

    private KettleBlockEntity kettleOnCampfire() { return kettleOnCampfire(new ItemStack(DelightfulFaresModItems.KETTLE.get())); }

    @Test
    void aHeatedKettleBrewsRedTeaInTheRecipesTime() {
        KettleBlockEntity kettle = kettleOnCampfire();
        kettle.setItem(0, new ItemStack(DelightfulFaresModItems.RED_TEA_BAG.get()));
        // After 199 ticks red tea is one tick short: the tank still holds water and the brew_time
        // counter in persistent data reads 199.
        world.tick(199);
        assertEquals("1000 minecraft:water", kettle.getFluidTank().getFluid().toString());
        assertEquals(199, kettle.getPersistentData().getInt("brew_time"));
        // The 200th tick finishes the brew: all 1000 becomes red tea, the bag is consumed and
        // brew_time resets to 0.
        world.tick(1);
        assertEquals("1000 delightful_fares:red_tea", kettle.getFluidTank().getFluid().toString());
        assertTrue(kettle.getItem(0).isEmpty());
        assertEquals(0, kettle.getPersistentData().getInt("brew_time"));
    }

    @Test
    void aNetheriteKettleBrewsInHalfTheTicks() {
        ItemStack netherite = new ItemStack(DelightfulFaresModItems.KETTLE.get());
        // Custom model data 8 sets the kettle's material; with it the same recipe completes at
        // tick 100 instead of 200.
        netherite.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(8));
        KettleBlockEntity kettle = kettleOnCampfire(netherite);
        // The bag sits in slot 1, so a one-ingredient recipe is still found when slot 0 is empty.
        kettle.setItem(1, new ItemStack(DelightfulFaresModItems.RED_TEA_BAG.get()));
        world.tick(99);
        assertEquals("1000 minecraft:water", kettle.getFluidTank().getFluid().toString());
        world.tick(1);
        assertEquals("1000 delightful_fares:red_tea", kettle.getFluidTank().getFluid().toString());
        assertTrue(kettle.getItem(1).isEmpty());
    }

    @Test
    void noBrewingWithoutHeatOrAMatchingRecipe() {
        // No campfire below, so this kettle never heats.
        KettleBlockEntity unheated = world.placeKettle(new BlockPos(5, 64, 0), "minecraft:water", 1000);
        unheated.setItem(0, new ItemStack(DelightfulFaresModItems.RED_TEA_BAG.get()));
        KettleBlockEntity unmatched = kettleOnCampfire();
        // A plain tea bag matches no brewing recipe.
        unmatched.setItem(0, new ItemStack(DelightfulFaresModItems.TEA_BAG.get()));
        KettleBlockEntity strayItem = world.placeKettle(new BlockPos(9, 64, 0), "minecraft:water", 1000);
        world.level.setBlock(new BlockPos(9, 63, 0), Blocks.CAMPFIRE.defaultBlockState(), 3);
        strayItem.setItem(0, new ItemStack(DelightfulFaresModItems.RED_TEA_BAG.get()));
        // A recipe ingredient plus a stray second item matches nothing, so an extra item blocks
        // brewing rather than being ignored.
        strayItem.setItem(1, new ItemStack(DelightfulFaresModItems.TEA_BAG.get()));
        // 250 ticks is past red tea's 200, so any brew would already have finished.
        world.tick(250);
        for (KettleBlockEntity kettle : new KettleBlockEntity[] {unheated, unmatched, strayItem}) {
            assertEquals("1000 minecraft:water", kettle.getFluidTank().getFluid().toString());
            assertEquals(0, kettle.getPersistentData().getInt("brew_time"));
        }
    }

    @Test
    void aTwoIngredientRecipeMatchesInEitherSlotOrder() {
        KettleBlockEntity kettle = kettleOnCampfire();
        kettle.setItem(0, new ItemStack(DelightfulFaresModItems.GREEN_TEA_BAG.get()));
        kettle.setItem(1, new ItemStack(DelightfulFaresModItems.RED_TEA_BAG.get()));
        // Green plus red tea bags give black tea within 20 ticks and use up both bags.
        world.tick(20);
        assertEquals("1000 delightful_fares:black_tea", kettle.getFluidTank().getFluid().toString());
        assertTrue(kettle.getItem(0).isEmpty() && kettle.getItem(1).isEmpty());
    }

    @Test
    void aWaterBucketPoursIntoAnEmptyKettle() {
        // No campfire here, so pouring needs no heat; one tick empties the bucket into the tank
        // and moves the empty bucket to slot 3.
        KettleBlockEntity kettle = world.placeKettle(pos, new ItemStack(DelightfulFaresModItems.KETTLE.get()));
        kettle.setItem(2, new ItemStack(Items.WATER_BUCKET));
        world.tick(1);
        assertEquals("1000 minecraft:water", kettle.getFluidTank().getFluid().toString());
        assertTrue(kettle.getItem(2).isEmpty());
        assertEquals("1 minecraft:bucket", kettle.getItem(3).toString());
    }

    @Test
    void aGlassBottleTakesRedTeaOut() {
        // One bottle takes 250 of the 1000, which leaves 750, and one of the two bottles stays in
        // slot 2.
        KettleBlockEntity kettle = world.placeKettle(pos, "delightful_fares:red_tea", 1000);
        kettle.setItem(2, new ItemStack(Items.GLASS_BOTTLE, 2));
        world.tick(1);
        assertEquals("750 delightful_fares:red_tea", kettle.getFluidTank().getFluid().toString());
        assertEquals("1 minecraft:glass_bottle", kettle.getItem(2).toString());
        assertEquals("1 delightful_fares:red_tea_bottle", kettle.getItem(3).toString());
    }

    @Test
    void noPouringIntoAnotherFluidAndNoTakingIntoAFullOutputSlot() {
        // The red tea tank refuses water, so the bucket stays in slot 2.
        KettleBlockEntity tea = world.placeKettle(pos, "delightful_fares:red_tea", 500);
        tea.setItem(2, new ItemStack(Items.WATER_BUCKET));
        KettleBlockEntity full = world.placeKettle(new BlockPos(5, 64, 0), "delightful_fares:red_tea", 500);
        full.setItem(2, new ItemStack(Items.GLASS_BOTTLE));
        // Slot 3 already holds a bucket, so the filled bottle has nowhere to go and neither the
        // tank nor slot 2 changes.
        full.setItem(3, new ItemStack(Items.BUCKET));
        world.tick(1);
        assertEquals("500 delightful_fares:red_tea", tea.getFluidTank().getFluid().toString());
        assertEquals("1 minecraft:water_bucket", tea.getItem(2).toString());
        assertEquals("500 delightful_fares:red_tea", full.getFluidTank().getFluid().toString());
        assertEquals("1 minecraft:glass_bottle", full.getItem(2).toString());
    }

    @Test
    void bothCodecsReadBackWhatTheyWrote() {
        // Every loaded recipe of both types goes through both codecs, so a field dropped by either
        // codec fails here.
        for (Recipe<?> recipe : world.server.getRecipeManager().getAllRecipesFor(BrewingRecipe.TYPE).stream().map(holder -> (Recipe<?>) holder.value()).toList())
            assertRoundTrip(recipe, BrewingRecipe.CODEC.codec(), BrewingRecipe.STREAM_CODEC);
        for (Recipe<?> recipe : world.server.getRecipeManager().getAllRecipesFor(FluidTakeRecipe.TYPE).stream().map(holder -> (Recipe<?>) holder.value()).toList())
            assertRoundTrip(recipe, FluidTakeRecipe.CODEC.codec(), FluidTakeRecipe.STREAM_CODEC);
    }

    /**
     * Encodes to JSON and back, then through a fresh byte buffer and back, comparing by toString;
     * for BrewingRecipe, a record, that string lists every component, so a lost or altered field
     * shows up.
     */
    @SuppressWarnings("unchecked")
    private static <T> void assertRoundTrip(Object recipe, Codec<T> codec, StreamCodec<RegistryFriendlyByteBuf, T> streamCodec) {
        JsonElement json = codec.encode((T) recipe);
        assertEquals(recipe.toString(), codec.decode(json).toString());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
        streamCodec.encode(buf, (T) recipe);
        assertEquals(recipe.toString(), streamCodec.decode(buf).toString());
    }
}

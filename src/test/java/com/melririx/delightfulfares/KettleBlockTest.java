/*
 * Exercises the placed kettle. It covers filling from the placing item, material and facing,
 * support and heat from a campfire below, smoke, save and load, the fluid renderer and the
 * extended fluid tank. World changes are picked up on a later tick, so most checks follow a tick.
 */
package com.melririx.delightfulfares;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melririx.delightfulfares.block.KettleBlock;
import com.melririx.delightfulfares.block.entity.ExtendedFluidTank;
import com.melririx.delightfulfares.block.entity.KettleBlockEntity;
import com.melririx.delightfulfares.init.DelightfulFaresModBlockEntities;
import com.melririx.delightfulfares.init.DelightfulFaresModItems;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

class KettleBlockTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    @Test
    void placingFillsTheTankFromTheItemOneTickLater() {
        // The hand is already empty at placement, but the item's fluid reaches the tank only after
        // the first tick.
        KettleBlockEntity kettle = world.placeKettle(pos, TestWorld.kettleItem("minecraft:water", 750));
        assertTrue(kettle.getFluidTank().isEmpty());
        assertTrue(world.player.getMainHandItem().isEmpty());
        world.tick(1);
        assertEquals("750 minecraft:water", kettle.getFluidTank().getFluid().toString());
        // The last sent update carries the tank under fluidTank0, with the amount inside its Fluid
        // tag.
        CompoundTag sent = world.level.sentPackets.get(world.level.sentPackets.size() - 1).getTag();
        assertEquals(750, sent.getCompound("fluidTank0").getCompound("Fluid").getInt("amount"));
    }

    @Test
    void customModelDataPicksTheMaterialAndTheKettleFacesThePlayer() {
        ItemStack stack = new ItemStack(DelightfulFaresModItems.KETTLE.get());
        // Custom model data 7 becomes material value 7 on the block state, index for index.
        stack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(7));
        world.placeKettle(pos, stack);
        assertEquals(KettleBlock.MaterialProperty.values()[7], world.level.getBlockState(pos).getValue(KettleBlock.MATERIAL));
        // With the test player's placement, the block ends up facing south.
        assertEquals(Direction.SOUTH, world.level.getBlockState(pos).getValue(KettleBlock.FACING));
    }

    @Test
    void supportIsATrayOnlyOverACampfire() {
        world.level.setBlock(pos.below(), Blocks.CAMPFIRE.defaultBlockState(), 3);
        world.placeKettle(pos, new ItemStack(DelightfulFaresModItems.KETTLE.get()));
        // Support is recomputed on a tick: TRAY with a campfire below, and back to NONE once the
        // campfire is removed.
        world.tick(1);
        assertEquals(KettleBlock.SupportProperty.TRAY, world.level.getBlockState(pos).getValue(KettleBlock.SUPPORT));
        world.level.setBlock(pos.below(), Blocks.AIR.defaultBlockState(), 3);
        world.tick(1);
        assertEquals(KettleBlock.SupportProperty.NONE, world.level.getBlockState(pos).getValue(KettleBlock.SUPPORT));
    }

    @Test
    void aLitCampfireHeatsTheKettleAndItSmokesAtItsFront() {
        world.level.setBlock(pos.below(), Blocks.CAMPFIRE.defaultBlockState(), 3);
        KettleBlockEntity kettle = world.placeKettle(pos, new ItemStack(DelightfulFaresModItems.KETTLE.get()));
        world.tick(1);
        // A lit campfire below sets the heated flag in persistent data after one tick.
        assertTrue(kettle.getPersistentData().getBoolean("heated"));
        animate();
        // Smoke comes from the front: x 0.5 is the centre, z 1 the south face, and y 64.4375 is
        // 7/16 above the block's base.
        assertEquals(new Level.Particle(ParticleTypes.WHITE_SMOKE, 0.5, 64.4375, 1), world.level.particles.get(0));

        // An unlit campfire clears heated on the next tick, after which animateTick spawns
        // nothing.
        world.level.setBlock(pos.below(), Blocks.CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, false), 3);
        world.level.particles.clear();
        world.tick(1);
        assertFalse(kettle.getPersistentData().getBoolean("heated"));
        animate();
        assertTrue(world.level.particles.isEmpty());
    }

    /**
     * Runs the block's client-side animation once for pos with a fresh random source.
     */
    private void animate() { world.level.getBlockState(pos).getBlock().animateTick(world.level.getBlockState(pos), world.level, pos, RandomSource.create()); }

    @Test
    void aSavedKettleLoadsWithItsSlotsAndTank() {
        KettleBlockEntity kettle = world.placeKettle(pos, "delightful_fares:red_tea", 300);
        kettle.setItem(1, new ItemStack(DelightfulFaresModItems.RED_TEA_BAG.get(), 3));
        kettle.getPersistentData().putInt("brew_time", 12);
        // A new entity loaded from the saved tag shows that slots, tank and persistent data all
        // survive a save.
        KettleBlockEntity loaded = new KettleBlockEntity(pos, kettle.getBlockState());
        loaded.loadWithComponents(kettle.saveWithoutMetadata(RegistryAccess.EMPTY), RegistryAccess.EMPTY);
        assertEquals("3 delightful_fares:red_tea_bag", loaded.getItem(1).toString());
        assertTrue(loaded.getItem(0).isEmpty());
        assertEquals("300 delightful_fares:red_tea", loaded.getFluidTank().getFluid().toString());
        assertEquals(12, loaded.getPersistentData().getInt("brew_time"));
    }

    @Test
    void theRendererDrawsATintedBoxWhoseTopRisesWithTheAmount() {
        KettleBlockEntity kettle = world.placeKettle(pos, "delightful_fares:red_tea", 500);
        BufferBuilder half = top(kettle);
        // The fluid box starts at 1/16 and rises 5/16 when full, so 500 of 1000 gives a top of
        // 1/16 + 0.5 * 5/16 = 3.5/16.
        assertEquals(1f / 16 + 0.5f * 5 / 16, half.positions.stream().map(v -> v.y).max(Float::compare).get(), 1e-6);
        // Red tea tints the vertices with a red channel of 0xB0 / 255.
        assertEquals(0xB0 / 255f, half.colors.get(0).x, 1e-6);
        kettle.getFluidTank().setFluid(Fluids.WATER, 1000);
        BufferBuilder full = top(kettle);
        // A full tank reaches 1/16 + 5/16 = 6/16, while the bottom stays at 1/16.
        assertEquals(6f / 16, full.positions.stream().map(v -> v.y).max(Float::compare).get(), 1e-6);
        assertEquals(1f / 16, full.positions.stream().map(v -> v.y).min(Float::compare).get(), 1e-6);
    }

    /**
     * Renders through the registered kettle renderer, routing every render type to one buffer so
     * its vertices can be read.
     */
    @SuppressWarnings("unchecked")
    private BufferBuilder top(KettleBlockEntity kettle) {
        BufferBuilder buffer = new BufferBuilder();
        ((BlockEntityRenderer<KettleBlockEntity>) BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context()).get(DelightfulFaresModBlockEntities.KETTLE.get()))
                .render(kettle, 0, new PoseStack(), type -> buffer, 0, 0);
        return buffer;
    }

    @Test
    void extendedTankResetsCapacityAndValidatorWithOrWithoutVoiding() {
        // A saved tank holding 1500 water with capacity 2000 is loaded into a 1000 tank.
        CompoundTag overfilled = new CompoundTag();
        overfilled.put("Fluid", new FluidStack(Fluids.WATER, 1500).save(RegistryAccess.EMPTY));
        overfilled.put("Capacity", IntTag.valueOf(2000));
        ExtendedFluidTank kept = new ExtendedFluidTank(1000).readFromNBT(RegistryAccess.EMPTY, overfilled);
        // Resetting capacity to 1000 without voiding keeps the 1500 over capacity; with voiding
        // the amount drops to 1000.
        kept.resetCapacity(false);
        assertEquals(1000, kept.getCapacity());
        assertEquals(1500, kept.getFluidAmount());
        ExtendedFluidTank voided = new ExtendedFluidTank(1000).readFromNBT(RegistryAccess.EMPTY, overfilled);
        voided.resetCapacity(true);
        assertEquals(1000, voided.getFluidAmount());

        for (boolean voidBlacklisted : new boolean[] {false, true}) {
            // The initializer block replaces the water-only validator with one that accepts
            // anything, so red tea can be stored before resetValidator brings the original back.
            ExtendedFluidTank tank = new ExtendedFluidTank(1000, stack -> stack.getFluid() == Fluids.WATER) {
                {
                    validator = stack -> true;
                }
            };
            tank.setFluid(TestWorld.fluid("delightful_fares:red_tea"), 400);
            // Voiding empties the now-invalid red tea; without voiding the 400 stays, even though
            // red tea is no longer accepted.
            tank.resetValidator(voidBlacklisted);
            assertEquals(voidBlacklisted ? 0 : 400, tank.getFluidAmount());
            assertFalse(tank.isFluidValid(new FluidStack(TestWorld.fluid("delightful_fares:red_tea"), 1)));
        }

        ExtendedFluidTank clamped = new ExtendedFluidTank(1000);
        // setFluid clamps to capacity, so 2000 into a 1000 tank stores 1000.
        clamped.setFluid(Fluids.WATER, 2000);
        assertEquals(1000, clamped.getFluidAmount());
    }
}

/*
 * Handles right-clicking a block while holding the kettle item, on the server only. The kettle's
 * fluid lives entirely in the item's custom data under fluidTank0 then Fluid, as an id and an
 * amount, with a capacity of 1000. The checks run in order. An empty kettle used without sneaking
 * first ray-casts for a fluid source it can pick up, and fills to full. Otherwise the clicked
 * block must expose a fluid handler on the clicked face. Without sneaking the kettle pours into
 * that handler; when sneaking it draws the same fluid out of it. Each successful action writes the
 * tag back, plays a sound, swings the main hand and cancels the event.
 */
package com.melririx.delightfulfares.procedures;

import com.melririx.delightfulfares.init.DelightfulFaresModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

@EventBusSubscriber
public class KettleItemRightClickOnBlockProcedureProcedure {
	@SubscribeEvent
    public static void onPlayerRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event == null) return;

        Player player = event.getEntity();
        ItemStack mainHandItem = event.getItemStack();
        Level level = event.getLevel();
        BlockPos clickedPos = event.getPos();
        Direction face = event.getFace();

        if (player == null || mainHandItem == null || level == null || clickedPos == null || face == null)
            return;
        // The client copy of the event returns here, so every tag change happens on the server.
        if (level.isClientSide()) return;

        if (mainHandItem.getItem() == DelightfulFaresModBlocks.KETTLE.get().asItem()) {
            try {
                CustomData customData = mainHandItem.get(DataComponents.CUSTOM_DATA);
                // copyTag gives a mutable copy. Changes reach the stack only through the
                // CustomData.of write-back that each success branch performs.
                CompoundTag mainTag = customData != null ? customData.copyTag() : new CompoundTag();

                // Once fluidTank0 is present, getCompound returns the child held inside mainTag
                // itself. Edits to fluidTankTag and fluidDetails therefore land in mainTag.
                if (!mainTag.contains("fluidTank0")) mainTag.put("fluidTank0", new CompoundTag());
                CompoundTag fluidTankTag = mainTag.getCompound("fluidTank0");

                boolean tankIsEmpty = !fluidTankTag.contains("Fluid");
                // An empty tank gets a fresh tag that is not yet attached. It is put under Fluid
                // only when fluid is stored.
                CompoundTag fluidDetails = tankIsEmpty ? new CompoundTag() : fluidTankTag.getCompound("Fluid");
                
                String fluidId = tankIsEmpty ? "" : fluidDetails.getString("id");
                // A Fluid entry that has no amount key reads as 0, which also allows the world
                // pickup below.
                int fluidAmount = tankIsEmpty ? 0 : fluidDetails.getInt("amount");

                // Capacity in millibuckets, which is one bucket.
                final int maxCapacity = 1000;

                // =========================================================================
                // WCHLANIANIE PLYNU ZE SWIATA (pusty czajnik, bez shift)
                // =========================================================================
                if (!player.isShiftKeyDown() && fluidAmount == 0) {
                    // The ray runs 5 blocks from the eyes along the look direction and stops at
                    // block outlines or at source fluid blocks only. It can therefore hit a water
                    // source lying in front of the clicked block.
                    BlockHitResult hitResult = level.clip(new ClipContext(
                            player.getEyePosition(1.0f),
                            player.getEyePosition(1.0f).add(player.getViewVector(1.0f).scale(5.0)),
                            ClipContext.Block.OUTLINE,
                            ClipContext.Fluid.SOURCE_ONLY,
                            player));

                    if (hitResult.getType() == HitResult.Type.BLOCK) {
                        BlockPos fluidPos = hitResult.getBlockPos();
                        BlockState fluidBlockState = level.getBlockState(fluidPos);

                        // Only blocks that implement BucketPickup can be drained this way.
                        if (fluidBlockState.getBlock() instanceof BucketPickup pickup) {
                            FluidState fluidState = level.getFluidState(fluidPos);
                            if (fluidState.isSource()) {
                                Fluid worldFluid = fluidState.getType();
                                String worldFluidId = BuiltInRegistries.FLUID.getKey(worldFluid).toString();

                                // pickupBlock removes the source from the world and returns a
                                // filled bucket stack. That stack only signals success and is
                                // never given to the player.
                                ItemStack dummyBucket = pickup.pickupBlock(player, level, fluidPos, fluidBlockState);

                                // Jesli pickup zwrocil niepusty ItemStack, traktujemy to jako success
                                if (!dummyBucket.isEmpty()) {
                                    // Zaladuj plyn natychmiast do tanka
                                    fluidDetails.putString("id", worldFluidId);
                                    fluidDetails.putInt("amount", maxCapacity); // Napelniamy do pelna
                                    // Attaches the details tag that was created for the empty
                                    // tank.
                                    fluidTankTag.put("Fluid", fluidDetails);
                                    
                                    mainHandItem.set(DataComponents.CUSTOM_DATA, CustomData.of(mainTag));
                                    // With a null player argument the sound reaches every nearby
                                    // listener, including the clicker.
                                    level.playSound(null, fluidPos, SoundEvents.BUCKET_FILL, SoundSource.BLOCKS, 1.0f, 1.0f);
                                    player.swing(InteractionHand.MAIN_HAND, true);
                                    event.setCanceled(true);
                                    return; // Nie wylewamy do kliknietego bloku
                                }
                            }
                        }
                    }
                }

                // Reached when sneaking, when the kettle holds fluid, or when no source was picked
                // up. With no fluid handler on the clicked face, handling ends without cancelling
                // the event.
                var targetBlockHandler = level.getCapability(Capabilities.FluidHandler.BLOCK, clickedPos, face);
                if (targetBlockHandler == null) return;

                // --- 1. WYLEWANIE DO BLOKU ---
                if (!player.isShiftKeyDown()) {
                    if (fluidAmount > 0) {
                        // A malformed id throws here, and the exception is swallowed by the catch
                        // at the end.
                        ResourceLocation fluidRL = ResourceLocation.parse(fluidId);
                        Fluid fluid = BuiltInRegistries.FLUID.get(fluidRL);
                        if (fluid == null || fluid == Fluids.EMPTY) return;

                        FluidStack fluidToPour = new FluidStack(fluid, fluidAmount);
                        // The simulation finds how much the target would accept, so the kettle
                        // loses only that much.
                        int acceptedAmount = targetBlockHandler.fill(fluidToPour, IFluidHandler.FluidAction.SIMULATE);
                        
                        if (acceptedAmount > 0) {
                            targetBlockHandler.fill(fluidToPour, IFluidHandler.FluidAction.EXECUTE);
                            // If 1000 is stored and the target accepts 600, then 400 stays in the
                            // kettle.
                            int newAmount = fluidAmount - acceptedAmount;
                            // Reaching 0 removes the Fluid entry, which every kettle procedure
                            // here reads as an empty tank.
                            if (newAmount <= 0) fluidTankTag.remove("Fluid");
                            else fluidDetails.putInt("amount", newAmount);
                            
                            mainHandItem.set(DataComponents.CUSTOM_DATA, CustomData.of(mainTag));
                            level.playSound(null, clickedPos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1.0f, 1.0f);
                            player.swing(InteractionHand.MAIN_HAND, true);
                            event.setCanceled(true);
                        }
                    }
                } 
                // --- 2. POBIERANIE Z BLOKU (SHIFT) ---
                else {
                    // The draw is limited to the free space: 300 stored leaves 700 that can be
                    // drawn.
                    int freeSpace = maxCapacity - fluidAmount;
                    if (freeSpace <= 0) return;

                    // drain(int) takes whatever fluid the target holds. The simulated result is
                    // used to compare fluid types before anything moves.
                    FluidStack simulatedDrain = targetBlockHandler.drain(freeSpace, IFluidHandler.FluidAction.SIMULATE);
                    if (simulatedDrain.isEmpty()) return;

                    String drawnFluidId = BuiltInRegistries.FLUID.getKey(simulatedDrain.getFluid()).toString();
                    
                    // Fluids are never mixed: a kettle that already holds fluid only draws the
                    // same id.
                    if (tankIsEmpty || fluidId.equals(drawnFluidId)) {
                        FluidStack executedDrain = targetBlockHandler.drain(freeSpace, IFluidHandler.FluidAction.EXECUTE);
                        // The executed drain's amount is added, not the simulated one, so the
                        // total matches what was actually removed.
                        int newAmount = fluidAmount + executedDrain.getAmount();
                        
                        // The id is rewritten every time; for an empty kettle this sets it for the
                        // first time.
                        fluidDetails.putString("id", drawnFluidId);
                        fluidDetails.putInt("amount", newAmount);
                        fluidTankTag.put("Fluid", fluidDetails);
                        
                        mainHandItem.set(DataComponents.CUSTOM_DATA, CustomData.of(mainTag));
                        level.playSound(null, clickedPos, SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS, 1.0f, 1.0f);
                        player.swing(InteractionHand.MAIN_HAND, true);
                        event.setCanceled(true);
                    }
                }

            } catch (Exception e) { }
        }
    }
}

/*
 * Restores the fluid stored on a kettle item into the kettle block that was just placed. It acts
 * only when the block at the position is the kettle and the placer is a player holding the kettle
 * item in either hand. The item's custom data is read under fluidTank0 then Fluid for an id and an
 * amount. These are the same keys the right-click procedures write. The write itself is deferred
 * one server tick: it finds tank 0 of the block's fluid handler by reflection, sets the fluid,
 * marks the block entity changed and sends a block update. Nothing is scheduled outside a
 * ServerLevel, and errors in the deferred step are logged.
 */
package com.melririx.delightfulfares.procedures;

import com.melririx.delightfulfares.DelightfulFaresMod;
import com.melririx.delightfulfares.init.DelightfulFaresModBlocks;

import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class KettleBlockIsPlacedByProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // Returns early unless the block now at the given position is the kettle block.
        if (world.getBlockState(BlockPos.containing(x, y, z)).getBlock() != DelightfulFaresModBlocks.KETTLE.get())
            return;
        if (world == null) return;

        // BlockPos.containing floors each coordinate, so x = 3.7 gives block x 3. The check above
        // and the deferred task use this same block position.
        BlockPos kettlePos = BlockPos.containing(x, y, z);

        if (world instanceof Level level) {
            // The placer is passed in; anything but a player copies no fluid.
            if (entity instanceof Player placer) {
                ItemStack itemInHand = placer.getMainHandItem();
                
                // The main hand counts only when it holds the kettle item; otherwise the off hand
                // is read, and only when it holds the kettle item too.
                if (itemInHand.isEmpty() || itemInHand.getItem() != level.getBlockState(kettlePos).getBlock().asItem()) {
                    itemInHand = placer.getOffhandItem();
                }

                // The comparison uses the item form of the block actually standing at kettlePos.
                // If neither hand holds that item, nothing is copied.
                if (itemInHand.getItem() == level.getBlockState(kettlePos).getBlock().asItem()) {
                    // A stack without a custom data component carries no stored fluid, so
                    // placement copies nothing.
                    CustomData customData = itemInHand.get(DataComponents.CUSTOM_DATA);
                    
                    if (customData != null) {
                        // copyTag gives a detached copy; this procedure only reads from it.
                        CompoundTag compound = customData.copyTag();
                        
                        if (compound.contains("fluidTank0")) {
                            CompoundTag fluidTankTag = compound.getCompound("fluidTank0");
                            
                            if (fluidTankTag.contains("Fluid")) {
                                CompoundTag fluidDetails = fluidTankTag.getCompound("Fluid");
                                // Missing keys read as defaults. The amount is passed on unchanged
                                // and is never clamped to any tank capacity.
                                String fluidId = fluidDetails.getString("id");
                                int fluidAmount = fluidDetails.getInt("amount");

                                if (world instanceof ServerLevel serverLevel) {
                                    // The task runs on the server thread at the current tick count
                                    // plus one, after this call has returned. The block entity and
                                    // its capability are looked up then, not now.
                                    serverLevel.getServer().tell(new TickTask(serverLevel.getServer().getTickCount() + 1, () -> {
                                        try {
                                            // If there is no block entity at the position by then,
                                            // nothing is written.
                                            BlockEntity delayedBE = serverLevel.getBlockEntity(kettlePos);
                                            
                                            if (delayedBE != null) {
                                                // The capability is queried with a null side, so the
                                                // result does not depend on a face.
                                                IFluidHandler delayedHandler = serverLevel.getCapability(Capabilities.FluidHandler.BLOCK, kettlePos, null);
                                                
                                                if (delayedHandler != null) {
                                                    // getTank(int) is resolved on the handler's runtime
                                                    // class. getMethod sees only public methods, and a
                                                    // class without one throws NoSuchMethodException,
                                                    // which the catch below logs.
                                                    Method getTankMethod = delayedHandler.getClass().getMethod("getTank", int.class);
                                                    getTankMethod.setAccessible(true);
                                                    // Index 0 corresponds to the fluidTank0 key read
                                                    // from the item.
                                                    Object delayedTank = getTankMethod.invoke(delayedHandler, 0);

                                                    if (delayedTank != null) {
                                                        // ResourceLocation.parse throws on a malformed id.
                                                        // The exception ends up in the catch below.
                                                        ResourceLocation fluidRL = ResourceLocation.parse(fluidId);
                                                        // BuiltInRegistries.FLUID is a defaulted registry,
                                                        // so an unknown id yields Fluids.EMPTY. The check
                                                        // below skips that case as well as null.
                                                        Fluid targetFluid = BuiltInRegistries.FLUID.get(fluidRL);

                                                        if (targetFluid != null && targetFluid != Fluids.EMPTY) {
                                                            Method setFluidMethod = delayedTank.getClass().getMethod("setFluid", Fluid.class, int.class);
                                                            setFluidMethod.setAccessible(true);
                                                            // The tank's class must expose a public
                                                            // setFluid(Fluid, int). The stored amount goes in as
                                                            // read, so 1000 on the item becomes 1000 in the
                                                            // tank.
                                                            setFluidMethod.invoke(delayedTank, targetFluid, fluidAmount);
                                                            // setChanged marks the block entity so the new
                                                            // contents are saved with the chunk.
                                                            delayedBE.setChanged();
                                                            // Flag 2 sends the block update to clients, so they
                                                            // receive the change; old and new state are the same
                                                            // block state.
                                                            serverLevel.sendBlockUpdated(kettlePos, serverLevel.getBlockState(kettlePos), serverLevel.getBlockState(kettlePos), 2);
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Exception ex) {
                                            // Only the exception message is logged, not the stack
                                            // trace.
                                            DelightfulFaresMod.LOGGER.error("Blad wstrzykiwania plynu z CustomData: " + ex.getMessage());
                                        }
                                    }));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

package com.melririx.delightfulfares.procedures;

import com.melririx.delightfulfares.init.DelightfulFaresModBlocks;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Client-only tooltip listener, registered through the event bus annotation.
 */
@EventBusSubscriber(Dist.CLIENT)
public class KettleTooltipProcedureProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		if (event != null) {
			ItemStack itemstack = event.getItemStack(); // The Kettle ItemStack
			List<Component> tooltipLines = event.getToolTip(); // The list of lines to modify

			// Check if the item is the Kettle block item
			if (itemstack != null && tooltipLines != null && itemstack.getItem() == DelightfulFaresModBlocks.KETTLE.get().asItem()) {
				try {
                    boolean hasFluid = false;
                    int fluidAmount = 0; // Initialize fluid amount for logic below

                    // 1. DataComponents API: Get the CustomData component
                    CustomData customData = itemstack.get(DataComponents.CUSTOM_DATA);

                    if (customData != null) {
                        // Copy the stored tag (which contains the fluid data)
                        CompoundTag compound = customData.copyTag();
                        
                        // 2. Check for the 'fluidTank0' key and the 'Fluid' key inside it
                        if (compound.contains("fluidTank0")) {
                            CompoundTag fluidTankTag = compound.getCompound("fluidTank0");

                            if (fluidTankTag.contains("Fluid")) {
                                CompoundTag fluidDetails = fluidTankTag.getCompound("Fluid");
                                // 3. Get the fluid ID and amount from the nested 'Fluid' tag
                                String fluidId = fluidDetails.getString("id");
                                // A missing amount reads as 0, which counts as empty.
                                fluidAmount = fluidDetails.getInt("amount"); 

                                if (fluidAmount > 0) {
                                    hasFluid = true;
                                    
                                    // Translate the fluid ID to a name for display
                                    ResourceLocation fluidRL = ResourceLocation.parse(fluidId);

                                    Fluid targetFluid = BuiltInRegistries.FLUID.get(fluidRL);
                                    
                                    // Unregistered ids fall back to the "fluid.unknown" key
                                    // instead of showing a raw id.
                                    String fluidTranslationKey = "fluid.unknown";
                                    if (targetFluid != null && targetFluid != Fluids.EMPTY) {
                                        // Use the fluid type's translation key
                                        fluidTranslationKey = targetFluid.getFluidType().getDescriptionId();
                                    }

                                    // Add the contents tooltip line
                                    MutableComponent contentTooltip = Component.translatable("tooltip.delightful_fares.kettle.contents",
                                            Component.translatable(fluidTranslationKey).withStyle(ChatFormatting.YELLOW),
                                            fluidAmount
                                    ).withStyle(ChatFormatting.GRAY);
                                    tooltipLines.add(contentTooltip);
                                }
                            }
                        }
                    }

                    // 4. Add Empty line (if not filled)
                    if (!hasFluid) {
                        tooltipLines.add(Component.translatable("tooltip.delightful_fares.kettle.empty").withStyle(ChatFormatting.GRAY));
                    }
                    
                    // 5. Add Separators and Mechanic Info
                    tooltipLines.add(Component.literal(""));

                    if (hasFluid) {
                        // If the kettle has fluid, describe side-actions
                        tooltipLines.add(Component.translatable("tooltip.delightful_fares.kettle.fill_offhand").withStyle(ChatFormatting.YELLOW));
                        tooltipLines.add(Component.translatable("tooltip.delightful_fares.kettle.pour_info").withStyle(ChatFormatting.YELLOW));
                    } 
                    
                    // Bucket info (only when the kettle is empty)
                    if (fluidAmount == 0) {
                        tooltipLines.add(Component.translatable("tooltip.delightful_fares.kettle.bucket_info").withStyle(ChatFormatting.YELLOW));
                    }

                    // Drain info (only while below 1000)
                    if (fluidAmount < 1000) {
                        tooltipLines.add(Component.translatable("tooltip.delightful_fares.kettle.drain_info").withStyle(ChatFormatting.YELLOW));
                    }
                    
                } catch (Exception e) {
                }
			}
		}
	}
}

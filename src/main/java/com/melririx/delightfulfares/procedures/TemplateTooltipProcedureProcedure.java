/*
 * Adds six description lines to the kettle template's tooltip on the client. They are built in a
 * separate list and spliced in at one index, ahead of any id or debug lines, so the item name
 * stays first. Any exception is swallowed, so a failure leaves the tooltip as it was.
 */
package com.melririx.delightfulfares.procedures;

import com.melririx.delightfulfares.init.DelightfulFaresModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(Dist.CLIENT)
public class TemplateTooltipProcedureProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		if (event == null)
			return;
		ItemStack itemstack = event.getItemStack();
		List<Component> tooltipLines = event.getToolTip();
		if (itemstack != null && tooltipLines != null) {
			if (itemstack.getItem() == DelightfulFaresModItems.KETTLE_TEMPLATE.get()) {
				try {
					// Collecting the lines first lets one addAll insert them as a block in this
					// order.
					List<Component> customLines = new ArrayList<>();
					customLines.add(Component.translatable("tooltip.delightful_fares.template.type")
							.withStyle(ChatFormatting.GRAY));
					customLines.add(Component.literal(""));
					customLines.add(Component.translatable("tooltip.delightful_fares.template.appliesto")
							.withStyle(ChatFormatting.GRAY));
					customLines.add(Component.translatable("tooltip.delightful_fares.template.equipmenttype")
							.withStyle(ChatFormatting.BLUE));
					customLines.add(Component.translatable("tooltip.delightful_fares.template.ingredients")
							.withStyle(ChatFormatting.GRAY));
					customLines.add(Component.translatable("tooltip.delightful_fares.template.ingredienttype")
							.withStyle(ChatFormatting.BLUE));
					// Insert before the item id / debug lines, or at the end if none are present
					int insertIndex = tooltipLines.size();
					// The full registry id string is compared against each line, which catches the
					// id line shown in advanced tooltips.
					String itemId = BuiltInRegistries.ITEM.getKey(itemstack.getItem()).toString();
					// The scan stops at the first match. For example, [name,
					// "delightful_fares:kettle_template"] gives insertIndex 1, so the block lands
					// between the two.
					for (int i = 0; i < tooltipLines.size(); i++) {
						Component line = tooltipLines.get(i);
						if (line != null) {
							String rawText = line.getString();
							if (rawText.equals(itemId) || rawText.startsWith("delightful_fares:")
									|| rawText.contains("NBT:") || rawText.contains("components")) {
								insertIndex = i;
								break;
							}
						}
					}
					// Lines from insertIndex onward shift down. When nothing matched, the index
					// equals the list size and the block is appended.
					tooltipLines.addAll(insertIndex, customLines);
				} catch (Exception e) {
				}
			}
		}
	}
}

/*
 * Sets up the kettle on the client only. On client setup, it registers a "material" item property
 * on the kettle item that reads custom model data. On renderer registration, it binds
 * KettleFluidRenderer to the kettle block entity type. Item model overrides can then select by the
 * property value, and placed kettles draw their fluid.
 */
package com.melririx.delightfulfares;

import com.melririx.delightfulfares.init.DelightfulFaresModBlockEntities;
import com.melririx.delightfulfares.init.DelightfulFaresModBlocks;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.CustomModelData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KettleModelProperties {
	
	/**
	 * Property registration is queued with enqueueWork rather than run directly inside the event
	 * handler.
	 */
	@OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
		// Model predicate gives custom model data values 1-8 in eighths, as the game clamps it to 0-1, otherwise 0
		event.enqueueWork(() -> ItemProperties.register(DelightfulFaresModBlocks.KETTLE.get().asItem(),
				ResourceLocation.fromNamespaceAndPath("delightful_fares", "material"),
				(itemStack, clientLevel, livingEntity, seed) -> {
					// Null or empty stacks read as 0.
					if (itemStack == null || itemStack.isEmpty())
						return 0.0f;
					// A missing component falls through to the final return, which is also 0.
					CustomModelData cmd = itemStack.get(DataComponents.CUSTOM_MODEL_DATA);
					if (cmd != null) {
						// Only values 1 to 8 map to their eighths. Any other value, including 0 or
						// negatives, gives 0.
						int value = cmd.value();
						// Worked values: data 3 yields 0.375, and data 8 yields 1.0.
						if (value == 1) {
							return 1 / 8.0f;
						} else if (value == 2) {
							return 2 / 8.0f;
						} else if (value == 3) {
							return 3 / 8.0f;
						} else if (value == 4) {
							return 4 / 8.0f;
						} else if (value == 5) {
							return 5 / 8.0f;
						} else if (value == 6) {
							return 6 / 8.0f;
						} else if (value == 7) {
							return 7 / 8.0f;
						} else if (value == 8) {
							return 8 / 8.0f;
						}
					}
					return 0.0f;
				}));
    }
	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Constructor reference fits the provider shape that takes a Context; this renderer is
		// used for every kettle block entity.
		event.registerBlockEntityRenderer(DelightfulFaresModBlockEntities.KETTLE.get(), KettleFluidRenderer::new);
	}
}

package com.melririx.delightfulfares.fluid.types;

import com.melririx.delightfulfares.init.DelightfulFaresModFluidTypes;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidType;

/**
 * Fluid type of chamomile tea; on the client it looks like water, tinted.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ChamomileTeaFluidType extends FluidType {
	public ChamomileTeaFluidType() {
		super(FluidType.Properties.create());
	}

	@SubscribeEvent
	public static void registerFluidTypeExtensions(RegisterClientExtensionsEvent event) {
		event.registerFluidType(new IClientFluidTypeExtensions() {
			@Override
			public ResourceLocation getStillTexture() {
				return ResourceLocation.withDefaultNamespace("block/water_still");
			}

			@Override
			public ResourceLocation getFlowingTexture() {
				return ResourceLocation.withDefaultNamespace("block/water_flow");
			}

			@Override
			public int getTintColor() {
				return 0xFFE8D36A;
			}
		}, DelightfulFaresModFluidTypes.CHAMOMILE_TEA_TYPE.get());
	}
}

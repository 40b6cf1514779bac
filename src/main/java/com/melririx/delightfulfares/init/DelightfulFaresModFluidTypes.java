/*
 * Registers one FluidType for each of the seven teas under the mod namespace. Registration is
 * deferred, so each type is built only when the fluid type registry fires. On the physical client,
 * a nested mod-bus subscriber gives every type its client rendering: the vanilla water textures,
 * each with its own tint colour.
 */
package com.melririx.delightfulfares.init;

import com.melririx.delightfulfares.fluid.types.BellflowerTeaFluidType;
import com.melririx.delightfulfares.fluid.types.BlackTeaFluidType;
import com.melririx.delightfulfares.fluid.types.ChamomileTeaFluidType;
import com.melririx.delightfulfares.fluid.types.GreenTeaFluidType;
import com.melririx.delightfulfares.fluid.types.HoneysuckleTeaFluidType;
import com.melririx.delightfulfares.fluid.types.RedTeaFluidType;
import com.melririx.delightfulfares.fluid.types.TorchflowerTeaFluidType;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class DelightfulFaresModFluidTypes {
	/**
	 * This must come before the holders that register into it, because static fields initialise in
	 * order.
	 */
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(NeoForgeRegistries.FLUID_TYPES, "delightful_fares");

    /**
     * Paths here match the fluid registry's source names, but the two are separate registries, so
     * the ids do not clash.
     */
    public static final DeferredHolder<FluidType, FluidType> RED_TEA_TYPE = REGISTRY.register("red_tea",
            () -> new RedTeaFluidType());

    public static final DeferredHolder<FluidType, FluidType> BLACK_TEA_TYPE = REGISTRY.register("black_tea",
            () -> new BlackTeaFluidType());

    public static final DeferredHolder<FluidType, FluidType> GREEN_TEA_TYPE = REGISTRY.register("green_tea",
            () -> new GreenTeaFluidType());

    public static final DeferredHolder<FluidType, FluidType> BELLFLOWER_TEA_TYPE = REGISTRY.register("bellflower_tea",
            () -> new BellflowerTeaFluidType());

    public static final DeferredHolder<FluidType, FluidType> CHAMOMILE_TEA_TYPE = REGISTRY.register("chamomile_tea",
            () -> new ChamomileTeaFluidType());

    public static final DeferredHolder<FluidType, FluidType> HONEYSUCKLE_TEA_TYPE = REGISTRY.register("honeysuckle_tea",
            () -> new HoneysuckleTeaFluidType());

    public static final DeferredHolder<FluidType, FluidType> TORCHFLOWER_TEA_TYPE = REGISTRY.register("torchflower_tea",
            () -> new TorchflowerTeaFluidType());

	/**
	 * Client-only subscriber on the mod bus: every tea looks like water, tinted with its own
	 * colour.
	 */
	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class FluidTypesClientSideHandler {
		/**
		 * This runs after registration, so each get() resolves to a built type. A tea with no call
		 * here gets no client extension.
		 */
		@SubscribeEvent
		public static void registerFluidTypeExtensions(RegisterClientExtensionsEvent event) {
			// Each value is a packed ARGB colour, returned unchanged by getTintColor.
			event.registerFluidType(tinted(0xFFB0322A), RED_TEA_TYPE.get());
			event.registerFluidType(tinted(0xFF3B2314), BLACK_TEA_TYPE.get());
			event.registerFluidType(tinted(0xFF8DB255), GREEN_TEA_TYPE.get());
			event.registerFluidType(tinted(0xFF8F7CC9), BELLFLOWER_TEA_TYPE.get());
			event.registerFluidType(tinted(0xFFE8D36A), CHAMOMILE_TEA_TYPE.get());
			event.registerFluidType(tinted(0xFFF2C98B), HONEYSUCKLE_TEA_TYPE.get());
			event.registerFluidType(tinted(0xFFE8892E), TORCHFLOWER_TEA_TYPE.get());
		}

		/**
		 * Each call builds a fresh anonymous extension that captures only the tint. The textures
		 * are shared by all teas.
		 */
		private static IClientFluidTypeExtensions tinted(int tint) {
			return new IClientFluidTypeExtensions() {
				@Override
				public ResourceLocation getStillTexture() {
					// withDefaultNamespace resolves to the vanilla namespace, so these are the
					// game's own water textures.
					return ResourceLocation.withDefaultNamespace("block/water_still");
				}

				@Override
				public ResourceLocation getFlowingTexture() {
					return ResourceLocation.withDefaultNamespace("block/water_flow");
				}

				@Override
				public int getTintColor() {
					return tint;
				}
			};
		}
	}
}

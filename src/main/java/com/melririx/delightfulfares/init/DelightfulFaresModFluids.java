/*
 * Registers a source fluid and a flowing fluid for each of the seven teas, fourteen fluids in all.
 * The concrete behaviour lives in the per-tea Source and Flowing classes. On the physical client,
 * a nested mod-bus subscriber runs at client setup and puts all fourteen fluids on the translucent
 * render layer.
 */
package com.melririx.delightfulfares.init;

import com.melririx.delightfulfares.fluid.BellflowerTeaFluid;
import com.melririx.delightfulfares.fluid.BlackTeaFluid;
import com.melririx.delightfulfares.fluid.ChamomileTeaFluid;
import com.melririx.delightfulfares.fluid.GreenTeaFluid;
import com.melririx.delightfulfares.fluid.HoneysuckleTeaFluid;
import com.melririx.delightfulfares.fluid.RedTeaFluid;
import com.melririx.delightfulfares.fluid.TorchflowerTeaFluid;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DelightfulFaresModFluids {
	/**
	 * Registers into the vanilla fluid registry under the mod namespace. It must be declared
	 * before the holders that use it.
	 */
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(BuiltInRegistries.FLUID, "delightful_fares");

	/**
	 * Each tea takes two entries: the source under the plain name and the flowing variant under a
	 * "flowing_" prefix. Both are typed as FlowingFluid, so code can reach either state through
	 * these holders.
	 */
	public static final DeferredHolder<Fluid, FlowingFluid> RED_TEA = REGISTRY.register("red_tea", RedTeaFluid.Source::new);

	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_RED_TEA = REGISTRY.register("flowing_red_tea", RedTeaFluid.Flowing::new);

	public static final DeferredHolder<Fluid, FlowingFluid> BLACK_TEA = REGISTRY.register("black_tea", BlackTeaFluid.Source::new);

	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_BLACK_TEA = REGISTRY.register("flowing_black_tea", BlackTeaFluid.Flowing::new);

	public static final DeferredHolder<Fluid, FlowingFluid> GREEN_TEA = REGISTRY.register("green_tea", GreenTeaFluid.Source::new);

	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_GREEN_TEA = REGISTRY.register("flowing_green_tea", GreenTeaFluid.Flowing::new);

	public static final DeferredHolder<Fluid, FlowingFluid> BELLFLOWER_TEA = REGISTRY.register("bellflower_tea", BellflowerTeaFluid.Source::new);

	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_BELLFLOWER_TEA = REGISTRY.register("flowing_bellflower_tea", BellflowerTeaFluid.Flowing::new);

	public static final DeferredHolder<Fluid, FlowingFluid> CHAMOMILE_TEA = REGISTRY.register("chamomile_tea", ChamomileTeaFluid.Source::new);

	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_CHAMOMILE_TEA = REGISTRY.register("flowing_chamomile_tea", ChamomileTeaFluid.Flowing::new);

	public static final DeferredHolder<Fluid, FlowingFluid> HONEYSUCKLE_TEA = REGISTRY.register("honeysuckle_tea", HoneysuckleTeaFluid.Source::new);

	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_HONEYSUCKLE_TEA = REGISTRY.register("flowing_honeysuckle_tea", HoneysuckleTeaFluid.Flowing::new);

	public static final DeferredHolder<Fluid, FlowingFluid> TORCHFLOWER_TEA = REGISTRY.register("torchflower_tea", TorchflowerTeaFluid.Source::new);

	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_TORCHFLOWER_TEA = REGISTRY.register("flowing_torchflower_tea", TorchflowerTeaFluid.Flowing::new);


	/**
	 * This is limited to the client distribution because it touches render classes that do not
	 * exist on a dedicated server.
	 */
	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class FluidsClientSideHandler {
		/**
		 * Client setup runs after registries are filled, so every get() below returns a registered
		 * fluid.
		 */
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// Source and flowing variants are separate Fluid objects, so each needs its own call.
			// A fluid left out here does not get the translucent layer.
			ItemBlockRenderTypes.setRenderLayer(RED_TEA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_RED_TEA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(BLACK_TEA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_BLACK_TEA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(GREEN_TEA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_GREEN_TEA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(BELLFLOWER_TEA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_BELLFLOWER_TEA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(CHAMOMILE_TEA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_CHAMOMILE_TEA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(HONEYSUCKLE_TEA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_HONEYSUCKLE_TEA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(TORCHFLOWER_TEA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_TORCHFLOWER_TEA.get(), RenderType.translucent());
		}
	}

}

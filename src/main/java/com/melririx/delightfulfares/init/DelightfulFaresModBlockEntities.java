package com.melririx.delightfulfares.init;

import com.melririx.delightfulfares.block.entity.KettleBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Block entity type registry for the mod namespace, and the capabilities those block entities
 * expose.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class DelightfulFaresModBlockEntities {
	/**
	 * This namespace must match the mod id, or the kettle type is registered under another
	 * namespace.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "delightful_fares");

	/**
	 * Only blocks of the kettle block can hold this entity. build(null) passes no data-fixer type.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<KettleBlockEntity>> KETTLE = REGISTRY.register("kettle",
			() -> BlockEntityType.Builder.of(KettleBlockEntity::new, DelightfulFaresModBlocks.KETTLE.get()).build(null));

	/**
	 * The kettle's fluid handler is its tank, whose runtime class has the public getTank(int) the
	 * procedures look up by reflection.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// Every side, including a null side, gets the same tank.
		event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, KETTLE.get(), (blockEntity, side) -> blockEntity.getFluidTank());
	}
}

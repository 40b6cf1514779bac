/*
 * Entry point the mod loader constructs with the mod event bus. Its constructor attaches the seven
 * deferred registers from init to that bus, so their entries are added when the bus fires its
 * registry events.
 */
package com.melririx.delightfulfares;

import com.melririx.delightfulfares.init.DelightfulFaresModBlockEntities;
import com.melririx.delightfulfares.init.DelightfulFaresModBlocks;
import com.melririx.delightfulfares.init.DelightfulFaresModFluidTypes;
import com.melririx.delightfulfares.init.DelightfulFaresModFluids;
import com.melririx.delightfulfares.init.DelightfulFaresModItems;
import com.melririx.delightfulfares.init.DelightfulFaresModMenus;
import com.melririx.delightfulfares.init.DelightfulFaresModTabs;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod class the loader constructs; it hands every deferred register of init to the mod bus.
 */
@Mod("delightful_fares")
public class DelightfulFaresMod {
	public static final Logger LOGGER = LogManager.getLogger(DelightfulFaresMod.class);
	public static final String MODID = "delightful_fares";

	public DelightfulFaresMod(IEventBus modEventBus) {
		// Holders in these registers, such as the fluids the tea blocks read in their
		// constructors, only resolve after this attachment and the registry events that follow.
		DelightfulFaresModFluidTypes.REGISTRY.register(modEventBus);
		DelightfulFaresModFluids.REGISTRY.register(modEventBus);
		DelightfulFaresModBlocks.REGISTRY.register(modEventBus);
		DelightfulFaresModItems.REGISTRY.register(modEventBus);
		DelightfulFaresModBlockEntities.REGISTRY.register(modEventBus);
		DelightfulFaresModMenus.REGISTRY.register(modEventBus);
		DelightfulFaresModTabs.REGISTRY.register(modEventBus);
	}
}

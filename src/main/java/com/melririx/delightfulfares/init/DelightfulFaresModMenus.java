package com.melririx.delightfulfares.init;

import com.melririx.delightfulfares.world.inventory.KettleMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Menu type registry for the mod namespace; the client builds its menu from the kettle position
 * sent along when the menu opens.
 */
public class DelightfulFaresModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "delightful_fares");

	/**
	 * KettleMenu::new has to match the network factory's arguments: window id, inventory and the
	 * buffer carrying the kettle position sent by openMenu.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<KettleMenu>> KETTLE_MENU = REGISTRY.register("kettle_menu", () -> IMenuTypeExtension.create(KettleMenu::new));
}

/*
 * Subscribes on the client mod bus to attach the kettle menu's screen, and declares a callback for
 * screens to receive menu state updates.
 */
package com.melririx.delightfulfares.init;

import com.melririx.delightfulfares.client.gui.KettleMenuScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DelightfulFaresModScreens {
	/**
	 * This declares updateMenuState with an element type, a name and a state value; no
	 * implementation appears here.
	 */
	public interface ScreenAccessor {
		public void updateMenuState(int elementType, String name, Object elementState);
	}
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// It binds the kettle menu type to the KettleMenuScreen constructor, so the client builds
		// that screen when the menu opens.
		event.register(DelightfulFaresModMenus.KETTLE_MENU.get(), KettleMenuScreen::new);
	}
}

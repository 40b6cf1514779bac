/*
 * Client screen for the kettle menu. The constructor sets the panel size, init places the tank
 * widget relative to the panel, and renderBg draws the background texture behind the slots.
 */
package com.melririx.delightfulfares.client.gui;

import com.melririx.delightfulfares.util.FluidStackWidget;
import com.melririx.delightfulfares.world.inventory.KettleMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * The kettle's screen: the kettleui background and the tank drawn beside the container slots.
 */
public class KettleMenuScreen extends AbstractContainerScreen<KettleMenu> {
	private static final ResourceLocation TEXTURE = ResourceLocation.parse("delightful_fares:textures/screens/kettleui.png");

	public KettleMenuScreen(KettleMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// Set in the constructor because AbstractContainerScreen.init uses these sizes to center
		// the panel and compute leftPos and topPos.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	protected void init() {
		super.init();
		// Added after super.init so that leftPos and topPos are current; a resize rebuilds the
		// widgets and runs init again, so only one tank widget exists at a time. The tank area is
		// 16 by 34 pixels, at offset 118, 17 inside the panel.
		this.addRenderableWidget(new FluidStackWidget(this, this.menu.kettle.getFluidTank(), this.leftPos + 118, this.topPos + 17, 16, 34, null));
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// The texture size is declared as the panel size, so the whole file is mapped onto the 176
		// by 166 panel.
		guiGraphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}
}

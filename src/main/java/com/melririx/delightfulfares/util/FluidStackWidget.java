/*
 * Draws a rectangular gauge for a fluid tank, tiling the fluid's still texture in 16-pixel squares
 * from the bottom up to a height proportional to the fill level, tinted with the fluid's colour.
 * On hover it shows either the fluid name and amount over capacity or a fixed multi-line text. The
 * tank is read on every frame, so the gauge follows its contents without any update call.
 */
package com.melririx.delightfulfares.util;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FastColor;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.InventoryMenu;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public class FluidStackWidget  extends AbstractWidget {
    /**
     * Used only to reach the client font for tooltips.
     */
    private final Screen screen;
    private final FluidTank tank;
    /**
     * When null the tooltip is built from the tank; otherwise it is shown as given, one line per
     * newline-separated part.
     */
    @Nullable
    private final String tooltip;
    public FluidStackWidget(Screen screen, FluidTank tank, int x, int y, int width, int height, String tooltip) {
        super(x, y, width, height, Component.empty());
        this.screen = screen;
        this.tank = tank;
        this.tooltip = tooltip;
    }
    @Override
    public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderTooltip(guiGraphics, mouseX, mouseY);

        if (!tank.isEmpty()) {
            IClientFluidTypeExtensions props = IClientFluidTypeExtensions.of(tank.getFluid().getFluid());

            // Nothing is drawn if the block atlas texture is not a TextureAtlas.
            if (Minecraft.getInstance().getTextureManager().getTexture(InventoryMenu.BLOCK_ATLAS) instanceof TextureAtlas atlas) {
                TextureAtlasSprite sprite = atlas.getSprite(props.getStillTexture(tank.getFluid()));

                int color = props.getTintColor();
                // Splits the ARGB tint into 0 to 1 channel factors, so every blit below is
                // multiplied by the fluid colour until it is reset.
                RenderSystem.setShaderColor((float) FastColor.ARGB32.red(color) / 255, (float) FastColor.ARGB32.green(color) / 255, (float) FastColor.ARGB32.blue(color) / 255, (float) FastColor.ARGB32.alpha(color) / 255);
                RenderSystem.enableBlend();

                // Sprite pixel size divided by its UV span gives the full atlas size in pixels,
                // e.g. a 16-pixel sprite spanning 0.0625 of the atlas gives 256; blit needs it to
                // turn u0 and v0 into pixel offsets.
                final float atlasWidth = sprite.contents().width() / (sprite.getU1() - sprite.getU0());
                final float atlasHeight = sprite.contents().height() / (sprite.getV1() - sprite.getV0());

                // Draw variable height of fluid texture, modulo the Y height of the widget so any amount of fluid can be drawn with the proper texture (instead of being squished)
                int renderableHeight = tank.getFluidAmount() * this.getHeight() / tank.getCapacity();

                guiGraphics.pose().pushPose();
                // Places the first row in the widget's bottom 16 pixels; each later row moves up
                // by 16.
                guiGraphics.pose().translate(0, this.getHeight() - 16, 0);

                // For a half-full tank in a 52-pixel widget, renderableHeight is 26, giving two
                // rows: one of 16 and one of 10.
                for (int i = 0; i < Math.ceil((double) renderableHeight / 16); i++) {
                    int renderHeight = Math.min(16, renderableHeight - (16 * i));
                    // A partial row is pushed down by the missing pixels so it rests on the row
                    // below, and the sprite is sampled from the same offset; in the example the
                    // 10-pixel row gets yOffset 6.
                    final int yOffset = 16 - renderHeight;

                    // so any amount of fluid can be drawn with the proper texture (instead of being squished)
                    for (int j = 0; j < Math.ceil((double) this.getWidth() / 16); j++) {
                        // The last column is clipped to the remaining width, e.g. an 18-pixel
                        // widget gets columns of 16 and 2.
                        int renderWidth = Math.min(16, this.getWidth() - (16 * j));
                        guiGraphics.blit(InventoryMenu.BLOCK_ATLAS, this.getX() + 16 * j, this.getY() + yOffset, 0, sprite.getU0() * atlasWidth, sprite.getV0() * atlasHeight + yOffset, renderWidth, renderHeight, (int) atlasWidth, (int) atlasHeight);
                    }
                    guiGraphics.pose().translate(0, -16, 0);
                }

                // Restores the white tint so later drawing is not coloured, and popPose undoes the
                // row translations.
                RenderSystem.setShaderColor(1, 1, 1, 1);
                guiGraphics.pose().popPose();
            }
        }
    }

    /**
     * Adds nothing for narration.
     */
    @Override
    protected void updateWidgetNarration(NarrationElementOutput pNarrationElementOutput) {}

    public void renderTooltip(final GuiGraphics guiGraphics, final int mouseX, final int mouseY) {
        if (mouseHover(mouseX, mouseY, this.getX(), this.getY(), this.getWidth(), this.getHeight())) {
            final Font font = screen.getMinecraft().font;
            FormattedCharSequence[] tooltipText;
            if (this.tooltip == null) {
                tooltipText = new FormattedCharSequence[2];
                int amount;

                if (!tank.isEmpty()) {
                    tooltipText[0] = tank.getFluid().getHoverName().getVisualOrderText();
                    amount = tank.getFluidAmount();
                } else {
                    // An empty tank is named with the air block's translation and shows 0.
                    tooltipText[0] = Component.translatable("block.minecraft.air").getVisualOrderText();
                    amount = 0;
                }

                // Amounts are shown in millibuckets against the tank capacity.
                tooltipText[1] = Component.literal(amount + "mB / " + tank.getCapacity() + "mB").getVisualOrderText();
            } else {
                final String[] splits = this.tooltip.split("\n");
                tooltipText = new FormattedCharSequence[splits.length];
                for (int i = 0; i < splits.length; i++) {
                    tooltipText[i] = Component.literal(splits[i]).getVisualOrderText();
                }
            }
            guiGraphics.renderTooltip(font, Arrays.asList(tooltipText), mouseX, mouseY);
        }
    }

    private static boolean mouseHover(final int mouseX, final int mouseY, final int x, final int y, final int width, final int height) {
        // Bounds are inclusive on both sides.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }
}

// Stand-in for Minecraft's GuiGraphics: keeps a plain record of what it was asked to draw.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add("blit " + texture + " at " + x + "," + y + " from " + (int) u + "," + (int) v + " size " + width + "x" + height + " of " + textureWidth + "x" + textureHeight);
    }

    public void blit(ResourceLocation texture, int x, int y, int blitOffset, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(texture, x + (int) pose.last().pose().m30(), y + (int) pose.last().pose().m31(), u, v, width, height, textureWidth, textureHeight);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add("text " + text + " at " + x + "," + y);
        // The returned end x counts six per character here, unlike Minecraft, which measures the
        // text with the font.
        return x + text.length() * 6;
    }

    public void renderTooltip(Font font, List<? extends FormattedCharSequence> lines, int mouseX, int mouseY) {
        drawn.add("tooltip " + lines.stream().map(FormattedCharSequence::getString).collect(Collectors.joining(" | ")));
    }
}

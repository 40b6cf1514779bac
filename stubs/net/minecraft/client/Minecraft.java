// Stand-in for Minecraft's client: the level and player it shows, its font, textures and screen.
package net.minecraft.client;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    @Nullable
    public Level level;
    @Nullable
    public Player player;
    @Nullable
    public Screen screen;
    private final TextureManager textureManager = new TextureManager();

    public static Minecraft getInstance() { return INSTANCE; }

    public TextureManager getTextureManager() { return textureManager; }

    public Function<ResourceLocation, TextureAtlasSprite> getTextureAtlas(ResourceLocation location) { return ((TextureAtlas) textureManager.getTexture(location))::getSprite; }

    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
        // Screens are always sized 320 by 240 here, unlike Minecraft, which passes the window's
        // scaled width and height.
        if (screen != null) screen.init(this, 320, 240);
    }
}

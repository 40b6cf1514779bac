// Stand-in for Minecraft's TextureManager: an atlas for each texture location asked for.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();

    public AbstractTexture getTexture(ResourceLocation location) { return textures.computeIfAbsent(location, key -> new TextureAtlas()); }
}

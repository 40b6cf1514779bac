// Stand-in for Minecraft's TextureAtlas: 16x16 sprites laid out in a 256x256 grid in the order asked for.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas extends AbstractTexture {
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new LinkedHashMap<>();

    public TextureAtlasSprite getSprite(ResourceLocation name) {
        return sprites.computeIfAbsent(name, key -> new TextureAtlasSprite(new SpriteContents(key, 16, 16), sprites.size() % 16 / 16f, sprites.size() / 16 / 16f, 1 / 16f));
    }
}

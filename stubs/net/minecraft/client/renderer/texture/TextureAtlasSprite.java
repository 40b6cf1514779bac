// Stand-in for Minecraft's TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final SpriteContents contents;
    private final float u0, v0, size;

    TextureAtlasSprite(SpriteContents contents, float u0, float v0, float size) {
        this.contents = contents;
        this.u0 = u0;
        this.v0 = v0;
        this.size = size;
    }

    public SpriteContents contents() { return contents; }

    public float getU0() { return u0; }

    public float getU1() { return u0 + size; }

    public float getV0() { return v0; }

    public float getV1() { return v0 + size; }
}

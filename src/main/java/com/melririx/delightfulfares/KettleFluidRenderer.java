/*
 * Draws the fluid held by a kettle as a small box inside the block. render asks the level for the
 * block's fluid handler and reads tank 0. It turns the amount into a height and the client fluid
 * extensions into a sprite and tint, then calls renderFace for a top, a bottom and four sides,
 * each emitted twice with opposite winding and normal. Nothing is kept between frames; everything
 * is read from the capability at render time. Only the block entity's level and position are used,
 * so any block entity type it is registered for works.
 */
package com.melririx.delightfulfares;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.joml.Matrix4f;

public class KettleFluidRenderer implements BlockEntityRenderer<BlockEntity> {
    
    /**
     * Context is unused; the renderer holds no resources.
     */
    public KettleFluidRenderer(BlockEntityRendererProvider.Context context) {
    }
    
    @Override
    public void render(BlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
        if (blockEntity.getLevel() == null) return;
        
        // A null side asks for the handler without a direction.
        IFluidHandler fluidHandler = blockEntity.getLevel().getCapability(Capabilities.FluidHandler.BLOCK, 
            blockEntity.getBlockPos(), null);
        
        if (fluidHandler == null) return;
        
        // Only the first tank is drawn.
        FluidStack fluidStack = fluidHandler.getFluidInTank(0);
        // Empty stacks and non-positive amounts skip drawing entirely.
        if (fluidStack.isEmpty() || fluidStack.getAmount() <= 0) return;
        
        // Calculate fluid level based on amount (assuming max capacity)
        float maxCapacity = 1000f;
        // 1000 counts as a full tank, so 500 gives 0.5. Nothing clamps the result, so 2000 gives
        // 2.0.
        float fluidLevel = fluidStack.getAmount() / maxCapacity;
        
        // Always an 8x8 fluid patch in the center
        float fluidMinX = 0.25f; // 4 pixels from left (centered)
        // Together these give a footprint from 0.25 to 0.75 on both x and z, half the block width.
        float fluidMaxX = 0.75f; // 4 pixels from right (centered) 
        float fluidMinZ = 0.25f; // 4 pixels from front (centered)
        float fluidMaxZ = 0.75f; // 4 pixels from back (centered)
        
        // Always start at bottom
        float fluidMinY = 1f / 16f; // Bottom at 1/16
        // Top height in block units: 500 gives 1/16 + 0.5 * 5/16 = 3.5/16, and 1000 gives 6/16.
        float fluidMaxY = fluidMinY + (fluidLevel * (5f / 16f)); // Full tank rises 5/16
        
        // Get fluid properties
        IClientFluidTypeExtensions fluidType = IClientFluidTypeExtensions.of(fluidStack.getFluid().getFluidType());
        // Still texture, not flowing, for all faces.
        ResourceLocation stillTexture = fluidType.getStillTexture(fluidStack);
        
        // Fluid textures live in the block atlas, so the still texture is resolved there to a
        // sprite with atlas UV bounds.
        TextureAtlasSprite sprite = Minecraft.getInstance()
            .getTextureAtlas(InventoryMenu.BLOCK_ATLAS)
            .apply(stillTexture);
        
        // Tint is packed ARGB: each channel is shifted down, masked to 0-255 and scaled to 0-1.
        // For example, alpha 0x80 becomes about 0.5, and 0xFF becomes 1.0.
        int color = fluidType.getTintColor(fluidStack);
        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;
        float a = ((color >> 24) & 0xFF) / 255.0f;
        
        // Translucent buffer, so the tint's alpha blends with what lies behind.
        VertexConsumer buffer = bufferSource.getBuffer(RenderType.translucent());
        // Vertices go through the current pose, which positions them relative to the block.
        Matrix4f matrix = poseStack.last().pose();
        
        // The sprite occupies a sub-rectangle of the atlas; these spans turn a 0-1 fraction into
        // atlas UVs.
        float uScale = sprite.getU1() - sprite.getU0();
        float vScale = sprite.getV1() - sprite.getV0();
        
        // Scale UV mapping to fluid size
        float minU = sprite.getU0() + uScale * fluidMinX;
        // Top and bottom sample the middle half of the sprite, matching the 0.25-0.75 footprint,
        // as if a block-sized sprite were cut down.
        float maxU = sprite.getU0() + uScale * fluidMaxX;
        float minV = sprite.getV0() + vScale * fluidMinZ;
        float maxV = sprite.getV0() + vScale * fluidMaxZ;
        
        // For side faces, use V coordinates based on Y position
        float sideMinV = sprite.getV0() + vScale * ((16f - fluidMaxY * 16f) / 16f);
        // Side V is flipped against height because V grows downward in the texture, so a height y
        // maps to 1 - y. At 3.5/16, sideMinV sits at 0.78125 of the span and sideMaxV at 0.9375.
        float sideMaxV = sprite.getV0() + vScale * ((16f - fluidMinY * 16f) / 16f);
        
        // Fluid surface (top face), both windings
        renderFace(matrix, buffer, fluidMinX, fluidMaxX, fluidMaxY, fluidMaxY, fluidMinZ, fluidMaxZ, 
                   minU, maxU, minV, maxV, r, g, b, a, combinedLight, 0, 1, 0, true, false); // Top world-aligned
        // Each face is sent twice, once standard and once inverted with the opposite normal, so
        // the quad shows from inside and outside the box.
        renderFace(matrix, buffer, fluidMinX, fluidMaxX, fluidMaxY, fluidMaxY, fluidMinZ, fluidMaxZ, 
                   minU, maxU, minV, maxV, r, g, b, a, combinedLight, 0, -1, 0, true, true); // Top inverted
        
        // Add bottom face
        renderFace(matrix, buffer, fluidMinX, fluidMaxX, fluidMinY, fluidMinY, fluidMaxZ, fluidMinZ, 
                   minU, maxU, minV, maxV, r, g, b, a, combinedLight, 0, -1, 0, true, false); // Bottom world-aligned
        // Bottom passes z from max to min, the reverse of the top, which flips the standard quad's
        // winding for the downward normal.
        renderFace(matrix, buffer, fluidMinX, fluidMaxX, fluidMinY, fluidMinY, fluidMaxZ, fluidMinZ, 
                   minU, maxU, minV, maxV, r, g, b, a, combinedLight, 0, 1, 0, true, true); // Bottom inverted
        
        // Side faces (fluid surface sides)
        renderFace(matrix, buffer, fluidMinX, fluidMaxX, fluidMinY, fluidMaxY, fluidMaxZ, fluidMaxZ, 
                   minU, maxU, sideMinV, sideMaxV, r, g, b, a, combinedLight, 0, 0, 1, false, false); // Front
        // Front lies on z = 0.75 with normal +z; back, at z = 0.25, swaps the x order and uses
        // normal -z.
        renderFace(matrix, buffer, fluidMinX, fluidMaxX, fluidMinY, fluidMaxY, fluidMaxZ, fluidMaxZ, 
                   minU, maxU, sideMinV, sideMaxV, r, g, b, a, combinedLight, 0, 0, -1, false, true); // Front inverted
        renderFace(matrix, buffer, fluidMaxX, fluidMinX, fluidMinY, fluidMaxY, fluidMinZ, fluidMinZ, 
                   minU, maxU, sideMinV, sideMaxV, r, g, b, a, combinedLight, 0, 0, -1, false, false); // Back
        renderFace(matrix, buffer, fluidMaxX, fluidMinX, fluidMinY, fluidMaxY, fluidMinZ, fluidMinZ, 
                   minU, maxU, sideMinV, sideMaxV, r, g, b, a, combinedLight, 0, 0, 1, false, true); // Back inverted
        // Left at x = 0.25 runs z from min to max, while right at x = 0.75 runs it from max to
        // min, so each standard quad winds toward its own normal.
        renderFace(matrix, buffer, fluidMinX, fluidMinX, fluidMinY, fluidMaxY, fluidMinZ, fluidMaxZ, 
                   minU, maxU, sideMinV, sideMaxV, r, g, b, a, combinedLight, -1, 0, 0, false, false); // Left
        renderFace(matrix, buffer, fluidMinX, fluidMinX, fluidMinY, fluidMaxY, fluidMinZ, fluidMaxZ, 
                   minU, maxU, sideMinV, sideMaxV, r, g, b, a, combinedLight, 1, 0, 0, false, true); // Left inverted
        renderFace(matrix, buffer, fluidMaxX, fluidMaxX, fluidMinY, fluidMaxY, fluidMaxZ, fluidMinZ, 
                   minU, maxU, sideMinV, sideMaxV, r, g, b, a, combinedLight, 1, 0, 0, false, false); // Right
        renderFace(matrix, buffer, fluidMaxX, fluidMaxX, fluidMinY, fluidMaxY, fluidMaxZ, fluidMinZ, 
                   minU, maxU, sideMinV, sideMaxV, r, g, b, a, combinedLight, -1, 0, 0, false, true); // Right inverted
    }
    
    /**
     * Emits one quad. For top faces, y1/z1 and y2/z2 pair as opposite edges. For side faces, y1 is
     * the bottom and y2 the top. inverted reverses the vertex order.
     */
    private void renderFace(Matrix4f matrix, VertexConsumer buffer, 
                           float x1, float x2, float y1, float y2, float z1, float z2,
                           float u1, float u2, float v1, float v2, 
                           float r, float g, float b, float a, int light,
                           float normalX, float normalY, float normalZ, boolean isTopFace, boolean inverted) {
        
        // Packed light holds block light in the low 16 bits and sky light in the high 16 bits;
        // setUv2 takes them in that order.
        int blockLight = light & 0xFFFF;
        int skyLight = (light >> 16) & 0xFFFF;
        
        // Top faces keep y fixed and move between the z1 and z2 edges. Side faces move between y1
        // and y2, with each x end tied to its z.
        if (isTopFace) {
            if (inverted) {
                // Inverted order for top/bottom faces (parallel to ground)
                buffer.addVertex(matrix, x2, y1, z1)
                      .setColor(r, g, b, a)
                      .setUv(u2, v1)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
                
                // Inverted order walks the same four corners in the opposite direction, which
                // reverses the front side of the quad.
                buffer.addVertex(matrix, x2, y2, z2)
                      .setColor(r, g, b, a)
                      .setUv(u2, v2)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
                
                buffer.addVertex(matrix, x1, y2, z2)
                      .setColor(r, g, b, a)
                      .setUv(u1, v2)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
                
                buffer.addVertex(matrix, x1, y1, z1)
                      .setColor(r, g, b, a)
                      .setUv(u1, v1)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
            } else {
                // Standard order for top/bottom faces
                buffer.addVertex(matrix, x1, y1, z1)
                      .setColor(r, g, b, a)
                      .setUv(u1, v1)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
                
                buffer.addVertex(matrix, x1, y2, z2)
                      .setColor(r, g, b, a)
                      .setUv(u1, v2)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
                
                buffer.addVertex(matrix, x2, y2, z2)
                      .setColor(r, g, b, a)
                      .setUv(u2, v2)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
                
                buffer.addVertex(matrix, x2, y1, z1)
                      .setColor(r, g, b, a)
                      .setUv(u2, v1)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
            }
        } else {
            // Side quads put v1 at the top y2 and v2 at the bottom y1, matching sideMinV and
            // sideMaxV from render.
            if (inverted) {
                // Inverted order for side faces
                buffer.addVertex(matrix, x1, y2, z1)
                      .setColor(r, g, b, a)
                      .setUv(u1, v1)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
                
                buffer.addVertex(matrix, x2, y2, z2)
                      .setColor(r, g, b, a)
                      .setUv(u2, v1)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
                
                buffer.addVertex(matrix, x2, y1, z2)
                      .setColor(r, g, b, a)
                      .setUv(u2, v2)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
                
                buffer.addVertex(matrix, x1, y1, z1)
                      .setColor(r, g, b, a)
                      .setUv(u1, v2)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
            } else {
                // Standard order for side faces
                buffer.addVertex(matrix, x1, y1, z1)
                      .setColor(r, g, b, a)
                      .setUv(u1, v2)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
                
                // Standard side order runs bottom at x1, bottom at x2, top at x2, top at x1.
                buffer.addVertex(matrix, x2, y1, z2)
                      .setColor(r, g, b, a)
                      .setUv(u2, v2)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
                
                buffer.addVertex(matrix, x2, y2, z2)
                      .setColor(r, g, b, a)
                      .setUv(u2, v1)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
                
                buffer.addVertex(matrix, x1, y2, z1)
                      .setColor(r, g, b, a)
                      .setUv(u1, v1)
                      .setUv2(blockLight, skyLight)
                      .setNormal(normalX, normalY, normalZ);
            }
        }
    }
}

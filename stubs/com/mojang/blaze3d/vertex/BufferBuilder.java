// Stand-in for Mojang's BufferBuilder: keeps the vertices and colours it was given.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class BufferBuilder implements VertexConsumer {
    public final List<Vector3f> positions = new ArrayList<>();
    public final List<Vector4f> colors = new ArrayList<>();

    public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
        positions.add(pose.transformPosition(new Vector3f(x, y, z)));
        return this;
    }

    public VertexConsumer setColor(float red, float green, float blue, float alpha) {
        colors.add(new Vector4f(red, green, blue, alpha));
        return this;
    }

    /**
     * UV, light and normal calls store nothing here, unlike Mojang's BufferBuilder, which writes
     * them.
     */
    public VertexConsumer setUv(float u, float v) { return this; }

    public VertexConsumer setUv2(int u, int v) { return this; }

    public VertexConsumer setNormal(float x, float y, float z) { return this; }
}

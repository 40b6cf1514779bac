// Stand-in for Minecraft's Entity: a position and a look in a level.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public int tickCount;
    private final Level level;
    private double x, y, z;
    private float yRot, xRot;

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public Direction getDirection() { return Direction.fromYRot(yRot); }

    /**
     * Eyes sit a fixed 1.62 above the feet and partialTick is ignored, unlike Minecraft, which
     * uses the entity's eye height and interpolates.
     */
    public Vec3 getEyePosition(float partialTick) { return new Vec3(x, y + 1.62, z); }

    public Vec3 getViewVector(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}

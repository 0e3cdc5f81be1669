// Stand-in for the Minecraft server's Vec3D: a position.
package net.minecraft.server.v1_12_R1;

public class Vec3D {
    public final double x, y, z;

    public Vec3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}

// Stand-in for the Minecraft server's position packet: position (a, b, c), facing (d, e), the
// relative flags (f) and the teleport id (g).
package net.minecraft.server.v1_12_R1;

import java.util.Set;

public class PacketPlayOutPosition implements Packet {
    public double a, b, c;
    public float d, e;
    public Set<EnumPlayerTeleportFlags> f;
    public int g;

    public PacketPlayOutPosition(double x, double y, double z, float yaw, float pitch,
            Set<EnumPlayerTeleportFlags> flags, int id) {
        a = x;
        b = y;
        c = z;
        d = yaw;
        e = pitch;
        f = flags;
        g = id;
    }

    public enum EnumPlayerTeleportFlags {
        X, Y, Z, Y_ROT, X_ROT
    }
}

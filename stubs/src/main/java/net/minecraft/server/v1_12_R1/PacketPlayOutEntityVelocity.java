// Stand-in for the Minecraft server's velocity packet: entity id (a) and motion (b, c, d).
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutEntityVelocity implements Packet {
    public int a;
    public double b, c, d;

    public PacketPlayOutEntityVelocity(int id, double x, double y, double z) {
        a = id;
        b = x;
        c = y;
        d = z;
    }
}

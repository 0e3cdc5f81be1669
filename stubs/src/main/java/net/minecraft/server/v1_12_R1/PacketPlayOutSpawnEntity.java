// Stand-in for the Minecraft server's object spawn packet: id (a), position (c, d, e) and object
// type (k).
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutSpawnEntity implements Packet {
    public int a, k;
    public double c, d, e;

    public PacketPlayOutSpawnEntity(Entity entity, int type) {
        a = entity.getId();
        c = entity.locX;
        d = entity.locY;
        e = entity.locZ;
        k = type;
    }
}

// Stand-in for the Minecraft server's living entity spawn packet: id (a), position (d, e, f) and
// data watcher (m).
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutSpawnEntityLiving implements Packet {
    public int a;
    public double d, e, f;
    public DataWatcher m;

    public PacketPlayOutSpawnEntityLiving(EntityLiving entity) {
        a = entity.getId();
        d = entity.locX;
        e = entity.locY;
        f = entity.locZ;
        m = entity.getDataWatcher();
    }
}

// Stand-in for the Minecraft server's destroy packet: the ids of the entities (a).
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutEntityDestroy implements Packet {
    public int[] a;

    public PacketPlayOutEntityDestroy(int... ids) {
        a = ids;
    }
}

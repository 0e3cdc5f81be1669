// Stand-in for the packet a player sends on using an entity: the entity's id (a).
package net.minecraft.server.v1_12_R1;

public class PacketPlayInUseEntity implements Packet {
    public int a;

    public PacketPlayInUseEntity(int a) {
        this.a = a;
    }
}

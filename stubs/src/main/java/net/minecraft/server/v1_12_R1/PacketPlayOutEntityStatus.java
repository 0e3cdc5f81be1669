// Stand-in for the Minecraft server's entity status packet: the entity's id (a) and the status (b).
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutEntityStatus implements Packet {
    public int a;
    public byte b;

    public PacketPlayOutEntityStatus(Entity entity, byte b) {
        this.a = entity.getId();
        this.b = b;
    }
}

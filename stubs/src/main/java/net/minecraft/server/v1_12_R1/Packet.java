// Stand-in for the Minecraft server's Packet: the type that PlayerConnection.sendPacket takes.
package net.minecraft.server.v1_12_R1;

public interface Packet {
}

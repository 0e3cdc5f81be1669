// Stand-in for the Minecraft server's particle packet: particle (a), position (b, c, d), offsets
// (e, f, g), data (h), count (i) and long distance (j), written after construction.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutWorldParticles implements Packet {
    public EnumParticle a;
    public float b, c, d, e, f, g, h;
    public int i;
    public boolean j;
}

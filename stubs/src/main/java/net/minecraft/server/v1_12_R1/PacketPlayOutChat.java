// Stand-in for the Minecraft server's chat packet: the component (a) and its position (b).
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutChat implements Packet {
    public IChatBaseComponent a;
    public ChatMessageType b;

    public PacketPlayOutChat(IChatBaseComponent a) {
        this(a, ChatMessageType.SYSTEM);
    }

    public PacketPlayOutChat(IChatBaseComponent a, ChatMessageType b) {
        this.a = a;
        this.b = b;
    }
}

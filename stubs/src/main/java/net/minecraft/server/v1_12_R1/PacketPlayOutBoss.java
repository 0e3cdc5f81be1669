// Stand-in for the Minecraft server's boss bar packet: bar id (a), action (b), title (c) and
// progress from 0 to 1 (d), written after construction.
package net.minecraft.server.v1_12_R1;

import java.util.UUID;

public class PacketPlayOutBoss implements Packet {
    public UUID a;
    public Action b;
    public IChatBaseComponent c;
    public float d;

    public enum Action {
        ADD, REMOVE, UPDATE_PCT
    }
}

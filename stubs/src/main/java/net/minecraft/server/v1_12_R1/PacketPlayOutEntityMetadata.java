// Stand-in for the Minecraft server's metadata packet: entity id (a) and its data watcher (b).
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutEntityMetadata implements Packet {
    public int a;
    public DataWatcher b;

    public PacketPlayOutEntityMetadata(int id, DataWatcher watcher, boolean all) {
        a = id;
        b = watcher;
    }
}

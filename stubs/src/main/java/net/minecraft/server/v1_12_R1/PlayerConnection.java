// Stand-in for the Minecraft server's PlayerConnection: sends packets down the player's channel.
package net.minecraft.server.v1_12_R1;

public class PlayerConnection {
    public final NetworkManager networkManager;
    public EntityPlayer player;

    public PlayerConnection(EntityPlayer player, NetworkManager networkManager) {
        this.player = player;
        this.networkManager = networkManager;
    }

    public void sendPacket(Packet packet) {
        networkManager.channel.writeAndFlush(packet);
    }

    /** The pending teleport; A keeps the connection's tick (e) when it was sent. */
    public Vec3D teleportPos;
    public int teleportAwait, A, e;
    public boolean justTeleported;
    public double lastPosX, lastPosY, lastPosZ;
}

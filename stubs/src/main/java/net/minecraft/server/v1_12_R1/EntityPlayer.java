// Stand-in for the Minecraft server's EntityPlayer: its connection and the client's locale.
package net.minecraft.server.v1_12_R1;

public class EntityPlayer extends EntityHuman {
    public PlayerConnection playerConnection;
    public String locale = "en_us";

    public EntityPlayer(World world) {
        super(world);
        playerConnection = new PlayerConnection(this, new NetworkManager());
    }

    public void closeInventory() {
        activeContainer = defaultContainer;
    }
}

// Stand-in for the Minecraft server's EntityPlayer: its connection and the client's locale.
package net.minecraft.server.v1_12_R1;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;

public class EntityPlayer extends EntityHuman {
    public PlayerConnection playerConnection;
    public CraftPlayer bukkitEntity;
    public String locale = "en_us";

    public EntityPlayer(World world) {
        super(world);
        playerConnection = new PlayerConnection(this, new NetworkManager());
    }

    /** Closes the open container through the Bukkit player, as its inventory view. */
    public void closeInventory() {
        bukkitEntity.closeInventory();
    }
}

// Stand-in for the Minecraft server's WorldServer, the world handle that CraftWorld.getHandle gives.
package net.minecraft.server.v1_12_R1;

import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;

public class WorldServer extends World {
    public WorldServer(CraftWorld world) {
        super(world);
    }
}

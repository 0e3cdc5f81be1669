// Stand-in for the Minecraft server's EntityGhast.
package net.minecraft.server.v1_12_R1;

public class EntityGhast extends EntityLiving {
    public EntityGhast(World world) {
        super(world);
    }
}

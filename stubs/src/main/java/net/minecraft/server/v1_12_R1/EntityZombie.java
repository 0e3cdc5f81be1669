// Stand-in for the Minecraft server's EntityZombie.
package net.minecraft.server.v1_12_R1;

public class EntityZombie extends EntityLiving {
    public EntityZombie(World world) {
        super(world);
    }
}

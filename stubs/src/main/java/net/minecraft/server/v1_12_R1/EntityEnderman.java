// Stand-in for the Minecraft server's EntityEnderman.
package net.minecraft.server.v1_12_R1;

public class EntityEnderman extends EntityLiving {
    public EntityEnderman(World world) {
        super(world);
    }
}

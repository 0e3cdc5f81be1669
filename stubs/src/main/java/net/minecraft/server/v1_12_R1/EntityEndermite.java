// Stand-in for the Minecraft server's EntityEndermite.
package net.minecraft.server.v1_12_R1;

public class EntityEndermite extends EntityLiving {
    public EntityEndermite(World world) {
        super(world);
    }
}

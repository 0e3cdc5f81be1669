// Stand-in for the Minecraft server's EntityLiving.
package net.minecraft.server.v1_12_R1;

public class EntityLiving extends Entity {
    public EntityLiving(World world) {
        super(world);
    }
}

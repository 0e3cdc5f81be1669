// Stand-in for the Minecraft server's EntityIronGolem.
package net.minecraft.server.v1_12_R1;

public class EntityIronGolem extends EntityLiving {
    public EntityIronGolem(World world) {
        super(world);
    }
}

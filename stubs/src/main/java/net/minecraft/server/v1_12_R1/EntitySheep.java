// Stand-in for the Minecraft server's EntitySheep.
package net.minecraft.server.v1_12_R1;

public class EntitySheep extends EntityLiving {
    public EntitySheep(World world) {
        super(world);
    }
}

// Stand-in for the Minecraft server's EntityEnderDragon.
package net.minecraft.server.v1_12_R1;

public class EntityEnderDragon extends EntityLiving {
    public EntityEnderDragon(World world) {
        super(world);
    }
}

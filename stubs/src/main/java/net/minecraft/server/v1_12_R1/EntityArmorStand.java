// Stand-in for the Minecraft server's EntityArmorStand.
package net.minecraft.server.v1_12_R1;

public class EntityArmorStand extends EntityLiving {
    public EntityArmorStand(World world) {
        super(world);
    }
}

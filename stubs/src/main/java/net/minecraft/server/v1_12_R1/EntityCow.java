// Stand-in for the Minecraft server's cow, an animal with nothing of its own.
package net.minecraft.server.v1_12_R1;

public class EntityCow extends EntityLiving {
    public EntityCow(World world) {
        super(world);
    }
}

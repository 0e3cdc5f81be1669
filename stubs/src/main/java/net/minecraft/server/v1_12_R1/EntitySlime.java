// Stand-in for the Minecraft server's EntitySlime.
package net.minecraft.server.v1_12_R1;

public class EntitySlime extends EntityLiving {
    public EntitySlime(World world) {
        super(world);
    }
}

// Stand-in for the Minecraft server's EntityHuman.
package net.minecraft.server.v1_12_R1;

public class EntityHuman extends EntityLiving {
    public EntityHuman(World world) {
        super(world);
    }

    /** The open container; the player's own inventory when none other is open. */
    public Object defaultContainer = new Object(), activeContainer = defaultContainer;
}

// Stand-in for the Minecraft server's Entity: an id from one counter, its world and position.
package net.minecraft.server.v1_12_R1;

public class Entity {
    private static int entityCount;
    private final int id = ++entityCount;
    public World world;
    public double locX, locY, locZ;
    public float yaw, pitch;

    public Entity(World world) {
        this.world = world;
    }

    public int getId() {
        return id;
    }
}

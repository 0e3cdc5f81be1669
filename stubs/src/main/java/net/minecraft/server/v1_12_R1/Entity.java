// Stand-in for the Minecraft server's Entity: an id from one counter, its world and position, the
// save and load of its NBT.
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

    /** Writes the entity's tags into the compound (it has none of its own here) and gives it back. */
    public NBTTagCompound save(NBTTagCompound nbt) {
        return nbt;
    }

    /** Loads the entity's tags from the compound. */
    public void f(NBTTagCompound nbt) {
    }
}

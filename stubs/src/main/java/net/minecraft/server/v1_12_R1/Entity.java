// Stand-in for the Minecraft server's Entity: an id from one counter, its world and position, the
// save and load of its NBT.
package net.minecraft.server.v1_12_R1;

public class Entity {
    private static int entityCount;
    private final int id = ++entityCount;
    public World world;
    public double locX, locY, locZ;
    public float yaw, pitch;
    public String customName;
    public boolean customNameVisible, invisible, noGravity, invulnerable;
    private final DataWatcher datawatcher = new DataWatcher(this);

    public Entity(World world) {
        this.world = world;
    }

    public int getId() {
        return id;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public void setCustomNameVisible(boolean visible) {
        customNameVisible = visible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void setPosition(double x, double y, double z) {
        locX = x;
        locY = y;
        locZ = z;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        setPosition(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public DataWatcher getDataWatcher() {
        return datawatcher;
    }

    /** Writes the entity's tags into the compound (it has none of its own here) and gives it back. */
    public NBTTagCompound save(NBTTagCompound nbt) {
        return nbt;
    }

    /** Loads the entity's tags from the compound. */
    public void f(NBTTagCompound nbt) {
    }
}

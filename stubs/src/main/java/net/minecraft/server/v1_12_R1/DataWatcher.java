// Stand-in for the Minecraft server's DataWatcher: the watched data of an entity, read from it.
package net.minecraft.server.v1_12_R1;

public class DataWatcher {
    public final Entity entity;

    public DataWatcher(Entity entity) {
        this.entity = entity;
    }
}

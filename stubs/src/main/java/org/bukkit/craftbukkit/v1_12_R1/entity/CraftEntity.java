// Stand-in for CraftBukkit's entity: the Bukkit view of a server entity (its handle), whose
// position and world live in the handle.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.Entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.EntityType;

public class CraftEntity implements org.bukkit.entity.Entity {
    protected final CraftServer server;
    protected final Entity entity;
    private final EntityType type;

    public CraftEntity(CraftServer server, Entity entity, EntityType type) {
        this.server = server;
        this.entity = entity;
        this.type = type;
    }

    public Entity getHandle() {
        return entity;
    }

    @Override
    public int getEntityId() {
        return entity.getId();
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public World getWorld() {
        return entity.world.getWorld();
    }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), entity.locX, entity.locY, entity.locZ, entity.yaw, entity.pitch);
    }

    @Override
    public boolean teleport(Location location) {
        entity.world = ((CraftWorld) location.getWorld()).getHandle();
        entity.locX = location.getX();
        entity.locY = location.getY();
        entity.locZ = location.getZ();
        entity.yaw = location.getYaw();
        entity.pitch = location.getPitch();
        return true;
    }

    @Override
    public double getHeight() {
        // Every entity, chickens and cows included, is 1.8 high here; CraftBukkit reports the
        // handle's own height.
        return 1.8;
    }
}

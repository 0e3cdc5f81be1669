// Stand-in for CraftBukkit's world: its entities, and per column a biome and a highest block that
// a caller may set (plains at height 64 unless set); chickens and cows spawned in it.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_12_R1.EntityChicken;
import net.minecraft.server.v1_12_R1.EntityCow;
import net.minecraft.server.v1_12_R1.WorldServer;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CraftWorld implements World {
    private final CraftServer server;
    private final String name;
    private final WorldServer handle = new WorldServer(this);
    private final Map<Long, Biome> biomes = new HashMap<>();
    private final Map<Long, Integer> heights = new HashMap<>();

    public CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public WorldServer getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<Entity> getEntities() {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : server.entities) {
            if (entity.getWorld() == this) list.add(entity);
        }
        return list;
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<>();
        for (Entity entity : getEntities()) {
            if (entity instanceof Player) list.add((Player) entity);
        }
        return list;
    }

    @Override
    public Chunk getChunkAt(int x, int z) {
        // Each call makes a new Chunk with nothing loaded, so two calls for one chunk give
        // different objects.
        return new Chunk(this, x, z);
    }

    private static long column(int x, int z) {
        return ((long) x << 32) | (z & 0xFFFFFFFFL);
    }

    @Override
    public Biome getBiome(int x, int z) {
        return biomes.getOrDefault(column(x, z), Biome.PLAINS);
    }

    @Override
    public void setBiome(int x, int z, Biome biome) {
        biomes.put(column(x, z), biome);
    }

    @Override
    public int getHighestBlockYAt(int x, int z) {
        // Columns never set report 64 with no terrain behind it, where CraftBukkit reads the
        // height from the loaded chunk.
        return heights.getOrDefault(column(x, z), 64);
    }

    public void setHighestBlockYAt(int x, int z, int y) {
        heights.put(column(x, z), y);
    }

    /** A chicken, or a cow for any other type, at the location, added to the server's entities. */
    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        CraftEntity entity = new CraftEntity(server, type == EntityType.CHICKEN ? new EntityChicken(handle) : new EntityCow(handle), type);
        entity.teleport(location);
        server.entities.add(entity);
        return entity;
    }
}

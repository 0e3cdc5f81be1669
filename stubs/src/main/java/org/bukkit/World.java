// Stand-in for Bukkit's World interface: the members the plugin calls.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Bukkit's World has far more methods; this stub declares eight.
 */
public interface World {
    String getName();

    List<Player> getPlayers();

    List<Entity> getEntities();

    Chunk getChunkAt(int x, int z);

    Biome getBiome(int x, int z);

    void setBiome(int x, int z, Biome biome);

    int getHighestBlockYAt(int x, int z);

    Entity spawnEntity(Location location, EntityType type);
}

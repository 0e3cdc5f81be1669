// Stand-in for Bukkit's Biome: a few of the 1.12 biomes.
package org.bukkit.block;

public enum Biome {
    PLAINS, DESERT, FOREST, OCEAN
}

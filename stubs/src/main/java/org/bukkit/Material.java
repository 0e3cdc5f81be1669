// Stand-in for Bukkit's Material: the 1.12 materials that the plugin and its tests use.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT
}

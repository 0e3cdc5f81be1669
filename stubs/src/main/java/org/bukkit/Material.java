// Stand-in for Bukkit's Material: the 1.12 materials that the plugin and its tests use.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, WOOL, STAINED_GLASS, STAINED_GLASS_PANE, FIREWORK, FIREWORK_CHARGE, MONSTER_EGG, ARROW
}

// Stand-in for Bukkit's EntityType: the entity types the plugin and its tests use.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, PIG, CHICKEN, COW
}

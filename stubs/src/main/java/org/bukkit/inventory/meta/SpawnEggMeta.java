// Stand-in for Bukkit's SpawnEggMeta: the type of entity a spawn egg spawns.
package org.bukkit.inventory.meta;

import org.bukkit.entity.EntityType;

public class SpawnEggMeta extends ItemMeta {
    private EntityType spawnedType;

    public EntityType getSpawnedType() {
        return spawnedType;
    }

    public void setSpawnedType(EntityType type) {
        spawnedType = type;
    }
}

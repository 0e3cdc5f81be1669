/*
 * Reads and sets which entity type a spawn egg item spawns, through the meta held by a
 * MetaBuilder. Each accessor calls validateInit and then casts the shared meta to SpawnEggMeta.
 * build returns that meta with the type applied.
 */
package me.arvin.lib.builder.item;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SpawnEggMeta;

public class SpawnEggMetaBuilder extends MetaBuilder {

    public SpawnEggMetaBuilder() {
    }

    public SpawnEggMetaBuilder(ItemStack itemStack) {
        super(itemStack);
    }

    public SpawnEggMetaBuilder(ItemBuilder itemBuilder) {
        super(itemBuilder);
    }

    /**
     * Shares the other builder's meta and item builder, so a generic builder can be handled as a
     * spawn egg builder without copying.
     */
    protected SpawnEggMetaBuilder(MetaBuilder builder) {
        super();
        meta = builder.meta;
        itemBuilder = builder.itemBuilder;
    }

    private SpawnEggMeta getMeta() {
        return (SpawnEggMeta) this.meta;
    }

    public EntityType getSpawnedType() {
        validateInit();
        return getMeta().getSpawnedType();
    }

    public SpawnEggMetaBuilder setSpawnedType(EntityType type) {
        validateInit();
        getMeta().setSpawnedType(type);
        return this;
    }

    @Override
    public SpawnEggMeta build() {
        return (SpawnEggMeta) super.build();
    }
}

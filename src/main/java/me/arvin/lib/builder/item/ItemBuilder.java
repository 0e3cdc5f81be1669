package me.arvin.lib.builder.item;

import me.arvin.lib.enums.AMaterial;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Builder for an item stack. build() gives the builder's own stack, not a copy.
 */
public class ItemBuilder {

    private final ItemStack item;

    ItemBuilder(ItemStack item) {
        this.item = item;
    }

    public ItemBuilder(Material material) {
        this(new ItemStack(material));
    }

    /**
     * Starts from the running server's item for the material, with its colour's data value
     * before 1.13.
     */
    public ItemBuilder(AMaterial material) {
        this(material.parseItem());
    }

    public ItemBuilder withDurability(int durability) {
        item.setDurability((short) durability);
        return this;
    }

    public MetaBuilder buildMeta() {
        return new MetaBuilder(this);
    }

    public ItemStack build() {
        return item;
    }
}

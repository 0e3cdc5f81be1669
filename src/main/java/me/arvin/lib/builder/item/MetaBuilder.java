package me.arvin.lib.builder.item;

import java.util.List;

import me.arvin.lib.util.TextUtil;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builder for an item's meta. It works on a copy of the meta, which build() and item() write
 * back to the item.
 */
public class MetaBuilder {

    protected ItemMeta meta;
    protected ItemBuilder itemBuilder;

    /**
     * Leaves the builder without a meta, so every accessor throws until a subclass sets one.
     */
    public MetaBuilder() {
    }

    public MetaBuilder(ItemStack itemStack) {
        this(new ItemBuilder(itemStack));
    }

    public MetaBuilder(ItemBuilder itemBuilder) {
        this.itemBuilder = itemBuilder;
        meta = itemBuilder.build().getItemMeta();
    }

    /**
     * Throws IllegalStateException while the builder has no meta.
     */
    protected void validateInit() {
        if (meta == null) {
            throw new IllegalStateException("The builder has no item meta");
        }
    }

    public ItemMeta build() {
        validateInit();
        itemBuilder.build().setItemMeta(meta);
        return meta;
    }

    /**
     * Writes the meta back and leads to the item's builder.
     */
    public ItemBuilder item() {
        build();
        return itemBuilder;
    }

    /**
     * Reads the display name ("name") and lore ("lore") where the section has them.
     */
    public MetaBuilder fromConfig(ConfigurationSection section, boolean translateColors) {
        validateInit();
        if (section.contains("name")) {
            String name = section.getString("name");
            meta.setDisplayName(translateColors ? TextUtil.translate(name) : name);
        }
        if (section.contains("lore")) {
            List<String> lore = section.getStringList("lore");
            meta.setLore(translateColors ? TextUtil.translate(lore) : lore);
        }
        return this;
    }

    public ConfigurationSection toConfig(ConfigurationSection section) {
        validateInit();
        if (meta.hasDisplayName()) {
            section.set("name", meta.getDisplayName());
        }
        if (meta.hasLore()) {
            section.set("lore", meta.getLore());
        }
        return section;
    }
}

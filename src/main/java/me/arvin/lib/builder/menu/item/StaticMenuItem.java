package me.arvin.lib.builder.menu.item;

import java.util.List;

import me.arvin.lib.builder.menu.icon.IconAttribute;

import org.bukkit.inventory.ItemStack;

/**
 * A MenuItem with a fixed name, icon and lore and no attribute.
 */
public class StaticMenuItem extends MenuItem {

    public StaticMenuItem(String displayName, ItemStack icon, List<String> lore) {
        super(displayName, icon, lore, null);
    }

    public StaticMenuItem(String displayName, ItemStack icon) {
        super(displayName, icon, (IconAttribute) null);
    }
}

/*
 * Pairs a menu with the inventory it opened. MenuListener uses the inventory's holder to find the
 * VinMenu from any inventory event.
 */
package me.arvin.lib.builder.menu.menu;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Ties an opened inventory to the VinMenu it shows.
 */
public class MenuHolder implements InventoryHolder {
    private final VinMenu menu;
    private final Inventory inventory;

    public MenuHolder(VinMenu menu, Inventory inventory) {
        this.menu = menu;
        this.inventory = inventory;
    }

    public VinMenu getMenu() {
        return menu;
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }
}

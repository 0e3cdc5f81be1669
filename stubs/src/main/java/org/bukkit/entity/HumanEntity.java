// Stand-in for Bukkit's HumanEntity: a player as the holder and viewer of inventories.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends Entity, InventoryHolder {
    InventoryView getOpenInventory();

    void openInventory(Inventory inventory);

    void closeInventory();
}

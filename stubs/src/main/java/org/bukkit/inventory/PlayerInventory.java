// Stand-in for Bukkit's PlayerInventory: 36 storage slots, 4 armour slots and the off hand (40).
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
    private int heldItemSlot;

    public PlayerInventory() {
        super(41);
        storageSize = 36;
    }

    public ItemStack getItemInMainHand() {
        // Nothing here changes the held slot, so the main hand is always slot 0.
        return orAir(contents[heldItemSlot]);
    }

    public void setItemInMainHand(ItemStack item) {
        contents[heldItemSlot] = item;
    }

    public ItemStack getItemInOffHand() {
        return orAir(contents[40]);
    }

    public void setItemInOffHand(ItemStack item) {
        contents[40] = item;
    }

    private static ItemStack orAir(ItemStack item) {
        return item != null ? item : new ItemStack(Material.AIR);
    }
}

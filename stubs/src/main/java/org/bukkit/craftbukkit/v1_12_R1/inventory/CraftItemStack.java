// Stand-in for CraftBukkit's CraftItemStack: copies a Bukkit item into a server item.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack {
    public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack original) {
        return new net.minecraft.server.v1_12_R1.ItemStack(original.getType().name(), original.getAmount(), original.getDurability());
    }
}

// Stand-in for Bukkit's ItemStack: type, amount, durability and a meta that is copied in and out,
// of the kind its material takes.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.FireworkEffectMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SpawnEggMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /** Every material of the stand-in stacks to 64, air to nothing. */
    public int getMaxStackSize() {
        return type == Material.AIR ? 0 : 64;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public boolean hasItemMeta() {
        // Any meta once set counts here, even an empty one; Bukkit treats an empty meta as none,
        // which also changes isSimilar.
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        if (meta != null) {
            return meta.clone();
        }
        switch (type) {
            case FIREWORK:
                return new FireworkMeta();
            case FIREWORK_CHARGE:
                return new FireworkEffectMeta();
            case MONSTER_EGG:
                return new SpawnEggMeta();
            default:
                return new ItemMeta();
        }
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        // This always succeeds; Bukkit returns false for a meta that does not fit the material.
        return true;
    }

    public boolean isSimilar(ItemStack o) {
        return o != null && o.type == type && o.durability == durability && Objects.equals(o.meta, meta);
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta == null ? null : meta.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }
}

/*
 * Maps a few coloured blocks to the running server's material. On servers older than 1.13 it uses
 * the legacy material name and sets the data value as the item's durability. On newer servers it
 * uses the constant's own name.
 */
package me.arvin.lib.enums;

import me.arvin.lib.reflection.minecraft.Minecraft;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Materials by their 1.13 names, with the legacy material and colour data value used before 1.13.
 */
public enum AMaterial {
    RED_WOOL("WOOL", 14),
    GREEN_WOOL("WOOL", 13),
    GRAY_STAINED_GLASS_PANE("STAINED_GLASS_PANE", 7),
    GREEN_STAINED_GLASS("STAINED_GLASS", 13),
    RED_STAINED_GLASS("STAINED_GLASS", 14),
    WHITE_STAINED_GLASS("STAINED_GLASS", 0),
    WHITE_STAINED_GLASS_PANE("STAINED_GLASS_PANE", 0);

    /**
     * Read once, when the class loads, from the running server's version.
     */
    private static final boolean LEGACY = Minecraft.VERSION.olderThan(Minecraft.Version.v1_13_R1);
    private final String legacy;
    private final short data;

    AMaterial(String legacy, int data) {
        this.legacy = legacy;
        this.data = (short) data;
    }

    public Material parseMaterial() {
        // GREEN_WOOL gives WOOL on 1.12 and GREEN_WOOL on 1.13. valueOf throws if the server has
        // no such name.
        return Material.valueOf(LEGACY ? legacy : name());
    }

    public ItemStack parseItem() {
        ItemStack item = new ItemStack(parseMaterial());
        if (LEGACY) {
            item.setDurability(data);
        }
        return item;
    }
}

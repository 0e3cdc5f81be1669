/*
 * MenuItem variant built around an IconAttribute, whose final icon passes through the attribute's
 * getFinalIcon hook. Each constructor hands its arguments to super and then sets them again, so
 * the name and lore end up stored as given rather than pre-translated; getDisplayName still
 * applies colour translation when read.
 */
package me.arvin.lib.builder.menu.icon;

import java.util.Arrays;
import java.util.List;

import me.arvin.lib.builder.menu.item.MenuItem;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class IconBuilder extends MenuItem {

        public IconBuilder(IconAttribute c) {
                super(c);
                setIconAttribute(c);
        }

        public IconBuilder(ItemStack i, IconAttribute c) {
                super(i, c);
                setIcon(i);
                setIconAttribute(c);
        }

        public IconBuilder(String dn, ItemStack i, IconAttribute c) {
                super(dn, i, c);
                setDisplayName(dn);
                setIcon(i);
                setIconAttribute(c);
        }

        public IconBuilder(String dn, ItemStack i, List<String> l, IconAttribute c) {
                super(dn, i, l, c);
                setDisplayName(dn);
                setIcon(i);
                setLore(l);
                setIconAttribute(c);
        }

        public IconBuilder(String dn, ItemStack i, IconAttribute c, String... l) {
                // Routes to the List-based super constructor, which translates the lore before
                // setLore below replaces it with the raw list.
                super(dn, i, Arrays.asList(l), c);
                setDisplayName(dn);
                setIcon(i);
                setLore(Arrays.asList(l));
                setIconAttribute(c);
        }

	/**
	 * Like MenuItem, this works on a copy of the icon and fills the placeholders with the player.
	 * A missing icon falls back to dirt.
	 */
	@Override
        public ItemStack getFinalIcon(Player player) {
                ItemStack i = getIcon() != null ? getIcon().clone() : new ItemStack(Material.DIRT);
                // setNameAndLore edits i in place and returns it, so when the attribute returns
                // null the fallback i already carries the filled name and lore.
                ItemStack s = getIconAttribute().getFinalIcon(setNameAndLore(player, i, getDisplayName(), getLore()));
                return s != null ? s : i;
        }
}

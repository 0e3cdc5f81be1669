/*
 * One entry in a menu: a display name, icon, lore, an optional IconAttribute, whether clicks are
 * cancelled (true unless changed) and a click sound (PLING unless changed). getFinalIcon renders a
 * per-player copy of the icon with placeholders filled in, and onItemClick hands the click to the
 * attribute when one is set.
 */
package me.arvin.lib.builder.menu.item;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.arvin.lib.Main;
import me.arvin.lib.builder.menu.event.ItemClickEvent;
import me.arvin.lib.builder.menu.icon.IconAttribute;
import me.arvin.lib.sound.SoundList;
import me.arvin.lib.util.TextUtil;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuItem {

	private String displayName;
	private ItemStack icon;
	private List<String> lore;
	private IconAttribute attribute;
	private boolean cancelclick = true;
	private SoundList clicksound = SoundList.PLING;

	public MenuItem(IconAttribute c) {
		this.attribute = c;
	}

	public MenuItem(ItemStack i) {
		this.icon = i;
	}

	public MenuItem(ItemStack i, IconAttribute c) {
		this.icon = i;
		this.attribute = c;
	}

	public MenuItem(String displayName, ItemStack icon, IconAttribute c) {
		// This constructor translates colours with TextUtil, while the varargs one uses
		// Main.get().translateColor and skips null values.
		this.displayName = TextUtil.translate(displayName);
		this.icon = icon;
		this.attribute = c;
	}

	public MenuItem(String displayName, ItemStack icon, List<String> lore, IconAttribute c) {
		this.displayName = TextUtil.translate(displayName);
		this.icon = icon;
		this.lore = TextUtil.translate(lore);
		this.attribute = c;
	}

	public MenuItem(String displayName, ItemStack icon, IconAttribute c, String... lore) {
		if (displayName != null) this.displayName = Main.get().translateColor(displayName);
		this.icon = icon;
		if (lore != null) this.lore = TextUtil.translate(Arrays.asList(lore));
		this.attribute = c;
	}

	public MenuItem() {}

	public String getDisplayName() {
		if (displayName != null) {
			// Translation runs on every read, so names stored raw through setDisplayName still
			// come out coloured.
			return Main.get().translateColor(displayName);
		}
		return null;
	}

	public void setDisplayName(String d) {
		this.displayName = d;
	}

	public ItemStack getIcon() {
		return icon;
	}

	public void setIcon(ItemStack i) {
		this.icon = i;
	}

	public IconAttribute getIconAttribute() {
		return attribute;
	}

	public void setIconAttribute(IconAttribute c) {
		attribute = c;
	}

	public void setCancelClick(boolean b) {
		cancelclick = b;
	}

	public boolean cancelClick() {
		return cancelclick;
	}

	public SoundList getClickSound() {
		return clicksound;
	}

	public void setClickSound(SoundList sound) {
		clicksound = sound;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> l) {
		this.lore = l;
	}

	public ItemStack getFinalIcon(Player player) {
		// The icon must be non-null here; cloning keeps setNameAndLore's in-place edits off the
		// stored icon.
		return setNameAndLore(player, getIcon().clone(), getDisplayName(), getLore());
	}

	public void onItemClick(ItemClickEvent e) {
		// Without an attribute the click does nothing here, though subclasses override this.
		if (attribute != null) attribute.onClick(e);
	}

	public static ItemStack setNameAndLore(ItemStack itemStack, String displayName, List<String> lore) {
		// Passes null as the player, so placeholders are filled without a player context.
		return setNameAndLore(null, itemStack, displayName, lore);
	}

	public static ItemStack setNameAndLore(Player p, ItemStack itemStack, String displayName, List<String> lore) {
		// A null stack is returned as null with nothing changed.
		if (itemStack != null) {
			HashMap<String, Object> ph = TextUtil.getPlaceholder(p);

			ItemMeta meta = itemStack.getItemMeta();
			if (displayName != null) {
				displayName = TextUtil.placeholder(ph, displayName);
				meta.setDisplayName(displayName);
			}
			// A null or empty lore leaves the item's existing lore as it is.
			if (lore != null && !lore.isEmpty()) {
				lore = TextUtil.placeholder(ph, lore);
				meta.setLore(lore);
			}
			// Bukkit's getItemMeta returns a copy, so edits take effect only when the meta is set
			// back.
			itemStack.setItemMeta(meta);
		}
		return itemStack;
	}
}

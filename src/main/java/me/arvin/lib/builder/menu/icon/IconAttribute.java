/*
 * Per-icon behaviour: a required click handler plus a hook that may rewrite the rendered stack,
 * returned unchanged by default.
 */
package me.arvin.lib.builder.menu.icon;

import me.arvin.lib.builder.menu.event.ItemClickEvent;

import org.bukkit.inventory.ItemStack;

public abstract class IconAttribute {
        
	public ItemStack getFinalIcon(ItemStack i) {
		return i;
	}

	public abstract void onClick(ItemClickEvent e);
}

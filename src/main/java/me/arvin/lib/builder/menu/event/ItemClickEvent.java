/*
 * Wraps one Bukkit inventory click on a VinMenu, capturing the clicker, click type, cursor item,
 * clicked item and slot, and carries flags that a click handler sets to say what should happen
 * next. The navigation setters (go back, close, reopen, update) partly exclude each other: setting
 * one to true clears the others it lists, while setting one to false leaves the rest as they were.
 */
package me.arvin.lib.builder.menu.event;

import me.arvin.lib.builder.menu.menu.VinMenu;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ItemClickEvent {

	private Player player;
	private ClickType type;
	private ItemStack cursor, clicked;
	private VinMenu menu;
	private int slot;
	private boolean cancel = false;
	private boolean goBack = false;
	private boolean close = false;
	private boolean update = false;
	private boolean reopen = false;

	/**
	 * The clicker is cast to Player, so a non-player HumanEntity would throw ClassCastException;
	 * the item references are taken once, here.
	 */
	public ItemClickEvent(InventoryClickEvent e, VinMenu menu) {
		this.menu = menu;
		this.player = (Player) e.getWhoClicked();
		this.type = e.getClick();
		this.cursor = e.getCursor();
		this.clicked = e.getCurrentItem();
		this.slot = e.getSlot();
	}

	public VinMenu getMenu() {
		return menu;
	}

	public Player getPlayer() {
		return player;
	}

	public ClickType getClick() {
		return type;
	}

	public ItemStack getCursor() {
		return cursor;
	}

	public ItemStack getClicked() {
		return clicked;
	}

	public int getSlot() {
		return slot;
	}

	public boolean willCancel() {
		return cancel;
	}

	public void setWillCancel(boolean b) {
		this.cancel = b;
	}

	public boolean willGoBack() {
		return goBack;
	}

	/**
	 * Going back clears close and update but leaves reopen untouched, so a reopen set earlier
	 * stays true alongside it.
	 */
	public void setWillGoBack(boolean goBack) {
		this.goBack = goBack;
		if (goBack) {
			close = false;
			update = false;
		}
	}

	public boolean willClose() {
		return close;
	}

	/**
	 * Close is the only outcome that clears all three others, so whichever navigation setter runs
	 * last with true usually wins.
	 */
	public void setWillClose(boolean close) {
		this.close = close;
		if (close) {
			reopen = false;
			goBack = false;
			update = false;
		}
	}

	public boolean willReopen() {
		return reopen;
	}

	public void setWillReopen(boolean reopen) {
		this.reopen = reopen;
		if (reopen) {
			close = false;
			goBack = false;
			update = false;
		}
	}

	public boolean willUpdate() {
		return update;
	}

	/**
	 * For example, setWillReopen(true) then setWillUpdate(true) leaves only update true.
	 */
	public void setWillUpdate(boolean update) {
		this.update = update;
		if (update) {
			reopen = false;
			goBack = false;
			close = false;
		}
	}
}

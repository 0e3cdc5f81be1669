/*
 * Routes inventory events to menus. One shared instance is registered with a plugin. On each click
 * or close it checks whether the inventory's holder is a MenuHolder. If so, it passes the event,
 * or the closing player, to that holder's VinMenu. Inventories held by anything else are ignored.
 */
package me.arvin.lib.builder.menu;

import me.arvin.lib.builder.menu.menu.MenuHolder;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;

/**
 * Hands the clicks and the closing of a menu's inventory view to that menu.
 */
public class MenuListener implements Listener {
    private static final MenuListener INSTANCE = new MenuListener();
    private Plugin plugin;

    public static MenuListener getInstance() {
        return INSTANCE;
    }

    /**
     * Compares by identity with the plugin from the latest register call.
     */
    public boolean isRegistered(Plugin plugin) {
        return plugin == this.plugin;
    }

    public void register(Plugin plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
        // Only the latest plugin is remembered. Registering under another plugin adds the listener
        // again under that plugin.
        this.plugin = plugin;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        InventoryHolder holder = e.getInventory().getHolder();
        if (holder instanceof MenuHolder) {
            ((MenuHolder) holder).getMenu().onInventoryClick(e);
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        InventoryHolder holder = e.getInventory().getHolder();
        if (holder instanceof MenuHolder) {
            ((MenuHolder) holder).getMenu().MenuCloseEvent((Player) e.getPlayer());
        }
    }
}

/*
 * Bukkit plugin main class, and enabling it runs no setup.
 */
package me.arvin.lib.builder.item;

import org.bukkit.plugin.java.JavaPlugin;

public class ItemBuilderPlugin extends JavaPlugin {

    @Override
    public void onEnable() {

    }
}

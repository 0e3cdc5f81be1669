// Stand-in for Bukkit's Plugin interface: the members the plugin calls on another plugin.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
    Server getServer();

    PluginDescriptionFile getDescription();

    boolean isEnabled();
}

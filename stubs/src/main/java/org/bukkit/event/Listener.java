// Stand-in for Bukkit's Listener: a marker for classes with @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}

// Stand-in for Bukkit's Event: the base of every event passed to PluginManager.callEvent.
package org.bukkit.event;

public abstract class Event {
}

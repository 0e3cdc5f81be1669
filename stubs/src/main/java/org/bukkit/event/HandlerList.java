// Stand-in for Bukkit's HandlerList, the list a custom event names for its type; the stand-in
// plugin manager finds handlers by the listeners' methods, so it holds nothing.
package org.bukkit.event;

public class HandlerList {
}

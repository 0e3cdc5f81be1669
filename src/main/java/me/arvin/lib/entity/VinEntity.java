/*
 * Contract for showing and removing an entity for one player.
 */
package me.arvin.lib.entity;

import org.bukkit.entity.Player;

public interface VinEntity {
    public boolean display(Player p);
    public boolean destroy(Player p);
}

/*
 * Remembers the last VinMenu recorded for each player, keyed by UUID in one static map shared by
 * every caller, and can reopen it. The Player overloads only extract the UUID and delegate.
 * Setting a menu again replaces the previous one.
 */
package me.arvin.lib.builder.menu.player;

import java.util.HashMap;
import java.util.UUID;

import me.arvin.lib.builder.menu.menu.VinMenu;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerMenu {
    /**
     * One entry per UUID, so a later setLastestMenu call overwrites the earlier menu for that
     * player.
     */
    private static HashMap<UUID, VinMenu> menucache = new HashMap<>();

    public static void setLastestMenu(Player p, VinMenu menu){
        setLastestMenu(p.getUniqueId(), menu);
    }

    public static void setLastestMenu(UUID id, VinMenu menu){
        menucache.put(id, menu);
    }

    public static VinMenu getLastestMenu(Player p){
        return getLastestMenu(p.getUniqueId());
    }

    public static VinMenu getLastestMenu(UUID id){
        return menucache.get(id);
    }

    /**
     * Reads the map directly; when nothing was stored for this player it silently does nothing.
     */
    public static void openLastestMenu(Player p){
        VinMenu menu = menucache.get(p.getUniqueId());
        if (menu != null){
            menu.open(p);
        }
    }

    public static void openLastestMenu(UUID id){
        openLastestMenu(Bukkit.getPlayer(id));
    }
}

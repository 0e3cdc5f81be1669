package me.arvin.lib.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class LocationUtil {

    /**
     * The players of the location's world within the given distance of it.
     */
    public static List<Player> getNearbyPlayer(Location l, int distance) {
        List<Player> list = new ArrayList<>();
        for (Player p : l.getWorld().getPlayers()) {
            if (p.getLocation().distance(l) <= distance) {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * The entity with this id within the range of the location, or null.
     */
    public static Entity getEntityByID(Location l, int id, int range) {
        for (Entity e : l.getWorld().getEntities()) {
            if (e.getEntityId() == id && e.getLocation().distance(l) <= range) {
                return e;
            }
        }
        return null;
    }
}

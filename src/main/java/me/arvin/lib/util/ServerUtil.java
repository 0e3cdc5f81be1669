package me.arvin.lib.util;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ServerUtil {

    /**
     * Get all online players
     * @return all online players
     */
    public static Collection<Player> getOnlinePlayers() {
        // The copy is a snapshot that the caller may change without touching the server's own
        // player collection.
        Collection<Player> list = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers()) {
            list.add(p);
        }
        return list;
    }

    /**
     * Check if a plugin is exist
     * @param name : plugin name
     * @return true if the plugin does exist or it will return false
     */
    public static boolean isPluginExist(String name) {
        if (Bukkit.getServer().getPluginManager().getPlugin(name) != null) {
            return true;
        }
        return false;
    }

    /**
     * Check if the plugin is exist and enabled
     * @param name : plugin name
     * @return true if the plugin is exist and it is enabled
     */
    public static boolean isPluginExistEnabled(String name) {
        boolean exist = isPluginExist(name);
        // The && stops before the second lookup when the plugin is absent, so isEnabled is never
        // called on null.
        if(exist && Bukkit.getServer().getPluginManager().getPlugin(name).isEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Convert a normal day, hour, min and second time to tick time on Minecraft
     * @param day : day
     * @param hour : hour
     * @param minute : minute
     * @param second : second
     * @return Minecraft tick time
     */
    public static int convertToTick(int day, int hour, int minute, int second) {
        // Twenty ticks make one second, so each unit is scaled by 20: a day is 1728000 ticks, an
        // hour 72000, a minute 1200. Zero or negative fields add nothing. One day and one hour
        // give 1800000. Above about 1242 days the int result wraps.
        int tick = 0;
        if(day > 0) {
            tick = tick + (day*1728000);
        }
        if(hour > 0) {
            tick = tick + (hour*72000);
        }
        if(minute > 0) {
            tick = tick + (minute*1200);
        }
        if(second > 0) {
            tick = tick + (second*20);
        }
        return tick;
    }
}

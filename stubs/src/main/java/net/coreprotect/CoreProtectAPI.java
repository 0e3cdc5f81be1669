// Stand-in for CoreProtect's API: keeps the entries logged through it while the plugin is enabled.
package net.coreprotect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CoreProtectAPI {
    private final Plugin plugin;
    /**
     * Settable in this stub, unlike CoreProtect, whose APIVersion is fixed by the plugin.
     */
    public int version = 6;
    public final List<List<Object>> entries = new ArrayList<>();

    CoreProtectAPI(Plugin plugin) {
        this.plugin = plugin;
    }

    public boolean isEnabled() {
        return plugin.isEnabled();
    }

    public int APIVersion() {
        return version;
    }

    public boolean logChat(Player player, String message) {
        return log("chat", player.getName(), message);
    }

    public boolean logCommand(Player player, String command) {
        return log("command", player.getName(), command);
    }

    public boolean logPlacement(String user, Location location, int id, byte data) {
        return log("placement", user, location, id, data);
    }

    public boolean logPlacement(String user, Location location, Material type, byte data) {
        return log("placement", user, location, type, data);
    }

    public boolean logRemoval(String user, Location location, int id, byte data) {
        return log("removal", user, location, id, data);
    }

    public boolean logRemoval(String user, Location location, Material type, byte data) {
        return log("removal", user, location, type, data);
    }

    /**
     * Entries go to this in-memory list instead of CoreProtect's database, and nothing is logged
     * while the plugin is disabled.
     */
    private boolean log(Object... entry) {
        return isEnabled() && entries.add(Arrays.asList(entry));
    }
}

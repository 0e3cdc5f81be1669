// Stand-in for CraftBukkit's server: worlds, players, plugins, events and the scheduler's ticks;
// not a game. new CraftServer() becomes Bukkit.getServer() and has a world named "world".
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer implements Server {
    private final Map<String, CraftWorld> worlds = new LinkedHashMap<>();
    private final Map<UUID, CraftPlayer> players = new LinkedHashMap<>();
    /** Every entity in every world, players included. */
    public final List<CraftEntity> entities = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public CraftServer() {
        Bukkit.setServer(this);
        createWorld("world");
    }

    public CraftWorld createWorld(String name) {
        CraftWorld world = new CraftWorld(this, name);
        worlds.put(name, world);
        return world;
    }

    public CraftWorld getWorld(String name) {
        // Lookup is case-sensitive here, so "World" gives null; CraftBukkit lowercases names and
        // would find "world".
        return worlds.get(name);
    }

    /** Loads and enables every plugin whose plugin.yml is on the classpath. */
    public void loadPlugins() throws IOException, ReflectiveOperationException {
        // Plugins come from each plugin.yml resource the class loader sees, not from jars in a
        // plugins folder, and each is enabled before the next one loads.
        for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
            try (InputStream in = url.openStream()) {
                pluginManager.enablePlugin(pluginManager.loadPlugin(new PluginDescriptionFile(in)));
            }
        }
    }

    public void tick() {
        scheduler.mainThreadHeartbeat();
    }

    /** A player joins at the world's spawn (0, 64, 0) and PlayerJoinEvent is fired. */
    public CraftPlayer join(String name) {
        EntityPlayer handle = new EntityPlayer(getWorld("world").getHandle());
        handle.locY = 64;
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        CraftPlayer player = new CraftPlayer(this, handle, name, id);
        players.put(id, player);
        entities.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getUniqueId());
        entities.remove(player);
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(players.values());
    }

    @Override
    public Player getPlayer(UUID id) {
        return players.get(id);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // There is no size check: CraftBukkit rejects a chest size that is not a multiple of 9,
        // but this builds any size.
        return new Inventory(owner, size, title);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size) {
        return createInventory(owner, size, "Chest");
    }
}

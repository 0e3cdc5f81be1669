/*
 * Starts the library when the server enables the plugin. It stores the plugin and the channel
 * injector in static fields that the rest of the code reads through get() and injector(). It
 * registers the listeners and injects the packet handler into each player already online.
 */
package me.arvin.lib;

import me.arvin.lib.event.ChickenPopEggListener;
import me.arvin.lib.event.PlayerFeedAnimalListenerPacket;
import me.arvin.lib.holo.Hologram;
import me.arvin.lib.packetlistener.ChannelInjector;
import me.arvin.lib.packetlistener.PacketListenerAPI;
import me.arvin.lib.packetlistener.PacketListenerEvent;
import me.arvin.lib.util.TextUtil;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class, named in plugin.yml. It joins the parts that nothing else starts.
 */
public class Main extends JavaPlugin {

    private static Main instance;
    private static ChannelInjector injector;

    public static Main get() {
        return instance;
    }

    public static ChannelInjector injector() {
        return injector;
    }

    @Override
    public void onEnable() {
        // Set before anything else, so get() is non-null for the rest of onEnable.
        instance = this;
        getServer().getPluginManager().registerEvents(new Hologram(), this);
        injector = new ChannelInjector(new PacketListenerAPI());
        // Players online at enable time have already joined, so they are injected here. The
        // injector has to be created before this loop.
        for (Player p : getServer().getOnlinePlayers()) {
            injector.addChannel(p);
        }
        getServer().getPluginManager().registerEvents(new PacketListenerEvent(), this);
        getServer().getPluginManager().registerEvents(new ChickenPopEggListener(), this);
        new PlayerFeedAnimalListenerPacket();
    }

    /**
     * Translates the '&' colour codes.
     */
    public String translateColor(String s) {
        return TextUtil.translate(s);
    }
}

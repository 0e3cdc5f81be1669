package me.arvin.lib;

import java.util.ArrayList;
import java.util.List;

import io.netty.channel.embedded.EmbeddedChannel;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * One stand-in server per test run, with the plugins of plugin.yml loaded and enabled as the host
 * does.
 */
public final class TestServer {

    private static CraftServer server;

    public static synchronized CraftServer get() {
        if (server == null) {
            server = new CraftServer();
            try {
                server.loadPlugins();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public static CraftPlayer join(String name) {
        return get().join(name);
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) get().tick();
    }

    /**
     * The packets of the given type that left the player's channel since the last call.
     */
    public static <T> List<T> packets(Player player, Class<T> type) {
        EmbeddedChannel channel = (EmbeddedChannel) ((CraftPlayer) player).getHandle().playerConnection.networkManager.channel;
        List<T> list = new ArrayList<>();
        for (Object packet; (packet = channel.readOutbound()) != null; ) {
            if (type.isInstance(packet)) list.add(type.cast(packet));
        }
        return list;
    }
}

package me.arvin.lib.packetlistener.handler;

import org.bukkit.plugin.Plugin;

/**
 * Sees each packet sent to and received from an injected player once added through
 * PacketListenerAPI; made with the plugin it belongs to.
 */
public abstract class PacketHandler {

    private final Plugin plugin;

    public PacketHandler(Plugin plugin) {
        this.plugin = plugin;
    }

    public abstract void onSend(SentPacket packet);

    public abstract void onReceive(ReceivedPacket packet);
}

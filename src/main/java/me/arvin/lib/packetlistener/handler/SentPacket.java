package me.arvin.lib.packetlistener.handler;

import org.bukkit.event.Cancellable;

/**
 * A packet sent to a player.
 */
public class SentPacket extends HandledPacket {

    public SentPacket(Object player, Object packet, Cancellable cancellable) {
        super(player, packet, cancellable);
    }
}

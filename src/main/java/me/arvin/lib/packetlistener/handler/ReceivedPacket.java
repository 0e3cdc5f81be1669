package me.arvin.lib.packetlistener.handler;

import org.bukkit.event.Cancellable;

/**
 * A packet received from a player.
 */
public class ReceivedPacket extends HandledPacket {

    public ReceivedPacket(Object player, Object packet, Cancellable cancellable) {
        super(player, packet, cancellable);
    }
}

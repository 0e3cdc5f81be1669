/*
 * Send and receive hooks, each given player, packet and a Cancellable, returning an object.
 */
package me.arvin.lib.packetlistener;

import org.bukkit.event.Cancellable;

public interface IPacketListener {
    Object onPacketSend(Object player, Object packet, Cancellable cancellable);
    Object onPacketReceive(Object player, Object packet, Cancellable cancellable);
}

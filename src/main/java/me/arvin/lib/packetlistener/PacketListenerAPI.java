/*
 * Passes each packet to the registered PacketHandlers. Each call wraps the player, the packet and
 * the cancel flag in a SentPacket or ReceivedPacket. It gives that to each handler in the order
 * they were added, then returns the packet unchanged.
 */
package me.arvin.lib.packetlistener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.arvin.lib.packetlistener.handler.PacketHandler;
import me.arvin.lib.packetlistener.handler.ReceivedPacket;
import me.arvin.lib.packetlistener.handler.SentPacket;

import org.bukkit.event.Cancellable;

/**
 * The IPacketListener that the channel injector calls: hands each packet to every handler added
 * and gives the packet back to be passed on.
 */
public class PacketListenerAPI implements IPacketListener {

    /**
     * Static and copy-on-write, so handlers added while packets flow are seen without locking, and
     * iteration never throws on a concurrent add.
     */
    private static final List<PacketHandler> handlers = new CopyOnWriteArrayList<>();

    public static void addPacketHandler(PacketHandler handler) {
        handlers.add(handler);
    }

    @Override
    public Object onPacketSend(Object player, Object packet, Cancellable cancellable) {
        SentPacket sent = new SentPacket(player, packet, cancellable);
        for (PacketHandler handler : handlers) {
            handler.onSend(sent);
        }
        // The same object is returned, so handlers can cancel the packet but can't replace it.
        return packet;
    }

    @Override
    public Object onPacketReceive(Object player, Object packet, Cancellable cancellable) {
        ReceivedPacket received = new ReceivedPacket(player, packet, cancellable);
        for (PacketHandler handler : handlers) {
            handler.onReceive(received);
        }
        return packet;
    }
}

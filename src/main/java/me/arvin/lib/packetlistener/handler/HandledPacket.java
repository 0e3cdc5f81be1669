package me.arvin.lib.packetlistener.handler;

import me.arvin.lib.reflection.resolver.FieldResolver;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * A packet handed to the handlers with the player it goes to or comes from. A cancelled packet is
 * not delivered.
 */
public abstract class HandledPacket {

    private final Object player;
    private final Object packet;
    private final Cancellable cancellable;

    HandledPacket(Object player, Object packet, Cancellable cancellable) {
        this.player = player;
        this.packet = packet;
        this.cancellable = cancellable;
    }

    public Player getPlayer() {
        return (Player) player;
    }

    /**
     * The packet's class name, such as PacketPlayOutEntityStatus.
     */
    public String getPacketName() {
        return packet.getClass().getSimpleName();
    }

    /**
     * The value of the packet's int (or smaller whole number) field of that name.
     */
    public int getPacketValueInt(String field) throws IllegalAccessException {
        return new FieldResolver(packet.getClass()).resolveSilent(field).getInt(packet);
    }

    public void setCancelled(boolean cancel) {
        cancellable.setCancelled(cancel);
    }
}

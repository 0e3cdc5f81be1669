/*
 * Hooks a player's Netty channel. addChannel reaches the channel through the player's connection
 * and network manager, then inserts a duplex handler named arvinlib_listener before
 * packet_handler. removeChannel removes it by that name. The handler passes each outgoing and
 * incoming packet to the IPacketListener with a fresh Cancel flag. It forwards the object the
 * listener returns, or drops it if the flag was set.
 */
package me.arvin.lib.packetlistener;

import io.netty.channel.Channel;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import me.arvin.lib.enums.ClassList;
import me.arvin.lib.reflection.Reflection;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Puts a handler before "packet_handler" in a player's network channel that calls the
 * IPacketListener for each packet sent to and received from that player, and takes it out again.
 */
public class ChannelInjector {

    private static final String NAME = "arvinlib_listener";

    private final IPacketListener listener;

    public ChannelInjector(IPacketListener listener) {
        this.listener = listener;
    }

    public void addChannel(Player player) {
        try {
            // addBefore throws if a handler with this name already exists or packet_handler is
            // missing. Adding twice for one player therefore only prints an error.
            getChannel(player).pipeline().addBefore("packet_handler", NAME, new Handler(player));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeChannel(Player player) {
        try {
            // remove throws NoSuchElementException when the handler is absent. That case is also
            // only printed.
            getChannel(player).pipeline().remove(NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Channel getChannel(Player player) throws ReflectiveOperationException {
        // Walks playerConnection, then networkManager, then channel. getField finds public fields
        // only.
        Object connection = ClassList.Entity_Player.toClass().getField("playerConnection").get(Reflection.getNMSPlayer(player));
        Object networkManager = ClassList.Connection.toClass().getField("networkManager").get(connection);
        return (Channel) networkManager.getClass().getField("channel").get(networkManager);
    }

    private class Handler extends ChannelDuplexHandler {

        private final Player player;

        Handler(Player player) {
            this.player = player;
        }

        @Override
        public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
            // Each packet gets a new flag, so cancelling one packet doesn't carry over to the
            // next.
            Cancel cancel = new Cancel();
            // The listener may return a different object, and that object is what gets written.
            msg = listener.onPacketSend(player, msg, cancel);
            if (!cancel.cancelled) {
                super.write(ctx, msg, promise);
            }
        }

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
            Cancel cancel = new Cancel();
            msg = listener.onPacketReceive(player, msg, cancel);
            if (!cancel.cancelled) {
                super.channelRead(ctx, msg);
            }
        }
    }

    private static class Cancel implements Cancellable {

        private boolean cancelled;

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void setCancelled(boolean cancel) {
            cancelled = cancel;
        }
    }
}

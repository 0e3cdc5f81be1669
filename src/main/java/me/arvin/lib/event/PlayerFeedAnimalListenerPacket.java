/*
 * The constructor registers a packet handler that inspects outgoing PacketPlayOutEntityStatus
 * packets. When field b is 18, it looks up the entity whose id is in field a within 10 blocks of
 * the receiving player. It then fires a PlayerFeedAnimalEvent for that player and entity. Received
 * packets are ignored.
 */
package me.arvin.lib.event;

import me.arvin.lib.Main;
import me.arvin.lib.packetlistener.PacketListenerAPI;
import me.arvin.lib.packetlistener.handler.PacketHandler;
import me.arvin.lib.packetlistener.handler.ReceivedPacket;
import me.arvin.lib.packetlistener.handler.SentPacket;
import me.arvin.lib.util.LocationUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerFeedAnimalListenerPacket {

    public PlayerFeedAnimalListenerPacket() {
        PacketListenerAPI.addPacketHandler(new PacketHandler(Main.get()) {
            @Override
            public void onSend(final SentPacket packet) {
                final Player p = packet.getPlayer();
                if (packet.getPacketName().equals("PacketPlayOutEntityStatus") && p != null) {
                    try {
                        // Field b holds the status value and field a holds the entity id; other
                        // status values pass through untouched.
                        if (packet.getPacketValueInt("b") == 18) {
                            final int id = packet.getPacketValueInt("a");
                            final Entity animal = LocationUtil.getEntityByID(p.getLocation(), id, 10);
                            final PlayerFeedAnimalEvent event = new PlayerFeedAnimalEvent(p, animal);
                            Bukkit.getServer().getPluginManager().callEvent(event);
                            // The event's cancelled state is copied onto the packet, so a
                            // cancelling listener keeps this packet from reaching this player.
                            packet.setCancelled(event.isCancelled());
                        }
                    } catch (Exception e) {
                        // If a field lookup throws, the error is printed and the packet keeps its
                        // current cancelled state.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onReceive(ReceivedPacket packet) {
            }
        });
    }
}

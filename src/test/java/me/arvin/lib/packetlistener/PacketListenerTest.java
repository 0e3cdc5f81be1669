/*
 * Registers one packet handler through PacketListenerAPI and drives a joined player's connection
 * both ways. Two outgoing entity-status packets go through Reflection.sendPacket, and two incoming
 * use-entity packets are written into the embedded Netty channel. The handler records each packet
 * of that player and cancels those whose watched field is 3, so only the value-2 packet of each
 * direction may arrive. Quitting the player must then leave packet_handler as the pipeline's only
 * entry.
 */
package me.arvin.lib.packetlistener;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.netty.channel.embedded.EmbeddedChannel;

import me.arvin.lib.Main;
import me.arvin.lib.TestServer;
import me.arvin.lib.packetlistener.handler.HandledPacket;
import me.arvin.lib.packetlistener.handler.PacketHandler;
import me.arvin.lib.packetlistener.handler.ReceivedPacket;
import me.arvin.lib.packetlistener.handler.SentPacket;
import me.arvin.lib.reflection.Reflection;

import net.minecraft.server.v1_12_R1.NetworkManager;
import net.minecraft.server.v1_12_R1.PacketPlayInUseEntity;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityStatus;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class PacketListenerTest {

    @Test
    void handlerSeesAndCancelsPacketsBothWaysUntilThePlayerQuits() {
        CraftPlayer p = TestServer.join("listened");
        NetworkManager manager = p.getHandle().playerConnection.networkManager;
        List<String> seen = new ArrayList<>();
        PacketListenerAPI.addPacketHandler(new PacketHandler(Main.get()) {
            @Override
            public void onSend(SentPacket packet) {
                see(packet, "b");
            }

            @Override
            public void onReceive(ReceivedPacket packet) {
                see(packet, "a");
            }

            private void see(HandledPacket packet, String field) {
                // The handler is registered for all players, so packets of other joined players
                // are ignored here.
                if (packet.getPlayer() != p) return;
                try {
                    int value = packet.getPacketValueInt(field);
                    // The packet is recorded before the cancel decision, so cancelled packets
                    // still appear in seen.
                    seen.add(packet.getPacketName() + value);
                    packet.setCancelled(value == 3);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        Reflection.sendPacket(p, new PacketPlayOutEntityStatus(p.getHandle(), (byte) 2));
        Reflection.sendPacket(p, new PacketPlayOutEntityStatus(p.getHandle(), (byte) 3));
        List<PacketPlayOutEntityStatus> sent = TestServer.packets(p, PacketPlayOutEntityStatus.class);
        assertEquals(1, sent.size());
        assertEquals(2, sent.get(0).b);
        EmbeddedChannel channel = (EmbeddedChannel) manager.channel;
        // Inbound packets run through the pipeline, and manager.received collects only those the
        // handler let through.
        channel.writeInbound(new PacketPlayInUseEntity(2), new PacketPlayInUseEntity(3));
        assertEquals(1, manager.received.size());
        assertEquals(2, ((PacketPlayInUseEntity) manager.received.get(0)).a);
        assertEquals(Arrays.asList("PacketPlayOutEntityStatus2", "PacketPlayOutEntityStatus3",
                "PacketPlayInUseEntity2", "PacketPlayInUseEntity3"), seen);

        TestServer.get().quit(p);
        assertEquals(Arrays.asList("packet_handler"), new ArrayList<>(channel.pipeline().toMap().keySet()));
    }
}

/*
 * Checks the particle packets the library builds and who receives them. It covers sendParticles
 * for a single player, then ParticleUtil's timed halo and its one-shot and timed triple circles
 * around a spot with one player inside reach and one outside. Packet fields are compared as text
 * through of(), and positions separately.
 */
package me.arvin.lib.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.arvin.lib.TestServer;
import me.arvin.lib.enums.ParticleEnum;
import net.minecraft.server.v1_12_R1.EnumParticle;
import net.minecraft.server.v1_12_R1.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;
import org.junit.jupiter.api.Test;

class ParticleTest {

    private static List<PacketPlayOutWorldParticles> sent(Player p) {
        return TestServer.packets(p, PacketPlayOutWorldParticles.class);
    }

    /** Particle, colour, data, count and long distance of a packet. */
    private static String of(PacketPlayOutWorldParticles k) {
        return k.a + " " + k.e + " " + k.f + " " + k.g + " " + k.h + " " + k.i + " " + k.j;
    }

    @Test
    void packetsCarryParticlePositionAndColour() {
        Player p = TestServer.join("sparkViewer");
        // The colour 255, 0, 51 becomes offsets 1.0, 0.0 and 0.2, each component divided by 255,
        // while data 1 and count 4 pass through.
        ParticleEffect.sendParticles(p, ParticleEnum.FLAME, 1.5, 2, 3, 255, 0, 51, 1, 4, false);
        PacketPlayOutWorldParticles k = sent(p).get(0);
        assertEquals("FLAME 1.0 0.0 0.2 1.0 4 false", of(k));
        assertEquals("1.5 2.0 3.0", k.b + " " + k.c + " " + k.d);
        // With data 0 the colour offsets are sent as zeros too; TestServer.packets hands back only
        // packets since its previous call, so get(0) is this second packet.
        ParticleEffect.sendParticles(p, ParticleEnum.FLAME, 1.5, 2, 3, 255, 0, 51, 0, 4, false);
        assertEquals("FLAME 0.0 0.0 0.0 0.0 4 false", of(sent(p).get(0)));
    }

    @Test
    void haloAndCirclesReachNearbyPlayersUntilTheirEnd() {
        Location l = new Location(TestServer.get().getWorld("world"), -3000, 64, 0);
        Player near = TestServer.join("haloNear"), far = TestServer.join("haloFar");
        near.teleport(l.clone().add(20, 0, 0));
        // near stands 20 blocks from the centre and far 26, so the reach of every effect below
        // lies between them.
        far.teleport(l.clone().add(26, 0, 0));

        BukkitTask halo = ParticleUtil.playHalo(l, 1, true, 255, 0, 0);
        TestServer.tick(20);
        assertTrue(halo.isCancelled());
        List<PacketPlayOutWorldParticles> packets = sent(near);
        assertEquals(10, packets.size());
        assertEquals("REDSTONE 1.0 0.0 0.0 1.0 8 true", of(packets.get(0)));
        // The first halo point sits 1 degree round a circle of radius 0.4, 2.1 blocks above the
        // centre.
        assertEquals((float) (l.getX() + Math.sin(Math.toRadians(1)) * 0.4), packets.get(0).b);
        assertEquals((float) (l.getY() + 2.1), packets.get(0).c);
        assertEquals((float) (l.getZ() + Math.cos(Math.toRadians(1)) * 0.4), packets.get(0).d);

        // Without a duration, every packet is sent at once, before any tick runs.
        ParticleUtil.playTripleCircle(l, true, 0, 255, 0);
        packets = sent(near);
        assertEquals(1080, packets.size());
        assertEquals("REDSTONE 0.0 1.0 0.0 1.0 5 true", of(packets.get(0)));

        BukkitTask circles = ParticleUtil.playTripleCircle(l, 1, true, 0, 0, 255);
        TestServer.tick(21);
        assertTrue(circles.isCancelled());
        packets = sent(near);
        assertEquals(60, packets.size());
        assertEquals("REDSTONE 0.0 0.0 1.0 1.0 15 false", of(packets.get(0)));
        assertEquals(0, sent(far).size());
    }
}

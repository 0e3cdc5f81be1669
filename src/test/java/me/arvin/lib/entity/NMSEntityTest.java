/*
 * For each NMSEntityList type, shows an NMSEntity to one player and checks the spawn packet's
 * entity class and position. Displaying again after setPosition resends a spawn with the same id
 * at the new place. destroy sends a destroy packet only to a player who was shown the entity.
 */
package me.arvin.lib.entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.arvin.lib.TestServer;
import me.arvin.lib.enums.NMSEntityList;
import net.minecraft.server.v1_12_R1.Packet;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_12_R1.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class NMSEntityTest {

    private static PacketPlayOutSpawnEntityLiving spawned(Player p) {
        return TestServer.packets(p, PacketPlayOutSpawnEntityLiving.class).get(0);
    }

    @Test
    void eachTypeShownMovedAndDestroyedForItsViewer() {
        Player p = TestServer.join("entityViewer"), other = TestServer.join("entityOther");
        Location l = new Location(TestServer.get().getWorld("world"), 5, 70, -5);
        for (NMSEntityList type : NMSEntityList.values()) {
            NMSEntity entity = new NMSEntity(l, type);
            assertTrue(entity.display(p));
            PacketPlayOutSpawnEntityLiving spawn = spawned(p);
            assertEquals(type.toClass(), spawn.m.entity.getClass());
            assertArrayEquals(new double[]{5, 70, -5}, new double[]{spawn.d, spawn.e, spawn.f});

            // Moving by (1, 2, 3) from (5, 70, -5) gives (6, 72, -2), and the entity id in field a
            // stays the same.
            entity.setPosition(l.clone().add(1, 2, 3));
            entity.display(p);
            PacketPlayOutSpawnEntityLiving moved = spawned(p);
            assertEquals(spawn.a, moved.a);
            assertArrayEquals(new double[]{6, 72, -2}, new double[]{moved.d, moved.e, moved.f});

            // For a player who never saw the entity, destroy returns false and sends no packet at
            // all.
            assertFalse(entity.destroy(other));
            assertEquals(0, TestServer.packets(other, Packet.class).size());
            assertTrue(entity.destroy(p));
            // The type's name labels the assertion, so a failure shows which type broke.
            assertArrayEquals(new int[]{spawn.a}, TestServer.packets(p, PacketPlayOutEntityDestroy.class).get(0).a,
                    type.name());
        }
    }
}

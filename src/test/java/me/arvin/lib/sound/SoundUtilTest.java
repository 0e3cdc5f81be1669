/*
 * Checks that a location sound reaches a player 5 blocks away but not one 5.5 away, that a player
 * sound reaches only that player, and the 1.12 and 1.13 keys of SoundList entries.
 */
package me.arvin.lib.sound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import me.arvin.lib.TestServer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class SoundUtilTest {

    @Test
    void nearbyPlayersHearTheMidKey() {
        Location l = new Location(TestServer.get().getWorld("world"), 500, 64, 0);
        CraftPlayer near = TestServer.join("near");
        CraftPlayer far = TestServer.join("far");
        // Offsets 3 and 4 put near exactly 5 blocks from l.
        near.teleport(l.clone().add(3, 0, 4));
        far.teleport(l.clone().add(0, 0, 5.5));

        SoundUtil.play(l, SoundList.PLING);
        SoundUtil.custom(l, "custom.key");
        SoundUtil.play(far, SoundList.TNT_IGNITE);

        assertEquals(Arrays.asList("minecraft:block.note.pling", "custom.key"), near.sounds);
        assertEquals(Arrays.asList("minecraft:entity.tnt.primed"), far.sounds);
        assertTrue(SoundList.PLING.getV13().endsWith("note_block.pling"));
    }
}

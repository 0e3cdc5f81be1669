/*
 * Checks Hologram by turning each packet a viewer got into a short string and comparing the list.
 * Every change to the lines destroys all shown lines and sends them again, with the heights
 * shifted. A display with a time ends after that time. Public holograms are found by distance in
 * the same world, and invisible armor stands cannot be manipulated.
 */
package me.arvin.lib.holo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.arvin.lib.TestServer;
import net.minecraft.server.v1_12_R1.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class HologramTest {

    /**
     * Maps entity ids to names across calls, so that destroy packets, which carry only ids, can be
     * shown as "-name".
     */
    private final Map<Integer, String> names = new HashMap<>();

    /** What the player was sent, in order: lines at their heights, item extras, destroyed lines. */
    private List<String> seen(Player p) {
        List<String> list = new ArrayList<>();
        for (Packet k : TestServer.packets(p, Packet.class)) {
            if (k instanceof PacketPlayOutSpawnEntityLiving) {
                PacketPlayOutSpawnEntityLiving s = (PacketPlayOutSpawnEntityLiving) k;
                names.put(s.a, s.m.entity.customName);
                // text lines are invisible stands showing their name: "@", else "!"
                String shown = s.m.entity.invisible && s.m.entity.customNameVisible ? "@" : "!";
                // The height is y times 100, rounded, so y 98.51 reads as 9851.
                list.add(s.m.entity.customName + shown + Math.round(s.e * 100));
            } else if (k instanceof PacketPlayOutSpawnEntity) {
                PacketPlayOutSpawnEntity s = (PacketPlayOutSpawnEntity) k;
                names.put(s.a, "item");
                // An item spawn shows its k field and its y times 100.
                list.add("item" + s.k + "@" + Math.round(s.d * 100));
            } else if (k instanceof PacketPlayOutEntityMetadata) {
                PacketPlayOutEntityMetadata m = (PacketPlayOutEntityMetadata) k;
                EntityItem item = (EntityItem) m.b.entity;
                // Shows the item's material and whether the metadata belongs to that item's id.
                list.add("meta " + item.itemStack.item + (m.a == item.getId()));
            } else if (k instanceof PacketPlayOutEntityVelocity) {
                PacketPlayOutEntityVelocity v = (PacketPlayOutEntityVelocity) k;
                list.add("velocity " + (v.b + v.c + v.d));
            } else {
                // Any other packet is read as a destroy, listing the name of each id.
                for (int id : ((PacketPlayOutEntityDestroy) k).a) list.add("-" + names.get(id));
            }
        }
        return list;
    }

    @Test
    void linesShownChangedTimedAndFound() {
        Player p = TestServer.join("holoViewer"), q = TestServer.join("holoTimed");
        Location l = new Location(TestServer.get().getWorld("world"), 0, 100, 0);
        Hologram h = new Hologram(l, "a", "b");
        // The time of 0 keeps the lines shown for p, since p gets nothing when q's display ends.
        assertTrue(h.display(p, 0));
        // Two lines at y 100 sit at 98.51 and 98.27, 0.24 apart.
        assertEquals("[a@9851, b@9827]", seen(p).toString());
        h.addLine(new ItemStack(Material.STONE));
        // the item's metadata and velocity follow its spawn
        String item = "item2@10037, meta STONEtrue, velocity 0.0";
        // Adding the item lifts each line by 0.24, so a goes to 98.75 and b to 98.51, and the item
        // spawns at 100.37.
        assertEquals("[-a, -b, a@9875, b@9851, " + item + "]", seen(p).toString());
        // Each change destroys the shown lines in order and spawns them again. Inserting at the
        // top lifts the others once more.
        h.insertLine(0, "top");
        assertEquals("[-a, -b, -item, top@9899, a@9875, b@9851, " + item + "]", seen(p).toString());
        h.replaceLine(1, "new");
        assertEquals("[-top, -a, -b, -item, top@9899, new@9875, b@9851, " + item + "]", seen(p).toString());
        h.removeLine(3);
        // Removing index 3, the item, lowers the rest by 0.24.
        assertEquals("[-top, -new, -b, -item, top@9875, new@9851, b@9827]", seen(p).toString());

        h.display(q, 1);
        assertEquals(3, seen(q).size());
        TestServer.tick(20);
        // Within 20 ticks q's time of 1 runs out, and only q gets the three destroys.
        assertEquals("[-top, -new, -b]", seen(q).toString());
        assertEquals(0, seen(p).size());
        assertFalse(h.showed(q));

        h.setPublic(true);
        // After setPublic(true), (3, 0, 4) is exactly 5 away and is found; (3, 0, 5) is about 5.83
        // away and is not. Another world finds nothing.
        assertEquals(Arrays.asList(h), Hologram.getNear(l.clone().add(3, 0, 4), 5));
        assertEquals(0, Hologram.getNear(l.clone().add(3, 0, 5), 5).size());
        Location elsewhere = new Location(TestServer.get().createWorld("holo"), 0, 100, 0);
        assertEquals(0, Hologram.getNear(elsewhere, 5).size());
    }

    @Test
    void invisibleArmorStandsAreProtected() {
        // The same event is fired twice, and it is cancelled only once the stand has been made
        // invisible.
        ArmorStand stand = new ArmorStand();
        Player p = TestServer.join("holoHand");
        PlayerArmorStandManipulateEvent e = new PlayerArmorStandManipulateEvent(p, stand);
        TestServer.get().getPluginManager().callEvent(e);
        assertFalse(e.isCancelled());
        stand.setVisible(false);
        TestServer.get().getPluginManager().callEvent(e);
        assertTrue(e.isCancelled());
    }
}

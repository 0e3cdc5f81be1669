/*
 * Teleports a player twice within its world and once to another world through PlayerUtil, then
 * checks the final location, the open inventory and the position packets sent. Within one world
 * each move is sent as a position packet that leaves rotation relative, so a yaw of 90 set on the
 * handle survives. Across worlds no such packet is sent.
 */
package me.arvin.lib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.EnumSet;
import java.util.List;

import me.arvin.lib.TestServer;
import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.PacketPlayOutPosition;
import net.minecraft.server.v1_12_R1.PacketPlayOutPosition.EnumPlayerTeleportFlags;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class TeleportTest {

    @Test
    void withinAWorldByPacketAndAcrossByBukkit() {
        CraftPlayer p = TestServer.join("traveller");
        EntityPlayer handle = p.getHandle();
        handle.yaw = 90;
        p.openInventory(Bukkit.createInventory(null, 9, "box"));
        PlayerUtil.teleport(p, new Location(p.getWorld(), 10, 70, -10));
        PlayerUtil.teleport(p, new Location(p.getWorld(), 11, 71, -11));

        assertEquals(new Location(p.getWorld(), 11, 71, -11, 90, 0), p.getLocation());
        // The box inventory is gone after the same-world teleports, leaving the player's own
        // crafting view.
        assertEquals("Crafting", p.getOpenInventory().getTopInventory().getTitle());
        List<PacketPlayOutPosition> sent = TestServer.packets(p, PacketPlayOutPosition.class);
        assertEquals(2, sent.size());
        PacketPlayOutPosition last = sent.get(1);
        assertEquals("11.0 71.0 -11.0 2", last.a + " " + last.b + " " + last.c + " " + last.g);
        assertEquals(EnumSet.of(EnumPlayerTeleportFlags.X_ROT, EnumPlayerTeleportFlags.Y_ROT), last.f);

        World other = TestServer.get().createWorld("travel");
        PlayerUtil.teleport(p, new Location(other, 1, 2, 3));
        assertEquals(new Location(other, 1, 2, 3), p.getLocation());
        assertEquals(0, TestServer.packets(p, PacketPlayOutPosition.class).size());
    }
}

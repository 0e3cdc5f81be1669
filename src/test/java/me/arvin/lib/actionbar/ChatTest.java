/*
 * Checks the chat packets that ActionBar and JSONChat send to a joined player, read back through
 * TestServer.packets, which drains what the player's channel sent since the last read. An action
 * bar with a duration is sent at once and then again every 20 ticks until the duration runs out. A
 * JSON chat goes out as one packet whose sibling components carry the text, hover text and click
 * command of each part.
 */
package me.arvin.lib.actionbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import me.arvin.lib.TestServer;
import me.arvin.lib.json.JSONChat;

import net.minecraft.server.v1_12_R1.ChatMessageType;
import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.PacketPlayOutChat;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ChatTest {

    @Test
    void actionBarIsResentEachSecondForItsDuration() {
        Player p = TestServer.join("bar");
        new ActionBar().setMessage("&aHi").setDuration(3).show(p);
        TestServer.tick(1);
        // One tick after show, exactly one packet has gone out.
        assertActionBar(p, 1);
        TestServer.tick(20);
        assertActionBar(p, 1);
        TestServer.tick(20);
        assertActionBar(p, 1);
        // After the third send, forty more ticks bring nothing, so a duration of 3 yields three
        // packets in all.
        TestServer.tick(40);
        assertActionBar(p, 0);

        // Without setDuration a single packet goes out, and quotes and backslashes reach the
        // component text unchanged.
        new ActionBar().setMessage("say \"hi\" \\o/").show(p);
        TestServer.tick(1);
        assertEquals("say \"hi\" \\o/", TestServer.packets(p, PacketPlayOutChat.class).get(0).a.text);
    }

    /**
     * Drains the player's chat packets and expects exactly count of them, each with the colored
     * text in the GAME_INFO slot rather than in the chat log.
     */
    private static void assertActionBar(Player p, int count) {
        List<PacketPlayOutChat> sent = TestServer.packets(p, PacketPlayOutChat.class);
        assertEquals(count, sent.size());
        for (PacketPlayOutChat packet : sent) {
            assertEquals("\u00A7aHi", packet.a.text);
            assertEquals(ChatMessageType.GAME_INFO, packet.b);
        }
    }

    @Test
    void jsonChatSendsOneComponentWithHoverAndCommand() {
        Player p = TestServer.join("json");
        new JSONChat().addMessage("&eHello ").addJSON("&aClick", "&7Info", "/spawn").show(p);
        List<PacketPlayOutChat> sent = TestServer.packets(p, PacketPlayOutChat.class);
        assertEquals(1, sent.size());
        // The parts added in order become siblings of one parent component; the plain message part
        // has no hover text.
        List<IChatBaseComponent> parts = sent.get(0).a.siblings;
        assertEquals(2, parts.size());
        assertEquals("\u00A7eHello ", parts.get(0).text);
        assertNull(parts.get(0).hoverText);
        assertEquals("\u00A7aClick", parts.get(1).text);
        assertEquals("\u00A77Info", parts.get(1).hoverText);
        assertEquals("/spawn", parts.get(1).clickCommand);

        // Quotes and backslashes in the text, hover text and command all come through as written.
        new JSONChat().addJSON("a \"b\"", "c:\\d", "/say \"e\"").show(p);
        IChatBaseComponent part = TestServer.packets(p, PacketPlayOutChat.class).get(0).a.siblings.get(0);
        assertEquals("a \"b\"", part.text);
        assertEquals("c:\\d", part.hoverText);
        assertEquals("/say \"e\"", part.clickCommand);
    }
}

/*
 * Runs a BossBarTimer against a PacketBossBar and turns the boss bar packets the viewer received
 * into "action progress" strings. The timer lowers the progress one step per run, and on its last
 * step removes the viewers and stops. With the extra true argument, the progress rises from the
 * bar's start instead.
 */
package me.arvin.lib.bossbar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import me.arvin.lib.Main;
import me.arvin.lib.TestServer;
import net.minecraft.server.v1_12_R1.PacketPlayOutBoss;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class BossBarTimerTest {

    /** Action and progress of each boss bar packet the player got while the timer ran. */
    private static List<String> run(Player p, BossBarTimer timer, int ticks) {
        // A delay of 0 and a period of 1 make the timer run once per tick.
        timer.runTaskTimer(Main.get(), 0, 1);
        TestServer.tick(ticks);
        List<String> list = new ArrayList<>();
        for (PacketPlayOutBoss k : TestServer.packets(p, PacketPlayOutBoss.class)) {
            // Field b holds the packet's action and d holds its progress.
            list.add(k.b + " " + k.d);
        }
        return list;
    }

    @Test
    void progressStepsAndViewersLeaveAtTheEnd() {
        Player p = TestServer.join("bossViewer");
        PacketBossBar bar = new PacketBossBar("&cBoss", 100);
        bar.addPlayer(p);
        // Adding a viewer sends the bar at once, with its title already colored.
        assertEquals("\u00A7cBoss", TestServer.packets(p, PacketPlayOutBoss.class).get(0).c.text);
        // Trace: four steps from full give 0.75, 0.5 and 0.25, and the fourth step removes the
        // viewer at 0.25. The fifth tick adds nothing, because the timer has stopped.
        assertEquals("[UPDATE_PCT 0.75, UPDATE_PCT 0.5, UPDATE_PCT 0.25, REMOVE 0.25]",
                run(p, new BossBarTimer(bar, 100, 4), 5).toString());
        assertEquals(0, bar.getPlayers().size());
        // the timer has stopped: a viewer added after the end stays
        bar.addPlayer(p);
        TestServer.tick(2);
        assertEquals(1, bar.getPlayers().size());
        // Drains the packets of the re-added viewer so that the next run reads only its own
        // packets.
        TestServer.packets(p, PacketPlayOutBoss.class);

        bar = new PacketBossBar("up", 0);
        bar.addPlayer(p);
        // The ADD packet from addPlayer is still unread, so it comes first at 0.0. Then two steps
        // rising from 0 give 0.5, and the removal follows.
        assertEquals("[ADD 0.0, UPDATE_PCT 0.5, REMOVE 0.5]",
                run(p, new BossBarTimer(bar, 100, 2, true), 3).toString());
    }
}

/*
 * Checks two of the plugin's listeners. An entity status 18 packet sent to a player fires a
 * cancellable PlayerFeedAnimalEvent for the animal, and the packet goes out only if the event is
 * not cancelled. A right click on a chicken sets its egg lay time to 1.
 */
package me.arvin.lib.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import me.arvin.lib.Main;
import me.arvin.lib.TestServer;
import me.arvin.lib.reflection.Reflection;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.NBTTagCompound;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityStatus;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.junit.jupiter.api.Test;

class EventTest {

    @Test
    void fedStatusFiresCancellableFeedEvent() {
        Player p = TestServer.join("feeder");
        CraftEntity cow = (CraftEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.COW);
        List<PlayerFeedAnimalEvent> events = new ArrayList<>();
        Main.get().getServer().getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onFeed(PlayerFeedAnimalEvent e) {
                // Only this player's events count, because the server and its listeners are shared
                // by every test in the run.
                if (e.getPlayer() != p) return;
                events.add(e);
                // Only the second event is cancelled.
                e.setCancelled(events.size() == 2);
            }
        }, Main.get());
        // Both status 18 packets fire the event, but the second is cancelled and never sent;
        // status 10 fires nothing and is sent. That leaves the sent packets as 18 and then 10.
        for (int status : new int[] {18, 18, 10}) {
            Reflection.sendPacket(p, new PacketPlayOutEntityStatus(cow.getHandle(), (byte) status));
        }
        assertEquals(2, events.size());
        assertSame(cow, events.get(0).getAnimal());
        List<PacketPlayOutEntityStatus> sent = TestServer.packets(p, PacketPlayOutEntityStatus.class);
        assertEquals(2, sent.size());
        assertEquals(18, sent.get(0).b);
        assertEquals(10, sent.get(1).b);
    }

    @Test
    void rightClickedChickenLaysItsEggNext() {
        Player p = TestServer.join("chickens");
        CraftEntity chicken = (CraftEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.CHICKEN);
        // A fresh chicken's lay time, read from its saved NBT, is 6000.
        assertEquals(6000, eggLayTime(chicken.getHandle()));
        TestServer.get().getPluginManager().callEvent(new PlayerInteractAtEntityEvent(p, chicken));
        assertEquals(1, eggLayTime(chicken.getHandle()));
    }

    private static int eggLayTime(Entity handle) {
        // Saves the entity into a new compound, because that is where the lay time can be read.
        return handle.save(new NBTTagCompound()).getInt("EggLayTime");
    }
}

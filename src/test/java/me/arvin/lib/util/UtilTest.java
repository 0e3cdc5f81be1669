/*
 * Runs the static helpers of TextUtil, ServerUtil, PlayerUtil and WorldUtil against players and
 * worlds of the test server. Each test joins its own player, so the inventories, messages and
 * locale set here stay with that player. The world test first searches a fresh world for a desert
 * and expects none. It then places a desert column in chunk (1, 2) and expects both search forms
 * to find it at surface height.
 */
package me.arvin.lib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.arvin.lib.TestServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class UtilTest {

    @Test
    void textUtil() {
        // Only the first letter after the colour code is raised and the rest lowered.
        assertEquals("&aHello", TextUtil.firstCapital("&ahELLO"));
        String bar = TextUtil.dynamicBar(10, 40);
        // The number of full-block characters is the length lost when they are removed.
        assertEquals(29, bar.length() - bar.replace("\u2588", "").length());
        // The key is matched upper-cased in braces, and & colour codes become section signs.
        assertEquals("\u00A7cHi Bob", TextUtil.placeholder("name", "Bob", "&cHi {NAME}"));
        assertEquals(Arrays.asList("Bob", "x"), TextUtil.placeholder("name", "Bob", Arrays.asList("{NAME}", "x")));

        CraftPlayer p = TestServer.join("Steve");
        HashMap<String, Object> ph = TextUtil.getPlaceholder(p);
        assertEquals("Steve", ph.get("PLAYER"));
        assertFalse(ph.containsKey("HEIGHT"));
        ItemStack item = new ItemStack(Material.STONE);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("{PLAYER}'s");
        meta.setLore(new ArrayList<>(Arrays.asList("hp {HEART}")));
        item.setItemMeta(meta);
        // The item's name and lore are rewritten in place; HEART gives the player's health, 20.0
        // here.
        TextUtil.placeholder(ph, item);
        assertEquals("Steve's", item.getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("hp 20.0"), item.getItemMeta().getLore());

        assertTrue(TextUtil.getChance(100));
        assertFalse(TextUtil.getChance(0));
        // isInt needs every argument to parse, and a null argument gives false.
        assertTrue(TextUtil.isInt("12", "-3"));
        assertFalse(TextUtil.isInt("12", "x"));
        assertFalse(TextUtil.isInt((Object) null));
    }

    @Test
    void serverUtil() {
        CraftPlayer p = TestServer.join("online");
        assertTrue(ServerUtil.getOnlinePlayers().contains(p));
        assertTrue(ServerUtil.isPluginExistEnabled("ArvinLib"));
        assertFalse(ServerUtil.isPluginExist("Nothing"));
        assertFalse(ServerUtil.isPluginExistEnabled("Nothing"));
        // At 20 ticks a second, 1 day and 1 hour make 1800000, 1 minute makes 1200 and 2 seconds
        // make 40.
        assertEquals(1800000 + 1200 + 40, ServerUtil.convertToTick(1, 1, 1, 2));
        // A negative first argument yields 0 rather than negative ticks.
        assertEquals(0, ServerUtil.convertToTick(-1, 0, 0, 0));
    }

    @Test
    void playerUtil() {
        CraftPlayer p = TestServer.join("holder");
        p.getHandle().locale = "de_de";
        assertEquals("de_de", PlayerUtil.getLocale(p));
        assertTrue(PlayerUtil.isPlayer(p, p));
        assertSame(p, PlayerUtil.getPlayer(p.getUniqueId()));

        ItemStack sword = new ItemStack(Material.STONE);
        ItemStack dirt = new ItemStack(Material.DIRT, 10);
        p.getInventory().setItemInOffHand(sword);
        assertTrue(PlayerUtil.isHolding(p, sword));
        // Only the very stack held matches; an equal clone does not.
        assertFalse(PlayerUtil.isHolding(p, sword.clone()));
        assertTrue(PlayerUtil.isHolding(p, Material.STONE));
        // The off-hand stone does not match a DIRT-only list while the main hand is empty.
        assertFalse(PlayerUtil.isHoldingBetweenMaterial(p, Arrays.asList(Material.DIRT)));
        p.getInventory().setItemInMainHand(dirt);
        assertSame(dirt, PlayerUtil.getMain(p));
        // One matching stack is enough, and the held dirt instance is in the list.
        assertTrue(PlayerUtil.isHoldingBetween(p, Arrays.asList(new ItemStack(Material.DIRT), dirt)));

        assertTrue(PlayerUtil.canFit(p, new ItemStack(Material.DIRT, 64)));
        // Slot 0 keeps the held dirt while every other storage slot gets a stone.
        for (int i = 1; i < 36; i++) p.getInventory().setItem(i, new ItemStack(Material.STONE));
        // the held DIRT x10 has room for 54 more
        assertTrue(PlayerUtil.canFit(p, new ItemStack(Material.DIRT, 54)));
        assertFalse(PlayerUtil.canFit(p, new ItemStack(Material.DIRT, 55)));
        for (int i = 0; i < 36; i++) p.getInventory().setItem(i, new ItemStack(Material.STONE, 64));
        p.getInventory().setItemInOffHand(null);
        assertFalse(PlayerUtil.canFit(p, new ItemStack(Material.STONE)));

        PlayerUtil.sendMessage(p, "&aone", "two");
        PlayerUtil.sendMessage(p, Arrays.asList("&bthree"));
        // Both overloads translate colour codes, and messages arrive in call order.
        assertEquals(Arrays.asList("\u00A7aone", "two", "\u00A7bthree"), p.messages);
    }

    @Test
    void worldUtil() {
        CraftWorld w = TestServer.get().createWorld("biomes");
        Location origin = new Location(w, 0, 64, 0);
        // The map has one entry per chunk searched, 25 for this radius.
        assertEquals(25, WorldUtil.getBiomes(origin, 40).size());
        assertNull(WorldUtil.getBiome(Biome.DESERT, origin, 40));
        // A whole-world search with no desert must end, with null, inside 10 seconds.
        assertNull(assertTimeoutPreemptively(Duration.ofSeconds(10), () -> WorldUtil.getBiome(Biome.DESERT, w)));

        // Block (16, 32) lies in chunk (1, 2), since 16 >> 4 is 1 and 32 >> 4 is 2.
        w.setBiome(16, 32, Biome.DESERT);
        w.setHighestBlockYAt(16, 32, 70);
        Location found = WorldUtil.getBiome(Biome.DESERT, w);
        // The returned height is the highest block of the returned column.
        assertEquals(w.getHighestBlockYAt((int) found.getX(), (int) found.getZ()), (int) found.getY());
        assertEquals(1, (int) found.getX() >> 4);
        assertEquals(2, (int) found.getZ() >> 4);
        assertNotNull(WorldUtil.getBiome(Biome.DESERT, origin, 40));
        List<Biome> biomes = new ArrayList<>(WorldUtil.getBiomes(origin, 40).values());
        // The radius map now holds the desert chunk beside plains ones.
        assertTrue(biomes.contains(Biome.DESERT) && biomes.contains(Biome.PLAINS));
        Location far = new Location(w, 100.5, 64, 200.5);
        // Map keys are chunks, and the chunk holding the centre is among them.
        assertTrue(WorldUtil.getBiomes(far, 40).containsKey(far.getChunk()));

        // the height is read at the returned block's own column of the desert chunk (1, 2)
        for (int x = 16; x < 32; x++) for (int z = 32; z < 48; z++) w.setHighestBlockYAt(x, z, 90);
        found = WorldUtil.getBiome(Biome.DESERT, origin, 40);
        assertEquals(90, found.getY());
        assertEquals(1, (int) found.getX() >> 4);
    }
}

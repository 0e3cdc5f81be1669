/*
 * Checks the plugin-support layer against stub plugins loaded into the test server. It covers
 * SupportAPI's detection of Kingdom, WorldGuard and CoreProtect, WorldGuardSupport's build and PvP
 * checks inside and outside a region, and CoreProtectSupport's availability rules and logging.
 */
package me.arvin.lib.support;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import me.arvin.lib.ALib;
import me.arvin.lib.Main;
import me.arvin.lib.TestServer;

import net.coreprotect.CoreProtect;
import net.coreprotect.CoreProtectAPI;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// Each test tries its plugin absent before it loads it; the server keeps loaded plugins.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SupportTest {

    /**
     * An empty plugin class, loaded under the name Kingdom only so that SupportAPI can detect it.
     */
    public static class Kingdom extends org.bukkit.plugin.java.JavaPlugin {
    }

    private static PluginManager pm() {
        return TestServer.get().getPluginManager();
    }

    private static Plugin load(String name, Class<?> main) throws Exception {
        // The plugin is only loaded, not enabled; methods that need it enabled call enablePlugin
        // themselves.
        return pm().loadPlugin(new PluginDescriptionFile(name, "1", main.getName()));
    }

    @Test
    @Order(1)
    void supportApi() throws Exception {
        TestServer.get();
        assertSame(Main.get(), ALib.getInst());
        SupportAPI sup = ALib.SupportAPI();
        // ALib.SupportAPI hands back the same instance on each call.
        assertSame(sup, ALib.SupportAPI());
        assertFalse(sup.avaibleKingdom() || sup.avaibleWG() || sup.avaibleCP());
        load("Kingdom", Kingdom.class);
        // Kingdom counts as available once loaded, though it is never enabled.
        assertTrue(new SupportAPI(Main.get()).avaibleKingdom());
    }

    @Test
    @Order(2)
    void worldGuard() throws Exception {
        Player in = TestServer.join("wgMember"), out = TestServer.join("wgOther");
        assertFalse(new SupportAPI(Main.get()).avaibleWG());
        // Without WorldGuard, building is allowed.
        assertTrue(new WorldGuardSupport(Main.get()).buildFlag(out));
        WorldGuardPlugin wg = (WorldGuardPlugin) load("WorldGuard", WorldGuardPlugin.class);
        pm().enablePlugin(wg);
        WorldGuardSupport sup = new SupportAPI(Main.get()).worldGuard();
        // The region spans x and z from 100 to 110 over the full height; both players start
        // outside it, where building and PvP stay allowed.
        ProtectedRegion region = new ProtectedRegion(100, 0, 100, 110, 255, 110);
        region.members.add("wgMember");
        region.flags.put(DefaultFlag.PVP, StateFlag.State.ALLOW);
        wg.getRegionManager(out.getWorld()).regions.add(region);
        assertTrue(sup.buildFlag(out));
        assertTrue(sup.pvpFlag(out));
        in.teleport(new Location(in.getWorld(), 105, 64, 105));
        out.teleport(in.getLocation());
        assertTrue(sup.pvpFlag(out));
        // Inside the region only a member may build.
        assertTrue(sup.buildFlag(in));
        assertFalse(sup.buildFlag(out));
        region.flags.put(DefaultFlag.PVP, StateFlag.State.DENY);
        // Switching the flag to DENY turns PvP off at the same spot.
        assertFalse(sup.pvpFlag(out));
        pm().disablePlugin(wg);
        // Once WorldGuard is disabled, the same support object allows building again.
        assertTrue(sup.buildFlag(out));
    }

    @Test
    @Order(3)
    void coreProtect() throws Exception {
        assertFalse(new SupportAPI(Main.get()).avaibleCP());
        assertFalse(new CoreProtectSupport().isAvaible());
        CoreProtect plugin = (CoreProtect) load("CoreProtect", CoreProtect.class);
        // Loaded but not yet enabled, CoreProtect is not available.
        assertFalse(new SupportAPI(Main.get()).coreProtect().isAvaible());
        pm().enablePlugin(plugin);
        CoreProtectAPI api = plugin.getAPI();
        api.version = 3;
        // An API version of 3 is refused and 4 accepted; the stub starts at 6.
        assertFalse(new CoreProtectSupport().isAvaible());
        api.version = 4;
        CoreProtectSupport cp = new CoreProtectSupport();
        assertTrue(cp.isAvaible());
        Player p = TestServer.join("cpUser");
        Location l = new Location(p.getWorld(), 1, 2, 3);
        cp.logChat(p, "hi");
        cp.logCommand(p, "/spawn");
        cp.logPlacement("cpUser", l, Material.STONE, (byte) 1);
        cp.logRemoval("cpUser", l, 3, (byte) 0);
        // Entries are kept in call order with player names in place of players; the removal passes
        // an int id, so the int overload records 3.
        assertEquals(Arrays.asList(Arrays.asList("chat", "cpUser", "hi"), Arrays.asList("command", "cpUser", "/spawn"),
                Arrays.asList("placement", "cpUser", l, Material.STONE, (byte) 1),
                Arrays.asList("removal", "cpUser", l, 3, (byte) 0)), api.entries);
        pm().disablePlugin(plugin);
        // After disabling the plugin, a new support object reports it unavailable.
        assertFalse(new CoreProtectSupport().isAvaible());
    }
}

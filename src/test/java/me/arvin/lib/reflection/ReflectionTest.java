/*
 * Exercises the reflection helpers against the test server: the NMS handles behind worlds, players
 * and items, packet sending, the server version and the class, field and constructor resolvers.
 * Each lookup is checked by identity against the object the test server itself returns, so a wrong
 * handle or class fails assertSame.
 */
package me.arvin.lib.reflection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.arvin.lib.TestServer;
import me.arvin.lib.reflection.minecraft.Minecraft;
import me.arvin.lib.reflection.minecraft.Minecraft.Version;
import me.arvin.lib.reflection.resolver.ConstructorResolver;
import me.arvin.lib.reflection.resolver.FieldResolver;
import me.arvin.lib.reflection.resolver.minecraft.NMSClassResolver;
import me.arvin.lib.reflection.resolver.minecraft.OBCClassResolver;

import net.minecraft.server.v1_12_R1.Entity;
import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.PacketPlayOutChat;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ReflectionTest {

    @Test
    void handlesAndPacketsOfTheRunningServer() {
        CraftPlayer p = TestServer.join("handles");
        CraftWorld world = TestServer.get().getWorld("world");
        // A world and a player standing in it both lead to the same NMS world.
        assertSame(world.getHandle(), Reflection.getWorldNMS(world));
        assertSame(world.getHandle(), Reflection.getWorldNMS(p));
        assertSame(TestServer.get(), Reflection.getCraftServer());
        assertSame(p.getHandle(), Reflection.getNMSPlayer(p));
        assertSame(p.getHandle(), Reflection.getNMSEntity(p));
        // a subclass, as the host's inventories hand back CraftItemStack
        ItemStack item = new ItemStack(Material.DIRT, 3) {};
        net.minecraft.server.v1_12_R1.ItemStack nms = (net.minecraft.server.v1_12_R1.ItemStack) Reflection.getNMSItem(item);
        // The conversion keeps the type and amount of the subclassed stack.
        assertEquals("DIRT", nms.item);
        assertEquals(3, nms.count);

        PacketPlayOutChat packet = new PacketPlayOutChat(null);
        Reflection.sendPacket(p, packet);
        assertEquals(1, TestServer.packets(p, PacketPlayOutChat.class).size());
    }

    @Test
    void versionIsReadFromTheServerPackageAndComparedStrictly() {
        // The running server's classes sit in the v1_12_R1 packages, and that is the version
        // found.
        assertSame(Version.v1_12_R1, Minecraft.VERSION);
        assertTrue(Version.v1_12_R1.olderThan(Version.v1_13_R1));
        assertTrue(Version.v1_12_R1.newerThan(Version.v1_9_R1));
        // Comparisons are strict: a version is neither older nor newer than itself.
        assertFalse(Version.v1_12_R1.olderThan(Version.v1_12_R1));
        assertFalse(Version.v1_12_R1.newerThan(Version.v1_12_R1));
    }

    @Test
    void resolversFindClassesFieldsAndConstructors() throws Exception {
        assertSame(EntityPlayer.class, new NMSClassResolver().resolve("EntityPlayer"));
        // OBC names are given relative to the versioned craftbukkit package, sub-package included.
        assertSame(CraftPlayer.class, new OBCClassResolver().resolve("entity.CraftPlayer"));
        // resolveSilent returns null where resolve throws ClassNotFoundException.
        assertNull(new NMSClassResolver().resolveSilent("NoSuchClass"));
        assertThrows(ClassNotFoundException.class, () -> new OBCClassResolver().resolve("NoSuchClass"));

        // Field lookup climbs the class hierarchy: id is declared on Entity, not on EntityPlayer.
        assertEquals(Entity.class, new FieldResolver(EntityPlayer.class).resolveSilent("id").getDeclaringClass());
        assertNull(new FieldResolver(EntityPlayer.class).resolveSilent("none"));
        Class<?>[][] lists = {{String.class}, {net.minecraft.server.v1_12_R1.World.class}};
        // A constructor is found if it matches any of the lists; the String list alone matches
        // none, so the World list gives the one-parameter constructor.
        assertEquals(1, new ConstructorResolver(EntityPlayer.class).resolveSilent(lists).getParameterCount());
        assertNull(new ConstructorResolver(EntityPlayer.class).resolveSilent(new Class<?>[][] {{String.class}}));
    }
}

package me.arvin.lib.reflection;

import me.arvin.lib.enums.ClassList;
import me.arvin.lib.reflection.resolver.minecraft.NMSClassResolver;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * <p>
 * reflection shortcut.
 * </p>
 */
public class Reflection {

    /**
     * Get WorldServer from Bukkit world
     * @param w World
     * @return WorldServer
     */
    public static Object getWorldNMS(World w) {
        // Both overloads convert to a CraftWorld first and then call its getHandle.
        return getWorldNMS(getCraftWorld(w));
    }


    /**
     * Get WorldServer from player's world
     * @param p Player
     * @return WorldServer
     */
    public static Object getWorldNMS(Player p) {
        return getWorldNMS(getCraftWorld(p));
    }


    /**
     * Get WorldServer from CraftBukkit object
     * @param c CraftWorld Class Object
     * @return WorldServer
     */
    public static Object getWorldNMS(Object c) {
        try {
            // Any failure, including a null argument or one that is not a CraftWorld, is printed
            // and gives null.
            return ClassList.Craft_World.toClass().getMethod("getHandle").invoke(c);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get Craft World from Player
     * @param p Player
     * @return Craft World
     */
    public static Object getCraftWorld(Player p) {
        return getCraftWorld(p.getWorld());
    }

    /**
     * Get Craft World from World
     * @param w World
     * @return Craft World
     */
    public static Object getCraftWorld(World w) {
        try {
            // The cast throws for a world that is not a CraftWorld; that is caught and null
            // returned.
            return ClassList.Craft_World.toClass().cast(w);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get Craft Server
     * @return Craft Server
     */
    public static Object getCraftServer() {
        // Not caught: a server that is not a CraftServer throws ClassCastException to the caller.
        return ClassList.Craft_Server.toClass().cast(Bukkit.getServer());
    }

    /**
     * Get NMS entity from Entity
     * @param en entity
     * @return NMS entity
     */
    public static Object getNMSEntity(Entity en) {
        try {
            // getHandle is looked up on the runtime class, so any implementation with a public
            // getHandle works.
            return en.getClass().getMethod("getHandle").invoke(en);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get EntityPlayer from Player
     * @param player player
     * @return EntityPlayer
     */
    public static Object getNMSPlayer(Player player) {
        try {
            return player.getClass().getMethod("getHandle").invoke(player);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get NMS Item from ItemStack
     * @param i bukkit item
     * @return nms item
     */
    public static Object getNMSItem(ItemStack i) {
        try {
            Class<?> cis = ClassList.Craft_ItemStack.toClass();
            // Looked up by asNMSCopy's declared parameter type, so subclasses such as the host's
            // CraftItemStack are taken too.
            return cis.getMethod("asNMSCopy", ItemStack.class).invoke(null, i);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Send Packet to Player Connection
     * @param player The Player
     * @param packet The Packet
     */
    public static void sendPacket(Player player, Object packet) {
        try {
            // A null handle makes the field read throw. Every failure is printed, never rethrown,
            // so the packet is simply not sent.
            Object handle = getNMSPlayer(player);
            Object playerConnection = handle.getClass().getField("playerConnection").get(handle);
            playerConnection.getClass().getMethod("sendPacket", new NMSClassResolver().resolveSilent("Packet")).invoke(playerConnection, packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Each shorter overload fills in defaults and calls the full-coordinate method, which picks a path
 * by server version. Before 1.13 it builds a particle packet reflectively and sends it. From 1.13
 * on it calls the player's spawnParticle instead. The packet class, the legacy enum and the
 * no-argument constructor are looked up once, when the class loads.
 */
package me.arvin.lib.particle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import me.arvin.lib.enums.ClassList;
import me.arvin.lib.enums.ParticleEnum;
import me.arvin.lib.reflection.Reflection;
import me.arvin.lib.reflection.minecraft.Minecraft;
import me.arvin.lib.reflection.resolver.FieldResolver;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

/**
 * Sends particles to a single player: by writing packet fields before 1.13, while the server has
 * the legacy particle enum, and through the Bukkit API from 1.13 on.
 */
public class ParticleEffect {

    private static Class<?> packetClass;
    private static Class<?> enumParticle;
    /**
     * Stays null if the no-argument constructor cannot be found, because the static block only
     * prints the error.
     */
    private static Constructor<?> packetConstructor;

    static {
        packetClass = ClassList.PacketPlayOutWorldParticles.toClass();
        enumParticle = ClassList.EnumParticle.toClass();

        try {
            packetConstructor = packetClass.getConstructor();
        } catch (NoSuchMethodException | SecurityException e) {
            e.printStackTrace();
        }
    }

    public static void sendParticles(Player player, ParticleEnum particle, Location l) {
        // Defaults are colour 0,0,0, data 0, one particle and long distance off. With data 0 the
        // colour is never applied on the packet path.
        sendParticles(player, particle, (float)l.getX(), (float) l.getY(), (float)l.getZ(), 0, 0, 0, 0, 1, false);
    }

    public static void sendParticles(Player player, ParticleEnum particle, Location l, float data) {
        sendParticles(player, particle, (float)l.getX(), (float) l.getY(), (float)l.getZ(), 0, 0, 0, data, 1, false);
    }

    public static void sendParticles(Player player, ParticleEnum particle, Location l, float data, int amount) {
        sendParticles(player, particle, (float)l.getX(), (float) l.getY(), (float)l.getZ(), 0, 0, 0, data, amount, false);
    }

    public static void sendParticles(Player player, ParticleEnum particle, Location l, float data, int amount, boolean distance) {
        sendParticles(player, particle, (float)l.getX(), (float) l.getY(), (float)l.getZ(), 0, 0, 0, data, amount, distance);
    }

    public static void sendParticles(Player player, ParticleEnum particle, Location l, int r, int g, int b, float data, int amount, boolean longDistance) {
        sendParticles(player, particle, l.getX(), l.getY(), l.getZ(), r, g, b, data, amount, longDistance);
    }

    public static void sendParticles(Player player, ParticleEnum particle, double x, double y, double z, int r, int g, int b, float data, int amount, boolean longDistance) {
        if (Minecraft.VERSION.olderThan(Minecraft.Version.v1_13_R1)) {
            Object packet = null;

            // Maps by ordinal, so ParticleEnum must list its constants in the same order as the
            // server's legacy particle enum. A ParticleEnum constant past the end of that list
            // throws an index error here.
            Object p = enumParticle.getEnumConstants()[particle.ordinal()];

            try {
                packet = packetConstructor.newInstance();
                new FieldResolver(packetClass).resolveSilent("a").set(packet, p);
                new FieldResolver(packetClass).resolveSilent("b").set(packet, (float)x);
                new FieldResolver(packetClass).resolveSilent("c").set(packet, (float)y);
                new FieldResolver(packetClass).resolveSilent("d").set(packet, (float)z);
                // Colour is written only when data is nonzero, scaled to 0..1: r=255 gives 1.0f
                // and r=128 gives about 0.502f. With data 0 all three values are 0.
                new FieldResolver(packetClass).resolveSilent("e").set(packet, data != 0 ? r/255f : 0);
                new FieldResolver(packetClass).resolveSilent("f").set(packet, data != 0 ? g/255f : 0);
                new FieldResolver(packetClass).resolveSilent("g").set(packet, data != 0 ? b/255f : 0);
                new FieldResolver(packetClass).resolveSilent("h").set(packet, data);
                new FieldResolver(packetClass).resolveSilent("i").set(packet, amount);
                new FieldResolver(packetClass).resolveSilent("j").set(packet, longDistance);
            } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                e.printStackTrace();
            }

            Reflection.sendPacket(player, packet);
        } else {

            Object d = null;

            // From 1.13 on, only REDSTONE gets dust options, built from r, g, b at size 1.0. Other
            // particles get null data, and data and longDistance are not passed on. Values outside
            // 0..255 make Color.fromRGB throw.
            if (particle.getParticle() == Particle.REDSTONE) {
                d = new Particle.DustOptions(Color.fromRGB(r,g,b), 1.0f);
            }

            player.spawnParticle(particle.getParticle(), x, y, z, amount, 0, 0, 0, d);
        }
    }
}

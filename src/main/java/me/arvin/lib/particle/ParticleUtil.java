package me.arvin.lib.particle;

import java.util.Collection;

import me.arvin.lib.Main;
import me.arvin.lib.enums.ParticleEnum;
import me.arvin.lib.util.LocationUtil;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * <p>
 *     Util methods regarding particles.
 * </p>
 */
public class ParticleUtil {

    /**
     * Play a particle effect like circle (halo) around an entity.
     * @param p target entity
     * @param duration duration to stops in secs
     * @return bukkit task
     */
    public static BukkitTask playHalo(Player p, int duration) {
        return playHalo(p.getLocation(), duration, false, 0,0,0);
    }

    /**
     * Play a particle effect like circle (halo) around a location.
     * @param l target location
     * @param duration duration to stops in secs
     * @return bukkit task
     */
    public static BukkitTask playHalo(Location l, int duration) {
        return playHalo(l, duration, false, 0,0,0);
    }

    /**
     * Play a particle effect like circle (halo) around an entity.
     * @param p target entity
     * @param duration duration to stops in secs
     * @param color whether to use the given color
     * @param r red
     * @param g green
     * @param b blue
     * @return bukkit task
     */
    public static BukkitTask playHalo(Player p, int duration, boolean color, int r, int g, int b) {
        return playHalo(p.getLocation(), duration, color, r,g,b, 2.1, 0.4);
    }

    /**
     * Play a particle effect like circle (halo) around a location.
     * @param l target location
     * @param duration duration to stops in secs
     * @param color whether to use the given color
     * @param r red
     * @param g green
     * @param b blue
     * @return bukkit task
     */
    public static BukkitTask playHalo(Location l, int duration, boolean color, int r, int g, int b) {
        return playHalo(l, duration, color, r, g, b, 2.1, 0.4);
    }

    /**
     * Play a particle effect like circle (halo) around an entity.
     * @param p target entity
     * @param duration duration to stops in secs
     * @param color whether to use the given color
     * @param r red
     * @param g green
     * @param b blue
     * @param height height of the circle
     * @param radius radius of circle
     * @return bukkit task
     */
    public static BukkitTask playHalo(Player p, int duration, boolean color, int r, int g, int b, double height, double radius) {
       return playHalo(p.getLocation(), duration, color, r,g,b, height, radius);
    }

    /**
     * Play a particle effect like circle (halo) in a location.
     * @param l target location
     * @param duration duration to stops in secs
     * @param color whether to use the given color
     * @param r red
     * @param g green
     * @param b blue
     * @param height height of the circle
     * @param radius radius of circle
     * @return bukkit task
     */
    public static BukkitTask playHalo(Location l, int duration, boolean color, int r, int g, int b, double height, double radius) {
        // Viewers are chosen once, when the task starts. Players who come within 25 later see
        // nothing, and those who walk away still get packets.
        final Collection<Player> players = LocationUtil.getNearbyPlayer(l, 25);

        return new BukkitRunnable() {

            // Sent as the data value. Colour is applied only when it is 1, because ParticleEffect
            // writes zero colour values when data is 0.
            int colorMode = color ? 1 : 0;

            int angle = 0;

            int time = 0;

            @Override
            public void run() {
                // angle runs 1 to 360 degrees, one step per run.
                if (angle >= 360) {
                    angle = 0;
                }
                angle++;
                // The task runs every 2 ticks, so time counts ticks and time / 20 is whole
                // seconds. Duration 3 cancels on the 30th run, when time is 60. Duration 0 stops
                // after the first run.
                time += 2;

                // Works on a copy so the caller's Location is never moved; the offsets are applied
                // fresh on each run.
                final Location circle = l.clone();

                circle.setY(circle.getY() + height);
                circle.setZ(circle.getZ() + Math.cos(Math.toRadians(angle)) * radius);
                circle.setX(circle.getX() + Math.sin(Math.toRadians(angle)) * radius);

                for (Player near : players) {
                    ParticleEffect.sendParticles(near, ParticleEnum.REDSTONE, circle.getX(), circle.getY(), circle.getZ(), r, g, b, colorMode, 8, true);
                }

                if (time / 20 >= duration) {
                    cancel();
                }

            }
        }.runTaskTimer(Main.get(), 0L, 2L);
    }

    /**
     * Play a particle effect like circle (triple circle) around an entity.
     * @param p target entity
     * @param color whether to use the given color
     * @param r red
     * @param g green
     * @param b blue
     */
    public static void playTripleCircle(Player p, boolean color, int r, int g, int b) {
        playTripleCircle(p.getLocation(), color, r,g,b);
    }

    /**
     * Play a particle effect like circle (triple circle) around a location.
     * @param l target location
     * @param color whether to use the given color
     * @param r red
     * @param g green
     * @param b blue
     */
    public static void playTripleCircle(Location l, boolean color, int r, int g, int b) {
        // Draws all 3 × 360 points at once on the calling thread. Each nearby player gets 1080
        // sendParticles calls of 5 particles.
        final int colorMode = color ? 1 : 0;

        final Collection<Player> players = LocationUtil.getNearbyPlayer(l, 25);

        for (int i = 0; i < 360; i++) {
            for (int x = 0; x < 3; x++) {
                final Location circle = l.clone();

                // Rings sit 0, 1 and 2 blocks above the location, with radius 0.5.
                circle.setY(circle.getY() + x);
                circle.setZ(circle.getZ() + Math.cos(Math.toRadians(i)) * 0.50);
                circle.setX(circle.getX() + Math.sin(Math.toRadians(i)) * 0.50);

                for (Player near : players) {
                    ParticleEffect.sendParticles(near, ParticleEnum.REDSTONE, circle, r, g, b, colorMode, 5, true);
                }
            }
        }
    }

    /**
     * Play a particle effect like circle (triple circle) around an entity.
     * @param p target entity
     * @param duration duration to stops in secs
     * @param color whether to use the given color
     * @param r red
     * @param g green
     * @param b blue
     * @return bukkit task
     */
    public static BukkitTask playTripleCircle(Player p, int duration, boolean color, int r, int g, int b) {
        return playTripleCircle(p.getLocation(), duration, color, r,g,b);
    }

    /**
     * Play a particle effect like circle (triple circle) around an location.
     * @param l target location
     * @param duration duration to stops in secs
     * @param color whether to use the given color
     * @param r red
     * @param g green
     * @param b blue
     * @return bukkit task
     */
    public static BukkitTask playTripleCircle(Location l, int duration, boolean color, int r, int g, int b) {
        final int colorMode = color ? 1 : 0;

        final Collection<Player> players = LocationUtil.getNearbyPlayer(l, 25);

        // Runs every tick, so the task cancels after 20 × duration runs; duration 2 ends on the
        // 40th run. Duration 0 stops after the first run.
        return new BukkitRunnable() {

            int time = 0;

            int angle = 0;

            @Override
            public void run() {
                time++;
                // angle takes the values 3, 6 … 360, then 0, because it resets only once it passes
                // 360.
                angle += 3;

                if (angle > 360) {
                    angle = 0;
                }
                // Three rings at heights 0, 1 and 2 with radius 0.8. Here cos feeds X and sin
                // feeds Z, the reverse of playHalo.
                for (int x = 0; x <= 2; x++) {
                    Location circle = l.clone();
                    circle.setY(circle.getY() + x);
                    circle.setX(circle.getX() + Math.cos(Math.toRadians(angle)) * 0.8);
                    circle.setZ(circle.getZ() + Math.sin(Math.toRadians(angle)) * 0.8);

                    for (Player near : players) {
                        // Long distance is off, unlike the other effects here.
                        ParticleEffect.sendParticles(near, ParticleEnum.REDSTONE, circle, r, g, b, colorMode, 15,false);
                    }
                }
                if (time / 20 >= duration) {
                    cancel();
                }
            }
        }.runTaskTimer(Main.get(), 0L, 1L);
    }

}

package me.arvin.lib.reflection.minecraft;

import org.bukkit.Bukkit;

/**
 * The running server's version, read from the CraftBukkit package name (for example
 * org.bukkit.craftbukkit.v1_12_R1).
 */
public class Minecraft {

    public static final Version VERSION = Version.valueOf(
            Bukkit.getServer().getClass().getPackage().getName().substring("org.bukkit.craftbukkit.".length()));

    /**
     * Server revisions in release order, so that comparisons follow the declaration order.
     */
    public enum Version {
        v1_7_R1, v1_7_R2, v1_7_R3, v1_7_R4,
        v1_8_R1, v1_8_R2, v1_8_R3,
        v1_9_R1, v1_9_R2,
        v1_10_R1,
        v1_11_R1,
        v1_12_R1,
        v1_13_R1, v1_13_R2,
        v1_14_R1,
        v1_15_R1,
        v1_16_R1, v1_16_R2, v1_16_R3;

        public boolean olderThan(Version version) {
            return ordinal() < version.ordinal();
        }

        public boolean newerThan(Version version) {
            return ordinal() > version.ordinal();
        }
    }
}

// Stand-in for Bukkit's Player interface: the members the plugin calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Bukkit's Player has far more methods; this stub declares only twelve.
 */
public interface Player extends HumanEntity {
    String getName();

    UUID getUniqueId();

    void sendMessage(String message);

    void playSound(Location location, String sound, float volume, float pitch);

    PlayerInventory getInventory();

    ItemStack getItemInHand();

    double getHealth();

    double getMaxHealth();

    boolean isSleeping();

    boolean isOp();

    <T> void spawnParticle(Particle particle, double x, double y, double z, int count,
            double offsetX, double offsetY, double offsetZ, T data);

    void updateInventory();
}

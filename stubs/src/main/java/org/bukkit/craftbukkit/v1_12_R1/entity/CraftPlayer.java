// Stand-in for CraftBukkit's player: keeps what the player was shown (chat messages, sounds, the
// open inventory view) where a caller can read it; packets go to the handle's connection.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftEntity implements Player {
    public final List<String> messages = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    private final String name;
    private final UUID id;
    private final PlayerInventory inventory = new PlayerInventory();

    public CraftPlayer(CraftServer server, EntityPlayer entity, String name, UUID id) {
        super(server, entity, EntityType.PLAYER);
        this.name = name;
        this.id = id;
        entity.bukkitEntity = this;
    }

    @Override
    public EntityPlayer getHandle() {
        return (EntityPlayer) entity;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public void playSound(Location location, String sound, float volume, float pitch) {
        sounds.add(sound);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }

    @Override
    public double getHealth() {
        return 20;
    }

    @Override
    public double getMaxHealth() {
        return 20;
    }

    @Override
    public boolean isSleeping() {
        return false;
    }

    @Override
    public boolean isOp() {
        return false;
    }

    /** The particles spawned for the player through the Bukkit API. */
    public final List<Particle> particles = new ArrayList<>();

    @Override
    public <T> void spawnParticle(Particle particle, double x, double y, double z, int count,
            double offsetX, double offsetY, double offsetZ, T data) {
        particles.add(particle);
    }

    /** With no inventory open, a player's view shows the crafting grid over the own inventory. */
    private final InventoryView crafting = new InventoryView(new Inventory(this, 5, "Crafting"), inventory, this);
    private InventoryView view = crafting;

    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    @Override
    public void openInventory(Inventory top) {
        closeInventory();
        view = new InventoryView(top, inventory, this);
        getHandle().activeContainer = view;
    }

    /**
     * Closing an open inventory fires InventoryCloseEvent, then the crafting view (the handle's
     * default container) is back.
     */
    @Override
    public void closeInventory() {
        if (view != crafting) server.getPluginManager().callEvent(new InventoryCloseEvent(view));
        view = crafting;
        getHandle().activeContainer = getHandle().defaultContainer;
    }

    /** The client would be sent the view's contents; here a caller reads them from the view. */
    @Override
    public void updateInventory() {
    }
}

package me.arvin.lib.event;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

/**
 * Fired when a packet shows a player an animal near them being fed (entity status 18). Cancelling
 * it keeps that packet from the player.
 */
public class PlayerFeedAnimalEvent extends PlayerEvent implements Cancellable {

    private static final HandlerList handlers = new HandlerList();
    private final Entity animal;
    private boolean cancelled;

    public PlayerFeedAnimalEvent(Player player, Entity animal) {
        super(player);
        this.animal = animal;
    }

    public Entity getAnimal() {
        return animal;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}

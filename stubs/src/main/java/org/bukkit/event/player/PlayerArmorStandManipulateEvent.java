// Stand-in for Bukkit's PlayerArmorStandManipulateEvent: a player handling an armor stand, which a
// handler may cancel.
package org.bukkit.event.player;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerArmorStandManipulateEvent extends PlayerEvent implements Cancellable {
    private final ArmorStand clicked;
    private boolean cancelled;

    public PlayerArmorStandManipulateEvent(Player who, ArmorStand clicked) {
        super(who);
        this.clicked = clicked;
    }

    public ArmorStand getRightClicked() {
        return clicked;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}

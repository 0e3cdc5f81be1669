/*
 * When a player right-clicks a chicken, this listener uses NBTEntity to set the chicken's
 * EggLayTime NBT value to 1.
 */
package me.arvin.lib.event;

import me.arvin.lib.nbt.NBTEntity;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public class ChickenPopEggListener implements Listener {

    @EventHandler
    public void interactChicken(PlayerInteractAtEntityEvent e) {
        if (e.getRightClicked().getType() == EntityType.CHICKEN) {
            final NBTEntity nbt = new NBTEntity(e.getRightClicked());
            // A value of 1 leaves the chicken's egg-lay countdown one tick from its end.
            nbt.setInteger("EggLayTime", 1);
        }
    }
}

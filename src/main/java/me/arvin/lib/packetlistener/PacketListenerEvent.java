/*
 * Adds a channel for each player through the injector from Main.injector() when they join, and
 * removes it through the same injector when they quit.
 */
package me.arvin.lib.packetlistener;

import me.arvin.lib.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PacketListenerEvent implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Main.injector().addChannel(e.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Main.injector().removeChannel(e.getPlayer());
    }

}

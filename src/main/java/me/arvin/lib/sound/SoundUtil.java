/*
 * Plays SoundList entries or raw sound strings for one player, or for each player
 * LocationUtil.getNearbyPlayer returns around a location with 5 as its range argument. Each
 * location overload loops over those players and calls the player overload. The sound is always
 * played at the player's own position, not at the given location. Overloads without volume and
 * pitch use 1 for both.
 */
package me.arvin.lib.sound;

import me.arvin.lib.reflection.minecraft.Minecraft;
import me.arvin.lib.util.LocationUtil;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class SoundUtil
{
	
	public static void play(Player player, SoundList sound, float volume, float pitch) {
		// The version decides the name: below v1_9_R1 it uses getV8, from v1_9_R1 up to but not
		// including v1_13_R1 it uses getV9, and otherwise getV13.
		if ( Minecraft.VERSION.olderThan(Minecraft.Version.v1_9_R1) ) {
			player.playSound(player.getLocation(), sound.getV8(), volume, pitch);
		} else if ( Minecraft.VERSION.olderThan(Minecraft.Version.v1_13_R1) ) { //v1_9 ~ v1_12
			player.playSound(player.getLocation(), sound.getV9(), volume, pitch);
		} else { //v1_13 or newer
			player.playSound(player.getLocation(), sound.getV13(), volume, pitch);
		}
	}
	
	public static void play(Player player, SoundList sound) {
		play(player, sound, 1, 1);
	}
	
	public static void play(Location location, SoundList sound, float volume, float pitch) {
		for ( Player player : LocationUtil.getNearbyPlayer(location, 5) ) { //Play for all player around
			play(player, sound, volume, pitch);
		}
	}
	
	public static void play(Location location, SoundList sound) {
		for ( Player player : LocationUtil.getNearbyPlayer(location, 5) ) {
			play(player, sound, 1, 1);
		}
	}
	
	/**
	 * The string is passed unchanged, with no "minecraft:" prefix added.
	 */
	public static void custom(Player player, String custom, float volume, float pitch) {
		player.playSound(player.getLocation(), custom, volume, pitch);
	}
	
	public static void custom(Location location, String custom, float volume, float pitch) {
		for ( Player player : LocationUtil.getNearbyPlayer(location, 5) ) {
			custom(player, custom, volume, pitch);
		}
	}
	
	public static void custom(Location location, String custom) {
		for ( Player player : LocationUtil.getNearbyPlayer(location, 5) ) {
			custom(player, custom, 1, 1);
		}
	}
	
	public static void custom(Player player, String custom) {
		custom(player, custom, 1, 1);
	}
	
}

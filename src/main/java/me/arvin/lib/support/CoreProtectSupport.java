package me.arvin.lib.support;

import me.arvin.lib.Main;

import net.coreprotect.CoreProtect;
import net.coreprotect.CoreProtectAPI;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Wraps the CoreProtect API so other code can log chat, commands, placements and removals. The API
 * is looked up once, when the instance is created. It stays null unless a usable version is
 * present. isAvaible reports whether that lookup succeeded.
 */
public class CoreProtectSupport
{

	/**
	 * Resolved once, when the instance is created. If CoreProtect is enabled later, the change is
	 * not seen.
	 */
	private CoreProtectAPI coreProtect = checkCoreProtect();

	public boolean isAvaible() {
		if ( coreProtect == null )
			return false;
		else
			return true;
	}

	/**
	 * Returns null unless the plugin registered as "CoreProtect" is a CoreProtect instance, its
	 * API is enabled, and APIVersion() is at least 4.
	 */
	private CoreProtectAPI checkCoreProtect() {
		Plugin plugin = Main.get().getServer().getPluginManager().getPlugin("CoreProtect");
		if ( !(plugin instanceof CoreProtect) )
			return null;
		CoreProtectAPI api = ( (CoreProtect) plugin ).getAPI();
		if ( !api.isEnabled() )
			return null;
		if ( api.APIVersion() < 4 )
			return null;
		return api;
	}

	/**
	 * The log methods call coreProtect without a null check, so call them only when isAvaible() is
	 * true. Each returns CoreProtect's own result.
	 */
	public boolean logChat(Player player, String message) {
		return coreProtect.logChat(player, message);
	}

	public boolean logCommand(Player player, String command) {
		return coreProtect.logCommand(player, command);
	}

	public boolean logPlacement(String user, Location location, int id, byte data) {
		return coreProtect.logPlacement(user, location, id, data);
	}

	public boolean logPlacement(String user, Location location, Material id, byte data) {
		return coreProtect.logPlacement(user, location, id, data);
	}

	public boolean logRemoval(String user, Location location, int id, byte data) {
		return coreProtect.logRemoval(user, location, id, data);
	}

	public boolean logRemoval(String user, Location location, Material id, byte data) {
		return coreProtect.logRemoval(user, location, id, data);
	}

}

package me.arvin.lib.support;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Queries WorldGuard regions at a player's location for PVP and build permission. The constructor
 * stores the plugin and then looks up WorldGuard through that plugin's server, so the assignment
 * order matters. buildFlag allows building when WorldGuard is absent. pvpFlag expects the lookup
 * to have succeeded.
 */
public class WorldGuardSupport
{

	private WorldGuardPlugin worldGuard;
	private Plugin pl;
	
	public WorldGuardSupport(JavaPlugin plugin) {
		// pl must be assigned before getWorldGuard runs, because the lookup reads pl.getServer().
		pl = plugin;
		worldGuard = getWorldGuard();
	}

	private WorldGuardPlugin getWorldGuard() {
		Plugin plugin = pl.getServer().getPluginManager().getPlugin("WorldGuard");
		// Returns null if nothing is registered as "WorldGuard" or if the registered plugin is not
		// a WorldGuardPlugin.
		if ( plugin == null || !(plugin instanceof WorldGuardPlugin) ) {
			return null;
		}
		return (WorldGuardPlugin) plugin;
	}

	public boolean isAvaible() {
		if ( worldGuard == null )
			return false;
		return true;
	}

	/**
	 * 
	 * @param player Get player instance.
	 * @return false if the PVP flag is deny. otherwise, return true.
	 */
	public boolean pvpFlag(Player player) {
		ApplicableRegionSet regions = worldGuard.getRegionManager(player.getWorld()).getApplicableRegions(player.getLocation());
		// Only a resolved DENY returns false. An unset flag (null) or ALLOW both return true.
		if ( regions.getFlag(DefaultFlag.PVP) != null ) {
			if ( regions.getFlag(DefaultFlag.PVP).equals(StateFlag.State.DENY) ) {
				return false;
			}
			return true;
		} else {
			return true;
		}
	}

	/**
	 * 
	 * @param player Get player instance.
	 * @return Return true if player have permission to build. otherwise, return false.
	 */
	public boolean buildFlag(Player player) {
		// Without WorldGuard, building is allowed.
		if ( worldGuard == null ) {
			return true;
		}
		// This checks again at call time that WorldGuard is registered and enabled. If it has
		// since been disabled, building is allowed.
		if ( Bukkit.getServer().getPluginManager().getPlugin("WorldGuard") != null
				&& Bukkit.getServer().getPluginManager().isPluginEnabled("WorldGuard") ) {
			LocalPlayer localPlayer = worldGuard.wrapPlayer(player);
			ApplicableRegionSet regions = worldGuard.getRegionManager(player.getWorld()).getApplicableRegions(player.getLocation());
			// The result comes from the region set's canBuild for the wrapped player.
			if ( regions.canBuild(localPlayer) ) {
				return true;
			}
			return false;
		}
		return true;
	}
	
}

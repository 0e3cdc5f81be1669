package me.arvin.lib.support;

import me.arvin.lib.util.ServerUtil;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Creates a support wrapper for Kingdom, WorldGuard and CoreProtect, but only for plugins
 * ServerUtil reports as present at construction. Each getter returns null for a missing plugin.
 * The matching avaible method tells which wrappers were created.
 */
public class SupportAPI
{

	private KingdomSupport kingdom;
	private WorldGuardSupport wg;
	private CoreProtectSupport cp;
	
	public SupportAPI(JavaPlugin plugin) {
		if ( ServerUtil.isPluginExist("Kingdom") ) {
			kingdom = new KingdomSupport();
		}
		if ( ServerUtil.isPluginExist("WorldGuard") ) {
			wg = new WorldGuardSupport(plugin);
		}
		// A created wrapper only means the plugin exists. CoreProtectSupport.isAvaible() still
		// decides whether its API is usable.
		if ( ServerUtil.isPluginExist("CoreProtect") ) {
			cp = new CoreProtectSupport();
		}
	}
	
	public boolean avaibleKingdom() {
		if ( kingdom != null )
			return true;
		return false;
	}
	
	public final KingdomSupport kingdom() {
		return kingdom;
	}
	
	public boolean avaibleWG() {
		if ( wg != null )
			return true;
		return false;
	}
	
	public final WorldGuardSupport worldGuard() {
		return wg;
	}
	
	public boolean avaibleCP() {
		if ( cp != null )
			return true;
		return false;
	}
	
	public final CoreProtectSupport coreProtect() {
		return cp;
	}
	
}

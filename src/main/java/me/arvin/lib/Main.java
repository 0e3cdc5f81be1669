package me.arvin.lib;

import me.arvin.lib.holo.Hologram;
import me.arvin.lib.util.TextUtil;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class, named in plugin.yml. It joins the parts that nothing else starts.
 */
public class Main extends JavaPlugin {

    private static Main instance;

    public static Main get() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        getServer().getPluginManager().registerEvents(new Hologram(), this);
    }

    /**
     * Translates the '&' colour codes.
     */
    public String translateColor(String s) {
        return TextUtil.translate(s);
    }
}

// Stand-in for the CoreProtect plugin: hands out its API.
package net.coreprotect;

import org.bukkit.plugin.java.JavaPlugin;

public class CoreProtect extends JavaPlugin {
    private final CoreProtectAPI api = new CoreProtectAPI(this);

    public CoreProtectAPI getAPI() {
        return api;
    }
}

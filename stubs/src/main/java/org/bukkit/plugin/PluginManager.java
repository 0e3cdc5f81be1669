// Stand-in for Bukkit's plugin manager: loads plugins from their description, enables and
// disables them, and hands events to the @EventHandler methods of registered listeners.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Server server;
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    public Plugin loadPlugin(PluginDescriptionFile description) throws ReflectiveOperationException {
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File("plugins", description.getName()));
        plugins.put(description.getName(), plugin);
        return plugin;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public boolean isPluginEnabled(String name) {
        return plugins.containsKey(name) && plugins.get(name).isEnabled();
    }

    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
        System.out.println("[Server] Enabled " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
    }

    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
        System.out.println("[Server] Disabled " + plugin.getDescription().getName());
    }

    public void disablePlugins() {
        for (JavaPlugin plugin : plugins.values()) {
            if (plugin.isEnabled()) disablePlugin(plugin);
        }
    }

    /**
     * No enabled check here, unlike Bukkit, which throws when a disabled plugin registers a
     * listener.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    /**
     * Handlers run in listener registration order and EventPriority and ignoreCancelled are never
     * read here, unlike Bukkit, which orders handlers by priority and can skip cancelled events.
     */
    public void callEvent(Event event) {
        for (Map.Entry<Listener, Plugin> entry : new ArrayList<>(listeners.entrySet())) {
            if (!entry.getValue().isEnabled()) continue;
            for (Method method : entry.getKey().getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(entry.getKey(), event);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}

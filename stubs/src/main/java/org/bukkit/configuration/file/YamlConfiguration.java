// Stand-in for Bukkit's YamlConfiguration: a root configuration section read from YAML and
// written as YAML (block style) through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends ConfigurationSection {

    private static Yaml yaml() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options);
    }

    /**
     * The configuration the reader holds; empty, with the fault printed, when it is no YAML map.
     */
    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            Object map = yaml().load(reader);
            // A top level that is no map leaves the configuration empty with no message, where
            // Bukkit reports it as invalid; load faults go to standard error, not Bukkit's logger.
            if (map instanceof Map) read(config, (Map<?, ?>) map);
        } catch (YAMLException e) {
            System.err.println("Cannot load configuration from stream: " + e.getMessage());
        }
        return config;
    }

    private static void read(ConfigurationSection section, Map<?, ?> map) {
        for (Map.Entry<?, ?> e : map.entrySet()) {
            String key = String.valueOf(e.getKey());
            if (e.getValue() instanceof Map) read(section.createSection(key), (Map<?, ?>) e.getValue());
            else section.set(key, e.getValue());
        }
    }

    private static Map<String, Object> values(ConfigurationSection section) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : section.getKeys(false)) {
            Object value = section.get(key);
            map.put(key, value instanceof ConfigurationSection ? values((ConfigurationSection) value) : value);
        }
        return map;
    }

    public String saveToString() {
        String dump = yaml().dump(values(this));
        return dump.equals("{}\n") ? "" : dump;
    }
}

package me.arvin.lib.config;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One loaded YAML file. Each '#' comment line is loaded as a value (the line's text) under a key
 * made of the prefix (plugin name plus "_CMT_") and a number, indented as the next line of YAML,
 * so it stays in its section; saving writes these keys back as comment lines. A comment before or
 * inside a list item can't be a key there, and is dropped. A '#' line inside a block value is part
 * of the value.
 */
public class ArvinConfig {
    /**
     * Lines numbered across every load, so a comment key of one load names no comment of another
     * (replaceOldKey copies the old load's values by key).
     */
    private static int lines;
    private final ArvinConfigManager manager;
    private final File file;
    private final String prefix;
    private final YamlConfiguration yaml;

    public ArvinConfig(ArvinConfigManager manager, File file, String prefix){
        this.manager = manager;
        this.file = file;
        this.prefix = prefix;
        String[] text;
        try {
            text = file.exists() ? FileUtils.readFileToString(file, StandardCharsets.UTF_8).split("\r?\n") : new String[0];
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String indent = "", next = "";
        for (int i = text.length - 1; i >= 0; i--) {
            String line = text[i].trim();
            if (line.startsWith("#") && !next.startsWith("-") && !under(text, i, text[i].indexOf(line), "(.*[:-]\\s+)?[|>][-+0-9]*")
                    && !under(text, i, indent.length(), "-(\\s.*)?")) {
                text[i] = indent + prefix + (lines + i) + ": '" + line.replace("'", "''") + "'";
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                indent = text[i].substring(0, text[i].indexOf(line));
                next = line;
            }
        }
        lines += text.length;
        yaml = YamlConfiguration.loadConfiguration(new StringReader(String.join("\n", text)));
    }

    /**
     * Whether a line above line i that holds the lines indented by the given amount, or one that
     * holds that line, matches the pattern.
     */
    private static boolean under(String[] text, int i, int indent, String pattern) {
        for (int j = i - 1; j >= 0 && indent > 0; j--) {
            String line = text[j].trim();
            int at = text[j].indexOf(line);
            if (line.isEmpty() || line.startsWith("#") || at >= indent) continue;
            if (line.matches(pattern)) return true;
            indent = at;
        }
        return false;
    }

    public ArvinConfigManager getManager(){
        return manager;
    }

    public File getFile(){
        return file;
    }

    public Set<String> getKeys(){
        return yaml.getKeys(false);
    }

    public Object get(String path){
        return yaml.get(path);
    }

    public void set(String path, Object value){
        yaml.set(path, value);
    }

    public ConfigurationSection getConfigurationSection(String path){
        return yaml.getConfigurationSection(path);
    }

    /**
     * Writes the file, each comment key as its comment line. The lines a long value was folded
     * onto (deeper than its key) go with it.
     */
    public void saveConfig(){
        Map<String, Object> comments = new HashMap<>();
        for (String path : yaml.getKeys(true)) {
            String key = path.substring(path.lastIndexOf('.') + 1);
            if (key.startsWith(prefix)) comments.put(key, yaml.get(path));
        }
        StringBuilder out = new StringBuilder();
        String comment = null;
        for (String line : yaml.saveToString().split("\n")) {
            String text = line.trim(), indent = line.substring(0, line.indexOf(text));
            if (comment != null && indent.length() > comment.length()) continue;
            Object value = comments.get(text.split(":")[0]);
            comment = value == null ? null : indent;
            out.append(value == null ? line : indent + value).append('\n');
        }
        try {
            FileUtils.writeStringToFile(file, out.toString(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

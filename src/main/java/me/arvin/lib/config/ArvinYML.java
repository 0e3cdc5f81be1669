/*
 * Wraps an ArvinConfig that ArvinConfigManager loads for one file name of a plugin. A static
 * per-plugin registry records every wrapper built, so getArvinYML and getYML reuse one by
 * case-insensitive name before building a new one. replaceOldKey overwrites the file with a fresh
 * template and then writes the previous leaf values back for keys the template still has. This
 * lets new defaults appear without losing edited values. refresh must run after any change to the
 * file on disk, because it is the only step that reloads config.
 */
package me.arvin.lib.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.apache.commons.io.FileUtils;
import org.bukkit.plugin.java.JavaPlugin;

public class ArvinYML {
    private static HashMap<JavaPlugin, Collection<ArvinYML>> registry = new HashMap<>();
    private String name;
    private JavaPlugin pl;
    private ArvinConfig config;

    public ArvinYML(JavaPlugin pl, String filename){
        this.name = filename;
        this.pl = pl;
        config = new ArvinConfigManager(pl).getNewConfig(filename);
        // Every constructor call appends to the plugin's list, even when a wrapper of the same
        // name is already there; only the static lookups check first.
        Collection<ArvinYML> yml = (registry.get(pl) != null ? registry.get(pl) : new ArrayList<>());
        yml.add(this);
        registry.put(pl, yml);
    }

    public static ArvinYML getArvinYML(JavaPlugin pl, String filename){
        // Names match ignoring case, so asking for "Config.yml" returns a wrapper created as
        // "config.yml".
        if (!registry.isEmpty() && registry.containsKey(pl)) {
            for (ArvinYML yml : registry.get(pl)) {
                if (yml.getName().equalsIgnoreCase(filename)) {
                    return yml;
                }
            }
        }
        return new ArvinYML(pl, filename);
    }

    public static ArvinConfig getYML(JavaPlugin pl, String filename){
        if (!registry.isEmpty() && registry.containsKey(pl)) {
            for (ArvinYML yml : registry.get(pl)) {
                if (yml.getName().equalsIgnoreCase(filename)) {
                    return yml.toConfig();
                }
            }
        }
        ArvinYML yml = new ArvinYML(pl, filename);
        return yml.toConfig();
    }

    public String getName(){
        return name;
    }

    public ArvinYML replaceOldKey(InputStream resource){
        // The snapshot must be taken before the copy, because the copy overwrites the file the
        // current values came from.
        HashMap<String, Object> data = getData(new HashMap<>());
        config.getManager().copyResource(resource, config.getFile());
        // Reloads so that config holds the new template's keys and defaults rather than the
        // pre-copy contents.
        refresh();
        for (String key : data.keySet()){
            // A value is written back only if the new template still has the key and it is a leaf.
            // For example, an old "db.host" is restored only when the template also contains
            // "db.host"; keys the template dropped are lost.
            if (config.get(key) != null && config.getConfigurationSection(key) == null){
                config.set(key, data.get(key));
            }
        }
        config.saveConfig();
        return this;
    }

    public ArvinYML replaceOldKey(File file){
        HashMap<String, Object> data = getData(new HashMap<>());

        try {
            // The false argument means the copy does not keep the source file's modification date.
            // On IOException the stack trace is printed and the restore still runs against
            // whatever file is on disk.
            FileUtils.copyFile(file, getFile(), false);
        } catch (IOException e) {
            e.printStackTrace();
        }

        refresh();
        for (String key : data.keySet()){
            if (config.get(key) != null  && config.getConfigurationSection(key) == null){
                config.set(key, data.get(key));
            }
        }
        config.saveConfig();
        return this;
    }

    /**
     * Flattens the config into path-to-value pairs. Keys starting with the plugin name plus
     * "_CMT_" are skipped. Sections expand through getKeys(true) into full dotted paths, so
     * section "db" with child "host" becomes "db.host"; nested section paths are collected too but
     * are filtered out on restore.
     */
    private HashMap<String, Object> getData(HashMap<String, Object> data) {
        for(String key : toConfig().getKeys()) {
            if (config.get(key) != null && !key.startsWith(pl.getDescription().getName() + "_CMT_")) {
                if (config.getConfigurationSection(key) == null) {
                    data.put(key, config.get(key));
                }else{
                    for(String path : config.getConfigurationSection(key).getKeys(true)){
                        path = config.getConfigurationSection(key).getCurrentPath() + "." + path;
                        data.put(path, config.get(path));
                    }
                }
            }
        }
        return data;
    }

    public ArvinConfig toConfig(){
        return config;
    }

    public File getFile(){
        return config.getFile();
    }

    /**
     * Builds a new config object rather than updating the old one, so references obtained earlier
     * from toConfig keep pointing at the stale instance.
     */
    public void refresh(){
        config = new ArvinConfigManager(pl).getNewConfig(getName());
    }

    public ArvinYML replaceIfNotExist(){
        return replaceIfNotExist(pl.getDataFolder());
    }

    public ArvinYML replaceIfNotExist(File folder){
        // The bundled resource is written, overwriting allowed, only when no file of this name
        // exists in the given folder.
        if (!new File(folder, getName()).exists()){
            pl.saveResource(getName(), true);
            refresh();
        }
        return this;
    }
}

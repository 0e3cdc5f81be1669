package me.arvin.lib.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Makes the configs of one plugin's files, kept in its data folder.
 */
public class ArvinConfigManager {
    private final JavaPlugin pl;

    public ArvinConfigManager(JavaPlugin pl){
        this.pl = pl;
    }

    /**
     * The file of that name in the data folder, loaded; a missing file loads empty and is not made.
     */
    public ArvinConfig getNewConfig(String filename){
        return new ArvinConfig(this, new File(pl.getDataFolder(), filename), pl.getDescription().getName() + "_CMT_");
    }

    /**
     * Writes the stream to the file and closes it. A failed copy is only printed.
     */
    public void copyResource(InputStream resource, File file){
        try {
            FileUtils.copyInputStreamToFile(resource, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

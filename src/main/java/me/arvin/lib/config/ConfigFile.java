/*
 * Pairs a path string with an optional File; the one-argument constructor leaves the file null.
 */
package me.arvin.lib.config;

import java.io.File;

public class ConfigFile {

    private final String path;
    private File file;

    public ConfigFile(String filePath){
        path = filePath;
    }

    public ConfigFile(String filePath, File file){
        path = filePath;
        this.file = file;
    }

    public File getFile(){
        return file;
    }

    public String getFilePath(){
        return path;
    }
}

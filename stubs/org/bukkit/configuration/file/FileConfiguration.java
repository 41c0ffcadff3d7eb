// Stand-in for the Bukkit API: a plug-in's settings, read from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration{
    private final Map<String, Object> values;

    public FileConfiguration(File file){
        try(Reader in = Files.newBufferedReader(file.toPath())){
            this.values = new Yaml().load(in);
        }catch(IOException e){
            throw new UncheckedIOException(e);
        }
    }

    public boolean getBoolean(String path){
        // Reads only top-level keys; Bukkit also follows dotted paths into nested sections.
        return Boolean.TRUE.equals(values.get(path));
    }

    public String getString(String path){
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}

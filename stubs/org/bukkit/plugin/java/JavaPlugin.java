// Stand-in for the Bukkit API: the base of a plug-in, with its server, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin{
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    public final void init(Server server, File dataFolder){
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public Server getServer(){
        return server;
    }

    public void onEnable(){
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        return false;
    }

    //Write The Plug-in's Own config.yml When The Data Folder Has None
    public void saveDefaultConfig(){
        File file = new File(dataFolder, "config.yml");
        if(!file.exists()){
            dataFolder.mkdirs();
            try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")){
                Files.copy(in, file.toPath());
            }catch(IOException e){
                throw new UncheckedIOException(e);
            }
        }
    }

    public FileConfiguration getConfig(){
        // Without a config.yml this throws, and the jar's config.yml gives no defaults; Bukkit
        // gives an empty configuration backed by those defaults.
        if(config == null){
            config = new FileConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }
}

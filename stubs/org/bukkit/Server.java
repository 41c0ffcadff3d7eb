// Stand-in for a Minecraft server running the Bukkit API: it loads the plug-in that plugin.yml names,
// enables it, and runs console lines (see README.md), printing what each one does.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
    private static final List<String> ACTIONS = Arrays.asList("hold", "give", "rightclick", "leftclick", "break");
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<String, Player>();
    private final File pluginsFolder;
    private final PrintStream out;
    private final World world;
    private final CommandSender console;
    private Map<String, Object> commands;
    private JavaPlugin plugin;

    public Server(File pluginsFolder, PrintStream out){
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        this.world = new World(out);
        this.console = message -> out.println("CONSOLE: " + message);
    }

    public static void main(String[] args) throws Exception{
        Server server = new Server(new File("plugins"), System.out);
        server.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line = in.readLine(); line != null; line = in.readLine()){
            server.run(line);
        }
    }

    //Create The Class That plugin.yml Names And Enable It
    @SuppressWarnings("unchecked")
    public void enable() throws ReflectiveOperationException{
        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        commands = (Map<String, Object>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
        out.println("Enabled " + description.get("name"));
    }

    public PluginManager getPluginManager(){
        return pluginManager;
    }

    /**
     * Only an exact, case-sensitive name is found here; Bukkit servers also match a name prefix
     * ignoring case.
     */
    public Player getPlayer(String name){
        return players.get(name);
    }

    //Run One Console Line
    public void run(String line){
        String[] words = line.trim().split("\\s+");
        try{
            if(words[0].equals("join")){
                players.put(words[1], new Player(words[1], new HashSet<String>(Arrays.asList(words).subList(2, words.length)), out));
                out.println(words[1] + " joined");
            }else if(words.length > 1 && (words[1].startsWith("/") || ACTIONS.contains(words[1]))){
                act(words);
            }else if(!words[0].isEmpty()){
                command(console, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }catch(RuntimeException e){
            out.println("Error: " + e.getMessage());
        }
    }

    private void act(String[] words){
        Player player = players.get(words[0]);
        if(player == null){
            throw new IllegalArgumentException("no player " + words[0] + " is online");
        }
        if(words[1].equals("hold")){
            player.setItemInHand(new ItemStack(Material.valueOf(words[2])));
        }else if(words[1].equals("give")){
            player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
        }else if(words[1].endsWith("click")){
            pluginManager.callEvent(new PlayerInteractEvent(player, words[1].equals("rightclick") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK));
        }else if(words[1].equals("break")){
            BlockBreakEvent event = new BlockBreakEvent(new Block(world, Material.valueOf(words[2])), player);
            pluginManager.callEvent(event);
            if(!event.isCancelled()){
                out.println(player.getName() + " broke " + words[2]);
            }
        }else{
            command(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        }
    }

    private void command(CommandSender sender, String label, String[] args){
        String name = label.toLowerCase();
        // Only names declared under commands in plugin.yml are found, not the aliases that Bukkit
        // also accepts.
        if(commands.containsKey(name)){
            // The boolean from onCommand is ignored here; Bukkit sends the command's usage text
            // from plugin.yml when it is false.
            plugin.onCommand(sender, new Command(name), label, args);
        }else{
            sender.sendMessage("Unknown command: " + label);
        }
    }
}

/*
 * Main plugin class. On enable it registers the seven break and interact listeners, publishes
 * itself through the static instance field that those listeners read, and loads the coal and tool
 * settings from the config. It also handles the picksmelt command, which toggles a player in the
 * shared user list through toggleUser, using the same add-or-remove rule as the right-click
 * handler.
 */
package play.tompocraft.net;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PickSmelt extends JavaPlugin{
    
    //Instance Of PickSmelt
    public static PickSmelt instance;
    
    //Log Our Info and Variables
    public static final Logger log = Logger.getLogger("Minecraft");
    //An Array List For All The Pick Using Users
    public ArrayList<Player> PickSmeltUsers = new ArrayList<Player>();
    //The Way It Uses The Fuel
    public boolean useCoal = true;
    ///The Item For The Tools
    public String usePickaxe = "Material.STONE_PICKAXE";
    
    //Register All The Events And Start The Plugin
    public void onEnable(){
        getServer().getPluginManager().registerEvents(new PSListener(), this);
        
        getServer().getPluginManager().registerEvents(new PSListenerStone(), this);
        
        getServer().getPluginManager().registerEvents(new GoldSmelt(), this);
        
        getServer().getPluginManager().registerEvents(new CStone(), this);
        
        getServer().getPluginManager().registerEvents(new clay(), this);
        
        getServer().getPluginManager().registerEvents(new charcoal(), this);
        
        getServer().getPluginManager().registerEvents(new Glass(), this);
        
        // Listeners read instance only inside their handlers, so it has to be set before any event
        // reaches them.
        instance = this;
        // Writes the bundled config.yml to the data folder if none exists there, so the reads
        // below find their keys.
        this.saveDefaultConfig();
        
        // getBoolean yields false if the key is missing, which would turn off the coal charge in
        // every break handler.
        this.useCoal = this.getConfig().getBoolean("useCoal");
        
        this.usePickaxe = this.getConfig().getString("usePickaxe");
        
    }
    
    //The Commands Method For Toggling The Plugins On And Off
    public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {
        // Returning false for other command names lets Bukkit show the command's usage; every path
        // that handles picksmelt returns true.
        if(cmd.getName().equalsIgnoreCase("picksmelt")){
            if(sender instanceof Player){
                Player p = (Player)sender; 
                if(p.hasPermission("ps.smelt.use")){
                    // The sender needs both ps.smelt.use and ps.smelt.user; lacking either one
                    // gives the same denial message.
                    if(p.hasPermission("ps.smelt.user")){
                        // With an argument, the first one names the target player and any further
                        // arguments are ignored; with none, the sender toggles themselves.
                        if(args.length >= 1){
                            String name = args[0];
                            Player player = this.getServer().getPlayer(name);
                            // A name that matches no online player stops here before anything is
                            // toggled.
                            if (player == null) {
                                p.sendMessage(ChatColor.RED + "[PickSmelt] " + ChatColor.LIGHT_PURPLE + "Player: " + name + " Is Not Online!");
                                return true;
                            }
                            this.toggleUser(player);
                            p.sendMessage(ChatColor.RED + "[PickSmelt] " + ChatColor.GOLD + "Player: " + name + " Has Been Toggled!");
                            player.sendMessage(ChatColor.RED + "[PickSmelt] " + ChatColor.GOLD + "You Have Been Toggled!");
                        }else{
                            this.toggleUser(p);
                            p.sendMessage(ChatColor.RED + "[PickSmelt] " + ChatColor.GOLD + "You Toggled Yourself!");
                        }
                    }else{
                        p.sendMessage(ChatColor.RED + "[PickSmelt] " + ChatColor.LIGHT_PURPLE + "You Do Not Have Permission To Preform That Action!");
                    }
                }else{
                    p.sendMessage(ChatColor.RED + "[PickSmelt] " + ChatColor.LIGHT_PURPLE + "You Do Not Have Permission To Preform That Action!");
                }
            }else{
                sender.sendMessage("You Need To Be InGame To Use PickSmelt");
            }
        }else{
            return false;
        }
      return true;
    }
    
    //A Method That Certifies That User Toggle
    public void toggleUser(Player p){
        // Example: a list that holds the player loses them, and an empty list gains them. contains
        // compares by equals.
        if(this.PickSmeltUsers.contains(p)){
            this.PickSmeltUsers.remove(p);
        }else{
            this.PickSmeltUsers.add(p);
        }
    }
    
    
}

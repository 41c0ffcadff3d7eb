// Stand-in for the Bukkit API: an online player, with the permissions it joined with.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender{
    private final String name;
    private final Set<String> permissions;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();
    private ItemStack itemInHand = new ItemStack(Material.AIR);

    public Player(String name, Set<String> permissions, PrintStream out){
        this.name = name;
        this.permissions = permissions;
        this.out = out;
    }

    public String getName(){
        return name;
    }

    public boolean hasPermission(String permission){
        // Only the permissions given at join count; Bukkit also grants operators and permission
        // defaults.
        return permissions.contains(permission);
    }

    public ItemStack getItemInHand(){
        return itemInHand;
    }

    public void setItemInHand(ItemStack item){
        this.itemInHand = item;
    }

    public PlayerInventory getInventory(){
        return inventory;
    }

    @Override
    public void sendMessage(String message){
        out.println(name + ": " + message);
    }
}

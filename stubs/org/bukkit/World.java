// Stand-in for the Bukkit API: a world that prints what drops in it.
package org.bukkit;

import java.io.PrintStream;

import org.bukkit.inventory.ItemStack;

public class World{
    private final PrintStream out;

    public World(PrintStream out){
        this.out = out;
    }

    /**
     * Only prints; Bukkit spawns the item in the world.
     */
    public void dropItemNaturally(Location location, ItemStack item){
        out.println("dropped " + item.getAmount() + " " + item.getType());
    }
}

// Stand-in for the Bukkit API: a block of the world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block{
    private final World world;
    private final Location location = new Location();
    private Material type;

    public Block(World world, Material type){
        this.world = world;
        this.type = type;
    }

    public Material getType(){
        return type;
    }

    /**
     * Changes only this object; Bukkit changes the world's block.
     */
    public void setType(Material type){
        this.type = type;
    }

    public World getWorld(){
        return world;
    }

    public Location getLocation(){
        return location;
    }
}

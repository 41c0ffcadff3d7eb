// Stand-in for the Bukkit API: a player's inventory, counted by material.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;

public class PlayerInventory{
    private final Map<Material, Integer> counts = new EnumMap<Material, Integer>(Material.class);

    public boolean contains(Material material){
        return counts.getOrDefault(material, 0) > 0;
    }

    public void addItem(ItemStack item){
        counts.merge(item.getType(), item.getAmount(), Integer::sum);
    }

    /**
     * Returns nothing; Bukkit returns the items it could not remove.
     */
    public void removeItem(ItemStack... items){
        for(ItemStack item : items){
            counts.put(item.getType(), Math.max(0, counts.getOrDefault(item.getType(), 0) - item.getAmount()));
        }
    }
}

// Stand-in for the Bukkit API: the materials that PickSmelt names.
package org.bukkit;

public enum Material{
    AIR, STONE, COBBLESTONE, IRON_ORE, IRON_INGOT, GOLD_ORE, GOLD_INGOT, SAND, GLASS, CLAY, HARD_CLAY, LOG, COAL,
    STONE_PICKAXE, STONE_SPADE, STONE_AXE
}

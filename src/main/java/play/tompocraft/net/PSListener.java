/*
 * Holds two handlers. One smelts iron ore broken with a stone pickaxe into an iron ingot. The
 * other lets a player switch smelting on or off by right-clicking a block with a stone pickaxe,
 * spade or axe. The toggle adds or removes the player in the shared user list on the main plugin
 * instance, which every break handler in the package checks before acting. Both handlers require
 * the ps.smelt.use permission.
 */
package play.tompocraft.net;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PSListener implements Listener{
    @EventHandler
    public void onBlockBreack(BlockBreakEvent e){
        if(!e.isCancelled()){
            if(e.getPlayer().hasPermission("ps.smelt.use")){
                if(PickSmelt.instance.PickSmeltUsers.contains(e.getPlayer())){
                    if(e.getPlayer().getItemInHand().getType().equals(Material.STONE_PICKAXE)){
                        // Only iron ore matches in this handler; gold, stone and cobblestone each
                        // have their own listener class.
                        if(e.getBlock().getType().equals(Material.IRON_ORE)){
                            if(PickSmelt.instance.useCoal==true){
                                // Worked case with coal enabled: 3 coal in the inventory becomes 2
                                // and one iron ingot drops. With 0 coal the method returns and the
                                // ore breaks normally.
                                if(e.getPlayer().getInventory().contains(Material.COAL)){
                                    e.getPlayer().getInventory().removeItem(new ItemStack(Material.COAL, 1));
                                }else{
                                    return;
                                }
                            }
                            // Cancelling suppresses the normal ore drop, so the block has to be
                            // set to air here for it to still disappear.
                            e.setCancelled(true);
                            e.getBlock().setType(Material.AIR);
                            e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), new ItemStack(Material.IRON_INGOT));
                        }
                    }
                }
            }
        }
    }
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e){
        if(!e.isCancelled()){
            if(e.getPlayer().hasPermission("ps.smelt.use")){
                // Only right-clicks on a block toggle; right-clicks in the air and left-clicks do
                // nothing.
                if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
                    // The three tool checks are separate ifs, but a held item has only one type,
                    // so at most one toggle runs per click.
                    if(e.getPlayer().getItemInHand().getType().equals(Material.STONE_PICKAXE)){
                        Player p = e.getPlayer();
                        // Flips membership: a player who is present is removed and one who is
                        // absent is added, so this path never puts the player in the list twice.
                        if(PickSmelt.instance.PickSmeltUsers.contains(p)){
                            PickSmelt.instance.PickSmeltUsers.remove(p);
                            p.sendMessage(ChatColor.RED + "[PickSmelt] " + ChatColor.GOLD + "Is No Longer Smelting!");

                        }else{
                            PickSmelt.instance.PickSmeltUsers.add(p);
                            p.sendMessage(ChatColor.RED + "[PickSmelt] " + ChatColor.GOLD + "Is Now Smelting!");
                        }
                    }
                    if(e.getPlayer().getItemInHand().getType().equals(Material.STONE_SPADE)){
                        Player p = e.getPlayer();
                        if(PickSmelt.instance.PickSmeltUsers.contains(p)){
                            PickSmelt.instance.PickSmeltUsers.remove(p);
                            p.sendMessage(ChatColor.RED + "[PickSmelt] " + ChatColor.GOLD + "Is No Longer Smelting!");
                            
                        }else{
                            PickSmelt.instance.PickSmeltUsers.add(p);
                            p.sendMessage(ChatColor.RED + "[PickSmelt] " + ChatColor.GOLD + "Is Now Smelting!");
                        }
                    }
                    if(e.getPlayer().getItemInHand().getType().equals(Material.STONE_AXE)){
                        Player p = e.getPlayer();
                        if(PickSmelt.instance.PickSmeltUsers.contains(p)){
                            PickSmelt.instance.PickSmeltUsers.remove(p);
                            p.sendMessage(ChatColor.RED + "[PickSmelt] " + ChatColor.GOLD + "Is No Longer Smelting!");
                            
                        }else{
                            PickSmelt.instance.PickSmeltUsers.add(p);
                            p.sendMessage(ChatColor.RED + "[PickSmelt] " + ChatColor.GOLD + "Is Now Smelting!");
                        }
                    }
                }
            }
        }
    }
}

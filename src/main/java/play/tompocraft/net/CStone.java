/*
 * Turns cobblestone broken with a stone pickaxe into a dropped stone item, for a player who holds
 * ps.smelt.use and is in the plugin's toggled user list, optionally charging one coal per block.
 * The normal break is cancelled and the block is cleared by hand, so only the replacement item
 * drops.
 */
package play.tompocraft.net;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class CStone implements Listener{
    
    @EventHandler
    public void onBlockBreack(BlockBreakEvent e){
        if(!e.isCancelled()){
            if(e.getPlayer().hasPermission("ps.smelt.use")){
                if(PickSmelt.instance.PickSmeltUsers.contains(e.getPlayer())){
                    if(e.getPlayer().getItemInHand().getType().equals(Material.STONE_PICKAXE)){
                        if(e.getBlock().getType().equals(Material.COBBLESTONE)){
                            if(PickSmelt.instance.useCoal==true){
                                // Any amount of coal passes this check; without coal the handler
                                // returns before cancelling, so the block breaks normally.
                                if(e.getPlayer().getInventory().contains(Material.COAL)){
                                    e.getPlayer().getInventory().removeItem(new ItemStack(Material.COAL, 1));
                                }else{
                                    return;
                                }
                            }
                            // Cancelling stops the normal drop, which is why the block is set to
                            // air by hand on the next line.
                            e.setCancelled(true);
                            e.getBlock().setType(Material.AIR);
                            e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), new ItemStack(Material.STONE));
                        }
                    }
                }
            }
        }
    }
}

/*
 * Runs the teleporter menu: right-clicking with the warp item opens an 18-slot chest of heads
 * named after GameAPI's name list, and clicking a head teleports the clicker to that player. The
 * chest is recognised only by its title, GameAPI.inventoryName.
 */
package de.tordalor.gameapi.listener;

import de.tordalor.gameapi.main.GameAPI;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InteractListener implements Listener {
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        // The held item matches when its material and data byte equal the warp item's, and the
        // display name is not compared.
        if (GameAPI.getActionsOpen().contains(e.getAction()) && p.getItemInHand().getType() == GameAPI.getWarpItem().getType() && p.getItemInHand().getData().getData() == GameAPI.getWarpItem().getData().getData()) {
            e.setCancelled(true);
            this.open(p, 0);
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        Player p = (Player)e.getWhoClicked();
        // Every click in a chest with this title is cancelled, so heads cannot be taken out. The
        // title comparison ignores case.
        if (e.getInventory().getName().equalsIgnoreCase(GameAPI.inventoryName)) {
            e.setCancelled(true);
            if (e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.SKULL_ITEM && e.getCurrentItem().getData().getData() == 3) {
                // The target is found by the head's display name, and a player who has gone
                // offline gives null, so the click does nothing.
                Player target = Bukkit.getPlayer(e.getCurrentItem().getItemMeta().getDisplayName());
                if (target != null) {
                    p.teleport(target);
                }
            }
        }
    }

    public void open(Player p, int page) {
        Inventory inv = Bukkit.createInventory(null, 18, GameAPI.inventoryName);
        List<String> names = GameAPI.getShowPlayer();
        int id = 0;
        // Page n starts at name index n*18 and fills at most 18 slots. For example, page 1 with 25
        // names puts names 18 to 24 into slots 0 to 6.
        for (int i = page * 18; i < names.size() && id < 18; i++) {
            ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
            ItemMeta meta = head.getItemMeta();
            meta.setDisplayName(names.get(i));
            head.setItemMeta(meta);
            inv.setItem(id++, head);
        }
        p.openInventory(inv);
    }
}

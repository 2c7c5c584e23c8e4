package de.tordalor.gameapi.listener;

import de.tordalor.gameapi.main.GameAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class InteractListener implements Listener {
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (GameAPI.getActionsOpen().contains(e.getAction()) && p.getItemInHand().getType() == GameAPI.getWarpItem().getType() && p.getItemInHand().getData().getData() == GameAPI.getWarpItem().getData().getData()) {
            e.setCancelled(true);
            this.open(p, 0);
        }
    }

    @EventHandler
    public void onInteract(InventoryClickEvent e) {
        Player p = (Player)e.getWhoClicked();
        if (e.getInventory().getName().equalsIgnoreCase(GameAPI.inventoryName)) {
            e.setCancelled(true);
            if (e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.SKULL_ITEM) {
                e.getCurrentItem().getData().getData();
            }
        }
    }

    public void open(Player p, int page) {
        Inventory inv = Bukkit.createInventory(null, 18, GameAPI.inventoryName);
        GameAPI.getShowPlayer();
        int id = 0;
        p.openInventory(inv);
    }
}

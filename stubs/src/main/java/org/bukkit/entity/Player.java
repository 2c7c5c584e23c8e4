// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(36, "Inventory");
    public int heldSlot;
    public Inventory openMenu;
    private GameMode gameMode = GameMode.SURVIVAL;
    private int foodLevel = 20;

    public Player(String name) {
        super(name);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(heldSlot);
        return item != null ? item : new ItemStack(Material.AIR, 0);
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void openInventory(Inventory menu) {
        openMenu = menu;
        System.out.println(getName() + " opens " + menu);
    }

    /**
     * Only prints and returns true; Bukkit moves the player and may return false.
     */
    public boolean teleport(Entity destination) {
        System.out.println(getName() + " teleported to " + destination.getName());
        return true;
    }

    /**
     * Prints instead of sending to the client.
     */
    public void setPlayerListHeaderFooter(String header, String footer) {
        System.out.println(getName() + " tab list: " + header + " | " + footer);
    }

    @Override
    public String toString() {
        return getName() + ": " + gameMode + ", food " + foodLevel + ", holds slot " + heldSlot + ", " + inventory;
    }
}

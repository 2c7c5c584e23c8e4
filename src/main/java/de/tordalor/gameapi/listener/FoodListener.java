/*
 * Freezes hunger by cancelling every food level change unless GameAPI.foodlevelchange is true, and
 * Main sets it false.
 */
package de.tordalor.gameapi.listener;

import de.tordalor.gameapi.main.GameAPI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodListener
implements Listener {
    @EventHandler
    public void onFood(FoodLevelChangeEvent e) {
        if (!GameAPI.foodlevelchange) {
            e.setCancelled(true);
        }
    }
}

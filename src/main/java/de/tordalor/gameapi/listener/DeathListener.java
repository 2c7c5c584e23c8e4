/*
 * Sets each player death message to GameAPI.DeathMessage when deathMessage is on, and otherwise to
 * null, which Bukkit treats as no message.
 */
package de.tordalor.gameapi.listener;

import de.tordalor.gameapi.main.GameAPI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener
implements Listener {
    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        if (GameAPI.deathMessage) {
            e.setDeathMessage(GameAPI.DeathMessage);
        } else {
            e.setDeathMessage(null);
        }
    }
}

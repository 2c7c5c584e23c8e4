// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Extends PlayerEvent here; Bukkit's extends EntityDeathEvent.
 */
public class PlayerDeathEvent extends PlayerEvent {
    private String message;

    public PlayerDeathEvent(Player player, String message) {
        super(player);
        this.message = message;
    }

    public String getDeathMessage() {
        return message;
    }

    public void setDeathMessage(String message) {
        this.message = message;
    }
}

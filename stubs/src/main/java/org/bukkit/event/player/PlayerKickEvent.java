// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerKickEvent extends PlayerEvent {
    private String message;

    /**
     * Takes no kick reason, unlike Bukkit.
     */
    public PlayerKickEvent(Player player, String message) {
        super(player);
        this.message = message;
    }

    public String getLeaveMessage() {
        return message;
    }

    public void setLeaveMessage(String message) {
        this.message = message;
    }
}

// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
    /**
     * Lacks Bukkit's KICK_BANNED and KICK_WHITELIST results.
     */
    public enum Result {
        ALLOWED, KICK_FULL, KICK_OTHER
    }

    private final String hostname;
    private Result result = Result.ALLOWED;
    private String message = "";

    /**
     * Takes no address, unlike Bukkit.
     */
    public PlayerLoginEvent(Player player, String hostname) {
        super(player);
        this.hostname = hostname;
    }

    public String getHostname() {
        return hostname;
    }

    public Result getResult() {
        return result;
    }

    public String getKickMessage() {
        return message;
    }

    public void allow() {
        result = Result.ALLOWED;
    }

    public void disallow(Result result, String message) {
        this.result = result;
        this.message = message;
    }
}

/*
 * Handles the player life cycle. At login it can limit joins to configured proxy hostnames; at
 * join it sets the message, hands out the warp item, fills food and sets the game mode; at kick or
 * quit it sets the leave message, and quit also drops the player from GameAPI's lists. Tab
 * refreshes follow GameAPI.tab and pass true on leaving so the departing player is not counted.
 */
package de.tordalor.gameapi.listener;

import de.tordalor.gameapi.main.GameAPI;
import de.tordalor.gameapi.main.Main;
import de.tordalor.gameapi.main.RefreshTab;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scoreboard.Scoreboard;

public class JoinListener
implements Listener {
    Main plugin;
    public static Scoreboard colorboard;

    public JoinListener(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * MONITOR priority runs this handler after all other priorities, so its disallow decides the
     * result.
     */
    @EventHandler(priority=EventPriority.MONITOR)
    public void onLogin(PlayerLoginEvent e) {
        if (Main.ONLY_PROXY_JOIN) {
            // Only allow logins whose hostname matches one of the configured "host:port" entries
            String hostname = e.getHostname();
            boolean joinIP = false;
            // Each entry must read host:port with a numeric port, or split or parseInt throws. For
            // example, "testIP.com:25565" matches only a hostname that is exactly
            // "testIP.com:25565".
            for (String entry : this.plugin.ONLY_PROXY_JOIN_IPS) {
                String ip = entry.split(":")[0];
                int port = Integer.parseInt(entry.split(":")[1]);
                if (!hostname.equals(ip + ":" + port)) continue;
                joinIP = true;
            }
            // With no match, including when the list is empty, the login is rejected with the
            // prefixed message.
            if (!joinIP) {
                e.disallow(PlayerLoginEvent.Result.KICK_OTHER, Main.pr + Main.ONLY_PROXY_JOIN_MESSAGE);
            }
        }
    }

    @EventHandler
    public void onKick(PlayerKickEvent e) {
        if (GameAPI.tab == RefreshTab.PLAYERJOIN_PLAYERQUIT) {
            RefreshTab.refreshTab(true);
        }
        if (GameAPI.tab == RefreshTab.PLAYERQUIT) {
            RefreshTab.refreshTab(true);
        }
        if (!GameAPI.quitMessage) {
            e.setLeaveMessage(null);
        } else {
            e.setLeaveMessage(GameAPI.QuitMessage);
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        if (GameAPI.tab == RefreshTab.PLAYERJOIN_PLAYERQUIT) {
            RefreshTab.refreshTab(true);
        }
        if (GameAPI.tab == RefreshTab.PLAYERQUIT) {
            RefreshTab.refreshTab(true);
        }
        if (!GameAPI.quitMessage) {
            e.setQuitMessage(null);
        } else {
            e.setQuitMessage(GameAPI.QuitMessage);
        }
        // Removing the name here takes the leaving player out of the teleporter menu.
        GameAPI.getShowPlayer().remove(e.getPlayer().getName());
        GameAPI.canUseWarper.remove(e.getPlayer());
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (!GameAPI.joinMessage) {
            e.setJoinMessage(null);
        } else {
            e.setJoinMessage(GameAPI.JoinMessage);
        }
        // The name goes into the menu list, the player goes into canUseWarper, and addWarper puts
        // the warp item into slot slotID.
        GameAPI.addShowWarper(p.getName());
        GameAPI.addWarper(p);
        if (GameAPI.tab == RefreshTab.PLAYERJOIN_PLAYERQUIT) {
            RefreshTab.refreshTab(false);
        }
        if (GameAPI.tab == RefreshTab.PLAYERJOIN) {
            RefreshTab.refreshTab(false);
        }
        if (GameAPI.fullfood) {
            p.setFoodLevel(20);
        }
        p.setGameMode(GameAPI.gamemode);
    }
}

/*
 * Lists the moments that trigger a tab list update and builds that update. The static methods fill
 * the %online% and %maxplayer% placeholders in GameAPI's header and footer and send the result
 * through TablistManager, either to every online player or to one player.
 */
package de.tordalor.gameapi.main;

import de.tordalor.gameapi.utils.TablistManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public enum RefreshTab {
    PLAYERJOIN_PLAYERQUIT,
    PLAYERJOIN,
    PLAYERQUIT,
    /**
     * With CUSTOM, none of JoinListener's checks match, so the tab list changes only when a
     * refreshTab method is called directly.
     */
    CUSTOM;


    public static void refreshTab(boolean left) {
        for (Player all : Bukkit.getOnlinePlayers()) {
            String header = GameAPI.TabHeader;
            // A leaving player is still counted as online while the quit event runs
            header = header.replace("%online%", String.valueOf(left ? Bukkit.getOnlinePlayers().size() - 1 : Bukkit.getOnlinePlayers().size()));
            header = header.replace("%maxplayer%", String.valueOf(Bukkit.getMaxPlayers()));
            String footer = GameAPI.TabFooter;
            // For example, with 5 online during a quit, both header and footer show 4. On a join
            // the new player is already counted, so 5 is shown.
            if (left) {
                footer = footer.replace("%online%", String.valueOf(Bukkit.getOnlinePlayers().size() - 1));
            } else {
                footer = footer.replace("%online%", String.valueOf(Bukkit.getOnlinePlayers().size()));
            }
            footer = footer.replace("%maxplayer%", String.valueOf(Bukkit.getMaxPlayers()));
            TablistManager manager = new TablistManager(header, footer);
            try {
                manager.send(all);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Always uses the full online count, so it suits a player who is staying online.
     */
    public static void refreshTab(Player player) {
        String header = GameAPI.TabHeader;
        header = header.replace("%online%", String.valueOf(Bukkit.getOnlinePlayers().size()));
        header = header.replace("%maxplayer%", String.valueOf(Bukkit.getMaxPlayers()));
        String footer = GameAPI.TabFooter;
        footer = footer.replace("%online%", String.valueOf(Bukkit.getOnlinePlayers().size()));
        footer = footer.replace("%maxplayer%", String.valueOf(Bukkit.getMaxPlayers()));
        TablistManager manager = new TablistManager(header, footer);
        try {
            manager.send(player);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

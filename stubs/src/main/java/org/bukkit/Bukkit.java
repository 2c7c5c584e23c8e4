// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    public static final Map<String, Player> players = new LinkedHashMap<String, Player>();
    public static int maxPlayers = 20;
    public static PluginManager pluginManager = new PluginManager();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Ignores the holder, which Bukkit keeps on the new inventory.
     */
    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static int getMaxPlayers() {
        return maxPlayers;
    }

    public static Player getPlayer(String name) {
        return players.get(name);
    }
}

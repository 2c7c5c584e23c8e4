/*
 * Plugin entry point. onEnable first loads the config, which sets the static proxy-join fields
 * JoinListener reads at login, then registers the seven listeners and writes GameAPI's defaults.
 * The defaults freeze hunger, block mob spawns and rain, cancel all damage, and hide join, quit
 * and death messages. They also give every joiner a named watch in slot index 1 that opens the
 * teleporter on right-click, and they refresh the tab list on join and quit.
 */
package de.tordalor.gameapi.main;

import de.tordalor.gameapi.listener.ChangeWeatherListener;
import de.tordalor.gameapi.listener.DamageListener;
import de.tordalor.gameapi.listener.DeathListener;
import de.tordalor.gameapi.listener.FoodListener;
import de.tordalor.gameapi.listener.InteractListener;
import de.tordalor.gameapi.listener.JoinListener;
import de.tordalor.gameapi.listener.MobListener;
import de.tordalor.gameapi.utils.AsyncMySQL;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
extends JavaPlugin {
    /**
     * Chat prefix, which onEnable sets again to the same text through GameAPI.setPrefix.
     */
    public static String pr = "\u00a78[\u00a7bGameAPI\u00a78] \u00a7e";
    public static String noPermission = "\u00a7cNo Permissions.";
    public static boolean ONLY_PROXY_JOIN;
    public static String ONLY_PROXY_JOIN_MESSAGE;
    public List<String> ONLY_PROXY_JOIN_IPS;
    public static AsyncMySQL sql;
    private static Main instance;

    public void onEnable() {
        // Runs before the registrations so the proxy-join settings exist before JoinListener can
        // see a login.
        this.loadConfig();
        Bukkit.getPluginManager().registerEvents(new JoinListener(this), this);
        Bukkit.getPluginManager().registerEvents(new FoodListener(), this);
        Bukkit.getPluginManager().registerEvents(new MobListener(), this);
        Bukkit.getPluginManager().registerEvents(new DamageListener(), this);
        Bukkit.getPluginManager().registerEvents(new DeathListener(), this);
        Bukkit.getPluginManager().registerEvents(new ChangeWeatherListener(), this);
        Bukkit.getPluginManager().registerEvents(new InteractListener(), this);
        GameAPI.setFoodLevel(false);
        GameAPI.setDefaultChat(true);
        GameAPI.setSpawnMobs(false);
        GameAPI.setFullFoodAtJoin(true);
        GameAPI.setJoinGameMode(GameMode.ADVENTURE);
        GameAPI.setColouredScoreboard(true);
        GameAPI.setNeverRain(true);
        GameAPI.setJoinMessage(false);
        GameAPI.setQuitMessage(false);
        // These null literals resolve to the String overloads. With the boolean flags false, the
        // listeners set null messages and never read these texts.
        GameAPI.setJoinMessage(null);
        GameAPI.setQuitMessage(null);
        GameAPI.setDeathMessage(null);
        GameAPI.setDeathMessage(false);
        GameAPI.setPrefix("\u00a78[\u00a7bGameAPI\u00a78] \u00a7e");
        GameAPI.setWarper(true);
        ItemStack item = new ItemStack(Material.WATCH, 1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("\u00a7eTeleporter");
        item.setItemMeta(meta);
        GameAPI.setWarperItem(item, 1);
        GameAPI.setWarperInventoryName("\u00a7bTeleporter");
        // Right-clicking in the air or on a block opens the menu; left clicks and physical actions
        // do not.
        ArrayList<Action> actions = new ArrayList<Action>();
        actions.add(Action.RIGHT_CLICK_AIR);
        actions.add(Action.RIGHT_CLICK_BLOCK);
        GameAPI.setActionsOpen(actions);
        GameAPI.setRefreshTab(RefreshTab.PLAYERJOIN_PLAYERQUIT);
        GameAPI.setTabHeaderMessage("\u00a7b\u00a7lGameAPI Default Header");
        GameAPI.setTabFooterMessage("\u00a7b\u00a7lGameAPI Default Footer");
        GameAPI.setChatColor(true);
        GameAPI.setNoEntityDamage(true);
    }

    public void onDisable() {
    }

    public void loadConfig() {
        this.getConfig().addDefault("Host", "localhost");
        this.getConfig().addDefault("User", "user");
        this.getConfig().addDefault("DB", "database");
        this.getConfig().addDefault("Password", "password");
        this.getConfig().addDefault("OnlyProxyJoin", false);
        this.getConfig().addDefault("OnlyProxyJoinMessage", "&cYou can only join over the proxy server.");
        ArrayList<String> ipJoin = new ArrayList<String>();
        ipJoin.add("testIP.com:25565");
        this.getConfig().addDefault("OnlyProxyJoinIPs", ipJoin);
        // copyDefaults adds missing keys and keeps values already present, so saveConfig writes a
        // complete file on the first start.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
        ONLY_PROXY_JOIN = this.getConfig().getBoolean("OnlyProxyJoin");
        ONLY_PROXY_JOIN_MESSAGE = this.getConfig().getString("OnlyProxyJoinMessage");
        // Entries must be host:port strings, because JoinListener splits them on the colon.
        this.ONLY_PROXY_JOIN_IPS = this.getConfig().getStringList("OnlyProxyJoinIPs");
        // The database port is fixed at 3306; only host, user, password and database name come
        // from the config.
        sql = new AsyncMySQL(this, this.getConfig().getString("Host"), 3306, this.getConfig().getString("User"), this.getConfig().getString("Password"), this.getConfig().getString("DB"));
    }
}

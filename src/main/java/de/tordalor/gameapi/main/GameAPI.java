/*
 * Holds the plugin's settings as public static fields. Main writes the defaults through the
 * setters at startup, and the listeners read them on every event, so a change takes effect with
 * the next event. The class also keeps the teleporter state: the names shown in the menu and the
 * players given the warp item. JoinListener adds to these on join and removes from them on quit.
 */
package de.tordalor.gameapi.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class GameAPI {
    public static boolean foodlevelchange;
    public static boolean defaultchat;
    public static boolean fullfood;
    public static boolean spawnmobs;
    public static boolean colouredScoreboard;
    public static boolean joinMessage;
    public static boolean quitMessage;
    public static boolean deathMessage;
    public static boolean chatColor;
    public static boolean noentitydamage;
    public static boolean noplayerdamage;
    public static boolean neverRain;
    public static String JoinMessage;
    public static String QuitMessage;
    public static String DeathMessage;
    /**
     * Chooses which player events make JoinListener call RefreshTab.refreshTab.
     */
    public static RefreshTab tab;
    /**
     * TabHeader and TabFooter may contain %online% and %maxplayer%, which RefreshTab replaces.
     * Both must be non-null before any refresh, because RefreshTab calls replace on them.
     */
    public static String TabHeader;
    public static String TabFooter;
    /**
     * JoinListener sets this game mode on every joining player.
     */
    public static GameMode gamemode;

    public static void setFoodLevel(boolean foodlevel) {
        GameAPI.foodlevelchange = foodlevel;
    }

    public static void setFullFoodAtJoin(boolean fullfood) {
        GameAPI.fullfood = fullfood;
    }

    public static void setDefaultChat(boolean defaultchat) {
        GameAPI.defaultchat = defaultchat;
    }

    public static void setSpawnMobs(boolean spawnmobs) {
        GameAPI.spawnmobs = spawnmobs;
    }

    public static void setJoinGameMode(GameMode gamemode) {
        GameAPI.gamemode = gamemode;
    }

    public static void setColouredScoreboard(boolean colouredScoreboard) {
        GameAPI.colouredScoreboard = colouredScoreboard;
    }

    public static void setJoinMessage(boolean joinMessage) {
        GameAPI.joinMessage = joinMessage;
    }

    public static void setQuitMessage(boolean quitMessage) {
        GameAPI.quitMessage = quitMessage;
    }

    public static void setDeathMessage(boolean deathMessage) {
        GameAPI.deathMessage = deathMessage;
    }

    /**
     * Overloads the boolean setJoinMessage, and a literal null argument resolves to this String
     * version because a boolean cannot be null. The quit and death setters work the same way.
     */
    public static void setJoinMessage(String JoinMessage) {
        GameAPI.JoinMessage = JoinMessage;
    }

    public static void setQuitMessage(String QuitMessage) {
        GameAPI.QuitMessage = QuitMessage;
    }

    public static void setDeathMessage(String DeathMessage) {
        GameAPI.DeathMessage = DeathMessage;
    }

    public static void setTabHeaderMessage(String TabHeader) {
        GameAPI.TabHeader = TabHeader;
    }

    public static void setTabFooterMessage(String TabFooter) {
        GameAPI.TabFooter = TabFooter;
    }

    /**
     * Writes Main.pr, the prefix that JoinListener puts before the proxy-join rejection text.
     */
    public static void setPrefix(String prefix) {
        Main.pr = prefix;
    }

    public static void setNoPermission(String noPermission) {
        Main.noPermission = noPermission;
    }

    public static void setChatColor(boolean chatColor) {
        GameAPI.chatColor = chatColor;
    }

    public static void setNoPlayerDamage(boolean noplayerdamage) {
        GameAPI.noplayerdamage = noplayerdamage;
    }

    public static void setNoEntityDamage(boolean noentitydamage) {
        GameAPI.noentitydamage = noentitydamage;
    }

    public static void setNeverRain(boolean neverRain) {
        GameAPI.neverRain = neverRain;
    }

    public static void setRefreshTab(RefreshTab tab) {
        GameAPI.tab = tab;
    }
    /**
     * Holds Player objects, and JoinListener's quit handler removes the same object.
     */
    public static List<Player> canUseWarper = new ArrayList<Player>();
    /**
     * Keeps names in join order, and InteractListener pages through this list 18 at a time.
     */
    public static List<String> showPlayer = new ArrayList<String>();
    public static boolean enableWarper;
    public static ItemStack item;
    /**
     * Inventory slot where addWarper places the warp item.
     */
    public static int slotID;
    public static String inventoryName;
    public static List<Action> actionsOpen = new ArrayList<Action>();

    public static List<String> getShowPlayer() {
        return showPlayer;
    }

    public static List<Action> getActionsOpen() {
        return actionsOpen;
    }

    /**
     * Stores the caller's list itself, so later changes to that list change which actions open the
     * menu.
     */
    public static void setActionsOpen(List<Action> actionsOpen) {
        GameAPI.actionsOpen = actionsOpen;
    }

    public static ItemStack getWarpItem() {
        return item;
    }

    public static void setWarperInventoryName(String inventoryName) {
        GameAPI.inventoryName = inventoryName;
    }

    public static void setWarper(boolean enableWarper) {
        GameAPI.enableWarper = enableWarper;
    }

    /**
     * Must run before players join, because addWarper uses item and slotID as they are at the
     * moment of the call.
     */
    public static void setWarperItem(ItemStack item, int slotID) {
        GameAPI.item = item;
        GameAPI.slotID = slotID;
    }

    public static void addShowWarper(String name) {
        showPlayer.add(name);
    }

    /**
     * Overwrites whatever is already in slot slotID.
     */
    public static void addWarper(Player p) {
        canUseWarper.add(p);
        p.getInventory().setItem(slotID, item);
    }
}

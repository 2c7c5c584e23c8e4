// Stand-in for a Bukkit server: loads one plug-in, enables it and runs console commands.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in class named by the jar's plugin.yml and enables it, then reads console lines
 * until "stop" or end of input, and turns each line into events for the shared plugin manager,
 * printing what came through. load resets the known players, Bukkit.players, maxPlayers and the
 * manager, so it must run before run. join, the command cases and the raining flag all share that
 * static state. Any RuntimeException from a command, such as an offline name or a bad number, is
 * printed and the loop goes on.
 */
public final class StandInServer {
    private static final Map<String, Player> known = new HashMap<String, Player>();
    private static JavaPlugin plugin;
    private static boolean raining;

    public static void main(String[] args) throws Exception {
        load(new File(args[0]));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).trim().equals("stop");) {
            run(line);
        }
        plugin.onDisable();
        System.exit(0);
    }

    public static void load(File jar) throws Exception {
        known.clear();
        Bukkit.players.clear();
        Bukkit.maxPlayers = 20;
        Bukkit.pluginManager = new PluginManager();
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.dataFolder = new File("plugins", (String) description.get("name"));
        plugin.onEnable();
        System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
    }

    public static void run(String line) {
        String[] args = line.trim().split("\\s+");
        String name = args.length > 1 ? args[1] : "";
        String left = "\u00a7e" + name + " left the game";
        try {
            switch (args[0]) {
            case "join":
                join(name, args.length > 2 ? args[2] : "localhost:25565");
                break;
            case "quit":
                PlayerQuitEvent quit = new PlayerQuitEvent(player(name), left);
                Bukkit.pluginManager.callEvent(quit);
                Bukkit.players.remove(name);
                say(quit.getQuitMessage());
                break;
            case "kick":
                PlayerKickEvent kick = new PlayerKickEvent(player(name), left);
                if (call(kick)) {
                    Bukkit.players.remove(name);
                    say(kick.getLeaveMessage());
                }
                break;
            case "hold":
                player(name).heldSlot = Integer.parseInt(args[2]);
                System.out.println(player(name));
                break;
            case "interact":
                call(new PlayerInteractEvent(player(name), Action.valueOf(args[2])));
                break;
            case "click":
                Player clicker = player(name);
                call(new InventoryClickEvent(clicker, clicker.openMenu != null ? clicker.openMenu : clicker.getInventory(), Integer.parseInt(args[2])));
                break;
            case "damage":
                if (call(new EntityDamageEvent(Bukkit.getPlayer(name) != null ? player(name) : new Entity(name)))) {
                    System.out.println(name + " takes damage");
                }
                break;
            case "spawn":
                if (call(new CreatureSpawnEvent())) {
                    System.out.println(name + " spawned");
                }
                break;
            case "food":
                if (call(new FoodLevelChangeEvent())) {
                    player(name).setFoodLevel(Integer.parseInt(args[2]));
                }
                System.out.println(player(name));
                break;
            case "weather":
                if (call(new WeatherChangeEvent(name.equals("rain")))) {
                    raining = name.equals("rain");
                }
                System.out.println("Weather: " + (raining ? "rain" : "clear"));
                break;
            case "death":
                PlayerDeathEvent death = new PlayerDeathEvent(player(name), name + " died");
                Bukkit.pluginManager.callEvent(death);
                say(death.getDeathMessage());
                break;
            case "maxplayers":
                Bukkit.maxPlayers = Integer.parseInt(name);
                break;
            default:
                System.out.println("Commands: join NAME [HOST:PORT], quit NAME, kick NAME, hold NAME SLOT, interact NAME ACTION, click NAME SLOT, "
                        + "damage NAME|MOB, spawn MOB, food NAME LEVEL, weather rain|clear, death NAME, maxplayers N, stop");
            }
        } catch (RuntimeException ex) {
            System.out.println("Cannot run '" + line.trim() + "': " + ex.getMessage());
        }
    }

    private static void join(String name, String hostname) {
        Player player = known.computeIfAbsent(name, Player::new);
        PlayerLoginEvent login = new PlayerLoginEvent(player, hostname);
        if (Bukkit.players.size() >= Bukkit.maxPlayers) {
            login.disallow(PlayerLoginEvent.Result.KICK_FULL, "The server is full!");
        }
        Bukkit.pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            System.out.println(name + " may not join: " + login.getKickMessage());
            return;
        }
        Bukkit.players.put(name, player);
        player.openMenu = null;
        PlayerJoinEvent join = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game");
        Bukkit.pluginManager.callEvent(join);
        say(join.getJoinMessage());
        System.out.println(player);
    }

    private static Player player(String name) {
        Player player = Bukkit.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private static boolean call(Event event) {
        Bukkit.pluginManager.callEvent(event);
        System.out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " went through"));
        return !event.isCancelled();
    }

    private static void say(String message) {
        System.out.println(message != null ? message : "(no message)");
    }
}

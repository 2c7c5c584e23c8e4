/*
 * Tests the GameAPI plug-in end to end by loading it from the classes folder into StandInServer
 * before each test and driving it with console command lines. Everything the server and plug-in
 * print to standard output goes into a buffer, and the tests assert on that text. restart writes a
 * config file and loads the plug-in again, so a test can change settings read when it is enabled.
 * Other settings are changed between commands through the static GameAPI setters. The two database
 * tests connect to a MySQL server on localhost with the account gameapi.
 */
package de.tordalor.gameapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tordalor.gameapi.main.GameAPI;
import de.tordalor.gameapi.main.Main;
import de.tordalor.gameapi.main.RefreshTab;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameAPITest {
    /**
     * Relative to the working directory; StandInServer gives a plug-in the folder plugins plus its
     * name, and the test expects the name GameAPI.
     */
    private static final File CONFIG = new File("plugins/GameAPI/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        // Autoflush and UTF-8 let the section signs in item names read back intact through
        // out.toString("UTF-8").
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // Deleted before each load so the plug-in starts from its own defaults and writes a fresh
        // file, which configIsWrittenAndItsEditsAreUsed then reads.
        CONFIG.delete();
        StandInServer.load(new File("classes"));
    }

    /**
     * The file is written before loading because the plug-in reads its settings when it is
     * enabled; an earlier load's settings are not kept.
     */
    private void restart(String config) throws Exception {
        Files.write(CONFIG.toPath(), config.getBytes("UTF-8"));
        StandInServer.load(new File("classes"));
    }

    private void expect(String text, String... lines) throws Exception {
        // Cleared first so only the output of these lines is searched, not earlier joins or the
        // enable line.
        out.reset();
        for (String line : lines) {
            StandInServer.run(line);
        }
        // The whole output is the failure message, so a failing test shows what was actually
        // printed.
        assertTrue(out.toString("UTF-8").contains(text), out.toString("UTF-8"));
    }

    @Test
    void startEnablesMainWithItsRules() {
        // StandInServer prints this line after onEnable returns, so it is the last output of the
        // load in start.
        assertTrue(out.toString().endsWith("Enabled GameAPI 1.0\n"));
    }

    @Test
    void configIsWrittenAndItsEditsAreUsed() throws Exception {
        String written = new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8");
        // The regex fixes the key order and the default values, and lets the proxy message and
        // address list hold any one-line text.
        assertTrue(written.matches("Host: localhost\nUser: user\nDB: database\nPassword: password\nOnlyProxyJoin: false\n"
                + "OnlyProxyJoinMessage: .+\nOnlyProxyJoinIPs: .+\n"), written);
        // String.replace changes every "false" in the written text, not only the OnlyProxyJoin
        // value.
        restart(written.replace("false", "true"));
        assertTrue(Main.ONLY_PROXY_JOIN);
    }

    @Test
    void connectsToTheConfiguredDatabase() throws Exception {
        restart("User: gameapi\nPassword: gameapi\nDB: gameapi\n");
        // This connection names no database, so its own process row has DB null and is not
        // counted.
        PreparedStatement count = DriverManager.getConnection("jdbc:mysql://localhost/", "gameapi", "gameapi")
                .prepareStatement("SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE DB = ?");
        count.setString(1, "gameapi");
        ResultSet result;
        // The query runs before each check, so result always holds the latest count; up to 100
        // polls 100 ms apart wait about 10 s for the plug-in's connect thread.
        for (int i = 0; (result = count.executeQuery()).next() && result.getInt(1) == 0 && i < 100; i++) {
            Thread.sleep(100);
        }
        // Exactly 1 means the plug-in opened one session on the gameapi database.
        assertEquals(1, result.getInt(1));
    }

    @Test
    void wrongDatabasePasswordIsPrintedAndTheRulesStillWork() throws Exception {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // Replaced before restart so the error printed by the connect thread lands in err.
        System.setErr(new PrintStream(err, true));
        restart("User: gameapi\nPassword: wrong\nDB: gameapi\n");
        // Waits up to about 10 s, since the failure is reported by the background thread after
        // restart returns.
        for (int i = 0; i < 100 && !err.toString().contains("'gameapi'"); i++) {
            Thread.sleep(100);
        }
        assertTrue(err.toString().contains("MySQL connection failed: Access denied for user 'gameapi'"));
        // Mob spawning is still cancelled, so the plug-in's listeners work though the connection
        // failed.
        expect("CreatureSpawnEvent cancelled", "spawn ZOMBIE");
    }

    @Test
    void onlyProxyAddressesMayJoin() throws Exception {
        restart("OnlyProxyJoin: true\nOnlyProxyJoinMessage: Use the proxy\nOnlyProxyJoinIPs: ['proxy.local:25577']\n");
        expect("Alice: ADVENTURE", "join Alice proxy.local:25577");
        // Bob's port and Carl's longer host name do not match the listed address, and Dave comes
        // after the limit drops to 1 with Alice online; the assertion below shows all three stayed
        // out.
        expect("Bob may not join: " + Main.pr + "Use the proxy", "join Bob proxy.local:25565",
                "join Carl lobby.proxy.local:25577", "maxplayers 1", "join Dave proxy.local:25577");
        assertEquals(1, Bukkit.getOnlinePlayers().size());
    }

    @Test
    void joinGivesTheClockFullFoodAndAdventureWithoutMessage() throws Exception {
        GameAPI.setFoodLevel(true);
        // Food changes only go through after setFoodLevel(true), so Alice really drops to 5 before
        // quitting.
        expect("food 5", "join Alice", "food Alice 5", "quit Alice");
        // StandInServer keeps Alice's Player object across quit, so food 20, adventure mode, slot
        // 0 and the named clock in slot 1 are set by the plug-in on join.
        expect("(no message)\nAlice: ADVENTURE, food 20, holds slot 0, Inventory {1=1 WATCH \u00a7eTeleporter}", "join Alice");
        GameAPI.setJoinMessage(true);
        GameAPI.setJoinMessage("Hi");
        // The join message shows only once both the flag and the text are set.
        expect("Hi\nBob:", "join Bob");
    }

    @Test
    void quitAndKickWithoutMessage() throws Exception {
        expect("(no message)", "join Alice", "join Bob");
        expect("(no message)", "quit Alice");
        // "through" ends the "PlayerKickEvent went through" line; the kick's leave message is then
        // removed like the quit message.
        expect("through\n(no message)", "kick Bob");
        GameAPI.setQuitMessage(true);
        GameAPI.setQuitMessage("Bye");
        expect("Bye", "join Alice", "quit Alice");
    }

    @Test
    void tabListCountsTheOnlinePlayers() throws Exception {
        GameAPI.setTabHeaderMessage("%online%/%maxplayer%");
        GameAPI.setTabFooterMessage("%online%");
        // After Bob joins, both players get 2/50 | 2, so a join refreshes every online player's
        // tab list.
        expect("Alice tab list: 2/50 | 2\nBob tab list: 2/50 | 2", "maxplayers 50", "join Alice", "join Bob");
        // StandInServer still lists Bob while the quit event runs, yet Alice is sent 1.
        expect("Alice tab list: 1/50 | 1", "quit Bob");
        GameAPI.setRefreshTab(RefreshTab.PLAYERQUIT);
        expect("", "join Bob");
        // With PLAYERQUIT, Bob's join prints no tab line before the join message.
        assertTrue(out.toString().startsWith("(no message)"));
        out.reset();
        // Calling refreshTab directly still sends Alice the current count of two.
        RefreshTab.refreshTab(Bukkit.getPlayer("Alice"));
        assertEquals("Alice tab list: 2/50 | 2\n", out.toString());
    }

    @Test
    void noHungerUnlessTurnedOn() throws Exception {
        // Hunger changes are cancelled by default.
        expect("FoodLevelChangeEvent cancelled", "join Alice", "food Alice 3");
        GameAPI.setFoodLevel(true);
        expect("food 3", "food Alice 3");
    }

    @Test
    void noMobsUnlessTurnedOn() throws Exception {
        expect("CreatureSpawnEvent cancelled", "spawn ZOMBIE");
        GameAPI.setSpawnMobs(true);
        expect("ZOMBIE spawned", "spawn ZOMBIE");
    }

    @Test
    void noDamageToAnyEntityOrOnlyToPlayers() throws Exception {
        // With the default settings, damage to a mob and to a player are both cancelled.
        expect("EntityDamageEvent cancelled\nEntityDamageEvent cancelled", "join Alice", "damage ZOMBIE", "damage Alice");
        GameAPI.setNoEntityDamage(false);
        GameAPI.setNoPlayerDamage(true);
        // With entity protection off but player protection on, only Alice's damage is cancelled.
        expect("EntityDamageEvent went through\nZOMBIE takes damage\nEntityDamageEvent cancelled", "damage ZOMBIE", "damage Alice");
        GameAPI.setNoPlayerDamage(false);
    }

    @Test
    void deathMessageIsReplacedOnlyWhenTurnedOn() throws Exception {
        GameAPI.setDeathMessage("Out");
        // Without the flag the death message is removed, not left as "Alice died"; "Teleporter}"
        // ends Alice's join line just before it.
        expect("Teleporter}\n(no message)", "join Alice", "death Alice");
        GameAPI.setDeathMessage(true);
        expect("Out", "death Alice");
    }

    @Test
    void neverRainCancelsRainOnly() throws Exception {
        // Only a change to rain is cancelled; a change to clear goes through.
        expect("WeatherChangeEvent cancelled\nWeather: clear", "weather rain");
        expect("WeatherChangeEvent went through\nWeather: clear", "weather clear");
        GameAPI.setNeverRain(false);
        expect("Weather: rain", "weather rain");
    }

    @Test
    void teleporterMenuTeleportsToTheClickedPlayer() throws Exception {
        // Emptied before the joins; the menu then holds one head per player in join order.
        GameAPI.getShowPlayer().clear();
        // Slot 1 holds the clock, so right-clicking air with it opens the menu and cancels the
        // interaction.
        expect("{0=1 SKULL_ITEM:3 Alice, 1=1 SKULL_ITEM:3 Bob, 2=1 SKULL_ITEM:3 Carl}\nPlayerInteractEvent cancelled",
                "join Alice", "join Bob", "join Carl", "hold Alice 1", "interact Alice RIGHT_CLICK_AIR");
        // The click in slot 1 teleports Alice to Bob, and clicks in the menu are cancelled.
        expect("to Bob\nInventoryClickEvent cancelled", "click Alice 1");
        // Carl has quit, so clicking his head prints no teleport line, though the click is still
        // cancelled.
        expect("(no message)\nInventoryClickEvent cancelled", "quit Carl", "click Alice 2");
        // Bob has no menu open, so his click lands in his own inventory and goes through.
        expect("InventoryClickEvent went through", "click Bob 1");
    }
}

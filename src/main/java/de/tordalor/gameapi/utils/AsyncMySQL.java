/*
 * Opens a MySQL connection on a new thread and stores it in a field, so the constructor returns
 * before the connection exists.
 */
package de.tordalor.gameapi.utils;

import de.tordalor.gameapi.main.Main;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class AsyncMySQL {
    /**
     * Stays null until the thread connects, and stays null if connecting fails.
     */
    private Connection connection;

    public AsyncMySQL(Main plugin, String host, int port, String user, String password, String database) {
        // Connects off the server's thread; a failure is printed and leaves the plug-in running
        new Thread(() -> {
            try {
                this.connection = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
            }
            catch (SQLException ex) {
                System.err.println("[GameAPI] MySQL connection failed: " + ex.getMessage());
            }
        }).start();
    }
}

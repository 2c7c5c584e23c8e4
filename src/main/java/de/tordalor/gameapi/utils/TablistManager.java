/*
 * Keeps one tab-list header and footer, fixed at construction, and sets both on whichever player
 * send is given.
 */
package de.tordalor.gameapi.utils;

import org.bukkit.entity.Player;

public class TablistManager {
    private final String header;
    private final String footer;

    public TablistManager(String header, String footer) {
        this.header = header;
        this.footer = footer;
    }

    public void send(Player p) {
        p.setPlayerListHeaderFooter(this.header, this.footer);
    }
}

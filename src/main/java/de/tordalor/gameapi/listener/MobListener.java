/*
 * Cancels every creature spawn, whatever its reason, while GameAPI.spawnmobs is false, which is
 * the value Main sets.
 */
package de.tordalor.gameapi.listener;

import de.tordalor.gameapi.main.GameAPI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class MobListener
implements Listener {
    @EventHandler
    public void onMobSpawn(CreatureSpawnEvent e) {
        if (!GameAPI.spawnmobs) {
            e.setCancelled(true);
        }
    }
}

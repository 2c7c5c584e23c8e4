/*
 * Cancels damage according to two GameAPI flags: noplayerdamage protects only players, while
 * noentitydamage cancels every damage event, players included.
 */
package de.tordalor.gameapi.listener;

import de.tordalor.gameapi.main.GameAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageListener
implements Listener {
    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if (e.getEntity() instanceof Player && GameAPI.noplayerdamage) {
            e.setCancelled(true);
        }
        if (GameAPI.noentitydamage) {
            e.setCancelled(true);
        }
    }
}

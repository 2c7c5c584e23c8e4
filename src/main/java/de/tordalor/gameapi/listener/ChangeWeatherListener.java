/*
 * Cancels any weather change that would start rain while GameAPI.neverRain is set; changes toward
 * clear weather still go through.
 */
package de.tordalor.gameapi.listener;

import de.tordalor.gameapi.main.GameAPI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class ChangeWeatherListener
implements Listener {
    @EventHandler
    public void onWeatherChange(WeatherChangeEvent e) {
        if (GameAPI.neverRain && e.toWeatherState()) {
            e.setCancelled(true);
        }
    }
}

// Stand-in for the Bukkit API.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
    private final boolean rain;

    /**
     * Takes no world, unlike Bukkit.
     */
    public WeatherChangeEvent(boolean rain) {
        this.rain = rain;
    }

    public boolean toWeatherState() {
        return rain;
    }
}

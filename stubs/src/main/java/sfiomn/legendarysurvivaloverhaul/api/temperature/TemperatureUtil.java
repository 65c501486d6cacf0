// Stand-in for Legendary Survival Overhaul's temperature API: sums the heat added to each player.
package sfiomn.legendarysurvivaloverhaul.api.temperature;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

public final class TemperatureUtil {
    private static final Map<Player, Float> TEMPERATURE = new HashMap<>();

    public static void addTemperature(Player player, float temperature) {
        TEMPERATURE.merge(player, temperature, Float::sum);
    }

    public static float getTemperature(Player player) {
        return TEMPERATURE.getOrDefault(player, 0.0F);
    }
}

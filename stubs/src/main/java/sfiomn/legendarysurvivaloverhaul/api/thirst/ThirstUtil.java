// Stand-in for Legendary Survival Overhaul's thirst API: sums each player's thirst exhaustion.
package sfiomn.legendarysurvivaloverhaul.api.thirst;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

public final class ThirstUtil {
    private static final Map<Player, Float> EXHAUSTION = new HashMap<>();

    public static void addExhaustion(Player player, float exhaustion) {
        EXHAUSTION.merge(player, exhaustion, Float::sum);
    }

    public static float getExhaustion(Player player) {
        return EXHAUSTION.getOrDefault(player, 0.0F);
    }
}

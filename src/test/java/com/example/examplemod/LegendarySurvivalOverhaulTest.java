/*
 * With legendarysurvivaloverhaul loaded, checks that the reports gain thirst and temperature
 * fields and that each second over the limit adds to both.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** With Legendary Survival Overhaul in the mod list; without it is in WeightModTest and LauncherTest. */
class LegendarySurvivalOverhaulTest {
    @Test
    void eachSecondOverTheLimitAddsThirstAndHeat(@TempDir Path dir) throws Throwable {
        // 24 kg over the limit: p = 0.48, exhaustion 0.3456 a second
        List<String> lines = Launch.run(dir, "block minecraft:stone 7\nitem minecraft:plain 4\n",
                "--ticks", "40", "--mods", "legendarysurvivaloverhaul");
        // Each second adds exhaustion 1.5 × 0.48² = 0.3456, thirst twice that and temperature half
        // of it, so tick 40 shows double the tick 20 values.
        assertEquals(List.of(
                "tick=1 speed=0.0490 modifier=-0.5100 health=20.0000 exhaustion=0.0000 effects=none motion=0.0000,0.0000,0.0000 thirst=0.0000 temperature=0.0000",
                "tick=20 speed=0.0490 modifier=-0.5100 health=20.0000 exhaustion=0.3456 effects=minecraft:blindness:40 motion=0.0000,0.0000,0.0000 thirst=0.6912 temperature=0.1728",
                "tick=40 speed=0.0490 modifier=-0.5100 health=20.0000 exhaustion=0.6912 effects=minecraft:blindness:40 motion=0.0000,0.0000,0.0000 thirst=1.3824 temperature=0.3456"),
                lines);
    }
}

/*
 * Runs the full server entry point with a written server config and inventory file, then compares
 * the printed reports for ticks 1 and 20.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LauncherTest {
    @Test
    void serverRunReportsTheSpeedTheConfigAndTheWeightsPredict(@TempDir Path dir) throws Throwable {
        Files.createDirectories(dir.resolve("serverconfig"));
        Files.writeString(dir.resolve("serverconfig/weightmod-server.toml"), """
                [general]
                max_carry_weight = 40.0
                [custom_items]
                item_weight_overrides = ["minecraft:cobblestone=15"]
                """);
        // 64 kg: 24 over the limit
        List<String> lines = Launch.run(dir, """
                # KIND ID COUNT [EXTRA]
                block minecraft:cobblestone 2
                tool minecraft:diamond_pickaxe 1 diamond
                armor minecraft:golden_helmet 1 gold helmet

                item create:mechanical_arm 1
                item minecraft:netherite_ingot 2
                item minecraft:deepslate_bricks 1
                item minecraft:plain 2
                """, "--ticks", "20", "--motion", "0.2,0.4,0.2");
        // At 24 kg over a 40 kg limit the factor is 0.85 × 24/40 = 0.51, so speed is 0.1 × 0.49 =
        // 0.049. Motion x becomes 0.2 × (1 − 0.85 × 0.51) = 0.1133 and y becomes 0.4 × (1 − 1.4 ×
        // 0.51) = 0.1144. Exhaustion after one second is 1.5 × (24/40)² = 0.54.
        assertEquals(List.of(
                "tick=1 speed=0.0490 modifier=-0.5100 health=20.0000 exhaustion=0.0000 effects=none motion=0.1133,0.1144,0.1133",
                "tick=20 speed=0.0490 modifier=-0.5100 health=20.0000 exhaustion=0.5400 effects=minecraft:blindness:40 motion=0.0000,0.0000,0.0000"),
                lines);
    }
}

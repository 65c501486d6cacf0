/*
 * Exercises the tick handler end to end: loading output and config registration, the speed
 * modifier curve and when it is added or removed, the once-a-second exhaustion, blindness and
 * damage, and the scaling of airborne motion. Players are built and ticked through Host. The
 * config is reset to defaults before each test because several tests write their own.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import sfiomn.legendarysurvivaloverhaul.api.temperature.TemperatureUtil;
import sfiomn.legendarysurvivaloverhaul.api.thirst.ThirstUtil;

class WeightModTest {
    private static final ResourceLocation SLOWDOWN = ResourceLocation.fromNamespaceAndPath("weightmod", "weight_slowdown");
    /**
     * What loading printed, captured once in load so a test can check it.
     */
    private static String loadOutput;

    @BeforeAll
    static void load() throws Throwable {
        loadOutput = Launch.printed(Host::load);
    }

    @BeforeEach
    void defaults() throws Exception {
        Host.config("");
    }

    @Test
    void loadingRunsSetupRegistersTheServerConfigAndTheTickHandler() throws Exception {
        assertTrue(loadOutput.contains(">>> ВЕС МОД: Система стадий перегруза активирована! <<<"), loadOutput);
        Host.config("[general]\nmax_carry_weight = 10.0\n");
        // 20 kg over a 10 kg limit read from weightmod-server.toml
        assertEquals(-0.2125, Host.modifier(Host.ticked(1, "block minecraft:stone 2")), 1e-9);
    }

    @Test
    void slowdownFollowsTheCurveAndIsOneModifierOnlyOnTheServer() {
        assertEquals(0.0, Host.modifier(Host.ticked(1, "block minecraft:stone 5")));
        // Up to 40 kg over, the factor is 0.85 × excess/40, so 20 over gives 0.425. Beyond that it
        // is 0.85 + 0.15 × ((excess − 40)/80)², so 80 over gives 0.8875 and 120 over reaches 1.
        assertEquals(-0.425, Host.modifier(Host.ticked(1, "block minecraft:stone 7")), 1e-9);
        assertEquals(-0.8875, Host.modifier(Host.ticked(1, "block minecraft:stone 13")), 1e-9);
        assertEquals(-1.0, Host.modifier(Host.ticked(1, "block minecraft:stone 17")), 1e-9);
        Player crushed = Host.ticked(3, "block minecraft:stone 30");
        AttributeInstance speed = crushed.getAttribute(Attributes.MOVEMENT_SPEED);
        // After three ticks at 300 kg there is still one modifier, so each tick replaces it rather
        // than adding another. AttributeInstance would reject a second modifier with the same id.
        assertEquals(1, speed.getModifiers().size());
        AttributeModifier modifier = speed.getModifiers().iterator().next();
        assertEquals(SLOWDOWN, modifier.id());
        assertEquals(AttributeModifier.Operation.ADD_MULTIPLIED_BASE, modifier.operation());
        assertEquals(-1.0, modifier.amount(), 1e-9);
        assertEquals(0.0, speed.getValue());

        crushed.getInventory().setItem(0, ItemStack.EMPTY);
        Main.tick(crushed);
        // With slot 0 emptied nothing is carried, the modifier is gone, and speed is back to base.
        assertEquals(0.1, speed.getValue());

        Player creative = Host.player(new Level(false), true, "block minecraft:stone 30");
        creative.getAttribute(Attributes.MOVEMENT_SPEED).addTransientModifier(modifier);
        Main.tick(creative);
        // A creative player's leftover modifier is removed.
        assertEquals(0.0, Host.modifier(creative));

        Player client = Host.player(new Level(true), false, "block minecraft:stone 7");
        Main.tick(client);
        // On the client side no modifier is added, and one added by hand is left in place.
        assertEquals(0.0, Host.modifier(client));
        client.getAttribute(Attributes.MOVEMENT_SPEED).addTransientModifier(modifier);
        Main.tick(client);
        assertEquals(-1.0, Host.modifier(client));
    }

    @Test
    void eachSecondOverTheLimitTiresBlindsAndHurts() {
        Player player = Host.ticked(19, "block minecraft:stone 7");
        assertEquals(0.0, player.getFoodData().getExhaustionLevel());
        Main.tick(player);
        // In the first second at 20 kg over, exhaustion is 1.5 × (20/50)² = 0.24 and blindness
        // lasts 40 ticks, but there is no damage.
        assertEquals(1.5 * 0.4 * 0.4, player.getFoodData().getExhaustionLevel(), 1e-6);
        assertEquals(40, player.getActiveEffectsMap().get(MobEffects.BLINDNESS).getDuration());
        assertEquals(20.0F, player.getHealth());
        // Without Legendary Survival Overhaul neither thirst nor heat is added.
        assertEquals(0.0F, ThirstUtil.getExhaustion(player));
        assertEquals(0.0F, TemperatureUtil.getTemperature(player));

        // At 19 kg over (69 kg carried) no effect is given.
        assertTrue(Host.ticked(20, "block minecraft:stone 6", "item minecraft:plain 9").getActiveEffectsMap().isEmpty());
        // excess 140, 239 and 240 kg
        assertEquals(19.0F, Host.ticked(20, "block minecraft:stone 19").getHealth());
        assertEquals(19.0F, Host.ticked(20, "block minecraft:stone 28", "item minecraft:plain 9").getHealth());
        Player overloaded = Host.ticked(40, "block minecraft:stone 29");
        // At 240 kg over the player loses 2 health a second, 4 after 40 ticks; at 140 and 239 kg
        // over the first second costs 1.
        assertEquals(16.0F, overloaded.getHealth());
        // 3.0 after two seconds is 1.5 a second, far below 1.5 × (240/50)².
        assertEquals(3.0F, overloaded.getFoodData().getExhaustionLevel(), 1e-6);
    }

    @Test
    void inTheAirMotionShrinksWithTheSlowdown() {
        // In the air, x and z shrink by 1 − 0.85 × factor and y by 1 − 1.4 × factor, but y ends at
        // 0 rather than −0.2 at factor 1. The client row still shrinks x, though it gets no
        // modifier, and leaves the falling y at −0.3.
        double[][] cases = {
                // stone count, on ground, client side, motion in, motion out
                {7, 0, 0, 0.1, 0.5, 0.1, 0.1 * (1 - 0.85 * 0.425), 0.5 * (1 - 1.4 * 0.425), 0.1 * (1 - 0.85 * 0.425)},
                {7, 0, 1, 0.2, -0.3, 0.0, 0.2 * (1 - 0.85 * 0.425), -0.3, 0.0},
                {17, 0, 0, 0.1, 0.5, 0.1, 0.015, 0.0, 0.015},
                {17, 1, 0, 0.1, 0.5, 0.1, 0.1, 0.5, 0.1},
                {5, 0, 0, 0.1, 0.5, 0.1, 0.1, 0.5, 0.1},
        };
        for (double[] c : cases) {
            Player player = Host.player(new Level(c[2] == 1), false, "block minecraft:stone " + (int) c[0]);
            player.setOnGround(c[1] == 1);
            player.setDeltaMovement(c[3], c[4], c[5]);
            Main.tick(player);
            assertEquals(c[6], player.getDeltaMovement().x, 1e-9);
            assertEquals(c[7], player.getDeltaMovement().y, 1e-9);
            assertEquals(c[8], player.getDeltaMovement().z, 1e-9);
        }
    }
}

/*
 * Writes weightmod-server.toml through Host.config and reads the effect back as item weights or as
 * the speed modifier. Covers overrides, refused entries, the carry limit and reloading.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerConfigTest {
    @BeforeAll
    static void load() throws Exception {
        Host.load();
    }

    @Test
    void overridesComeFirstAndRefusedEntriesAreDropped() throws Exception {
        Host.config("""
                [custom_items]
                item_weight_overrides = ["minecraft:obsidian=30", "minecraft:anvil=12.5", "minecraft:gravel=-1",
                    "minecraft:sand=.5", "minecraft:dirt=1e3"]
                item_category_overrides = ["minecraft:obsidian=light", "minecraft:feather=SUPER_Dense",
                    "minecraft:bone=bogus", "minecraft:stick=super dense"]
                """);
        // The weight override of 30 beats both obsidian's 50 kg tag and its own light category
        // entry.
        assertEquals(30.0, Host.weight("block minecraft:obsidian 1"), 1e-6);
        assertEquals(12.5, Host.weight("block minecraft:anvil 1"), 1e-6);
        // Negative, leading-dot and exponent entries are all refused, so these blocks stay at 5.0.
        assertEquals(5.0, Host.weight("block minecraft:gravel 1"), 1e-6);
        assertEquals(5.0, Host.weight("block minecraft:sand 1"), 1e-6);
        assertEquals(5.0, Host.weight("block minecraft:dirt 1"), 1e-6);
        // Category names match regardless of case, but bogus and a name containing a space are
        // dropped.
        assertEquals(50.0, Host.weight("item minecraft:feather 1"), 1e-6);
        assertEquals(0.8, Host.weight("item minecraft:bone 1"), 1e-6);
        assertEquals(0.2, Host.weight("item minecraft:stick 1"), 1e-6);
    }

    @Test
    void maxCarryWeightMovesTheLimitAndFallsBackOutOfRange() throws Exception {
        Host.config("[general]\nmax_carry_weight = 20.0\n");
        // At a 20 kg limit the 50 kg of stone is 30 over, giving 0.85 × 30/40 = 0.6375.
        assertEquals(-0.6375, Host.modifier(Host.ticked(1, "block minecraft:stone 5")), 1e-9);
        Host.config("[general]\nmax_carry_weight = 0\n");
        // A limit of 0 is out of range, and 50 kg then gives no slowdown, just as with the default
        // limit.
        assertEquals(0.0, Host.modifier(Host.ticked(1, "block minecraft:stone 5")));
    }

    @Test
    void reloadingAppliesEditedOverridesWithoutARestart() throws Exception {
        Host.config("[custom_items]\nitem_weight_overrides = [\"minecraft:iron_ingot=7\"]\n");
        assertEquals(7.0, Host.weight("item minecraft:iron_ingot 1"), 1e-6);
        Host.config("[custom_items]\nitem_weight_overrides = [\"minecraft:iron_ingot=9\"]\n");
        assertEquals(9.0, Host.weight("item minecraft:iron_ingot 1"), 1e-6);
    }
}

/*
 * Checks the weight the mod gives single stacks, each read back through Host.weight, which adds 50
 * kg of stone so the stack's own weight becomes the excess over the default limit. Separate tests
 * cover tags, vanilla tool tiers and armor materials, Create part names, and class or name rules,
 * each with one-count stacks.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemWeightTest {
    @BeforeAll
    static void load() throws Exception {
        Host.load();
    }

    /**
     * Takes alternating inventory lines and expected weights. Expected values must be Double
     * literals such as 50.0, because casting an Integer from the array to double throws
     * ClassCastException. The line itself is the failure message.
     */
    private static void assertWeights(Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals((double) pairs[i + 1], Host.weight((String) pairs[i]), 1e-6, (String) pairs[i]);
        }
    }

    @Test
    void modTagsDecideBeforeTheClassAndNameRulesAndTheHeavierTagWins() {
        // Trace for obsidian: 100 kg carried is 50 over, so the factor is 0.85 + 0.15 × (10/80)² =
        // 0.85234375. Host.weight turns that back into 40 + 80 × 0.125 = 50.
        assertWeights(
                "item minecraft:obsidian 1", 50.0,
                "item minecraft:deepslate_bricks 1", 14.0);
    }

    @Test
    void vanillaToolTiersAndArmorMaterialsWeighBySlot() {
        // ruby_sword gets a tier that matches no vanilla one, and odd_helmet a material with no
        // key, yet both still get a weight.
        assertWeights(
                "tool minecraft:wooden_sword 1 wood", 0.5,
                "tool minecraft:stone_axe 1 stone", 1.8,
                "tool minecraft:iron_pickaxe 1 iron", 3.5,
                "tool minecraft:golden_hoe 1 gold", 6.0,
                "tool minecraft:diamond_shovel 1 diamond", 2.2,
                "tool minecraft:netherite_sword 1 netherite", 4.2,
                "tool othermod:ruby_sword 1 ruby", 4.5,
                "armor minecraft:golden_helmet 1 gold helmet", 4.8,
                "armor minecraft:diamond_chestplate 1 diamond chestplate", 3.6,
                "armor minecraft:netherite_leggings 1 netherite leggings", 7.8,
                "armor minecraft:leather_boots 1 leather boots", 0.3,
                "armor minecraft:wolf_armor 1 armadillo body", 4.0,
                "armor othermod:copper_helmet 1 copper helmet", 6.0,
                "armor othermod:odd_helmet 1 - helmet", 6.0);
    }

    @Test
    void createPartsWeighInTheirNamespacesOnly() {
        assertWeights(
                "item create:jet_engine 1", 14.0,
                "block create:large_cogwheel 1", 4.0,
                "item create:mechanical_arm 1", 4.0,
                "block create:mechanical_press 1", 5.0,
                "item othermod:jet_engine 1", 1.0,
                "item othermod:mechanical_arm 1", 1.0);
    }

    @Test
    void classAndNameRulesWeighWhatNothingElseKnows() {
        assertWeights(
                "block minecraft:redstone_block 1", 20.0,
                "block minecraft:sandstone 1", 10.0,
                "block minecraft:beacon 1", 10.0,
                "block minecraft:torchflower_seeds 1", 0.05,
                "block minecraft:soul_torch 1", 0.2,
                "block minecraft:oak_sapling 1", 0.5,
                "food minecraft:cookie 1", 0.5,
                "item othermod:gold_ingot 1", 3.5,
                "item othermod:netherite_ingot 1", 3.5,
                "shield minecraft:shield 1", 4.5,
                "item minecraft:plain 1", 1.0);
    }
}

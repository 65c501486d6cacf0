/*
 * Declares a NeoForge config spec of numeric weight settings grouped into sections: carry limit,
 * block categories, item categories, tool tiers and armor slots. It also declares two string lists
 * of per-item overrides. Each setting is exposed as a static handle, and the finished spec is
 * published as SPEC. The override lists are parsed into lookup maps only when getItemWeight or
 * getItemCategory is first called. Those maps are kept until invalidateCaches clears them, so
 * lookups keep returning the old entries after the list values change until the caches are
 * invalidated.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    /**
     * Assigned last in the static block, after every value has been defined on the builder, so the
     * spec contains all sections in the order they were pushed.
     */
    public static final ModConfigSpec SPEC;

    // General
    public static final ModConfigSpec.DoubleValue MAX_CARRY_WEIGHT;

    // Block weights by category
    public static final ModConfigSpec.DoubleValue W_BLOCK_GAS_LIGHT;
    public static final ModConfigSpec.DoubleValue W_BLOCK_LIGHT;
    public static final ModConfigSpec.DoubleValue W_BLOCK_MEDIUM;
    public static final ModConfigSpec.DoubleValue W_BLOCK_HEAVY;
    public static final ModConfigSpec.DoubleValue W_BLOCK_DARK_STONE;
    public static final ModConfigSpec.DoubleValue W_BLOCK_METAL;
    public static final ModConfigSpec.DoubleValue W_BLOCK_DENSE_METAL;
    public static final ModConfigSpec.DoubleValue W_BLOCK_SUPER_DENSE;

    // Item weights by category
    public static final ModConfigSpec.DoubleValue W_ITEM_ETHER;
    public static final ModConfigSpec.DoubleValue W_ITEM_LIGHT;
    public static final ModConfigSpec.DoubleValue W_ITEM_FOOD;
    public static final ModConfigSpec.DoubleValue W_ITEM_ORGANIC;
    public static final ModConfigSpec.DoubleValue W_ITEM_STANDARD;
    public static final ModConfigSpec.DoubleValue W_ITEM_HEAVY_MAT;
    public static final ModConfigSpec.DoubleValue W_ITEM_EQUIPMENT;
    public static final ModConfigSpec.DoubleValue W_ITEM_ARMOR;
    public static final ModConfigSpec.DoubleValue W_DEFAULT;

    // Tool/armor base weights per material tier
    public static final ModConfigSpec.DoubleValue W_TOOL_WOOD;
    public static final ModConfigSpec.DoubleValue W_TOOL_STONE;
    public static final ModConfigSpec.DoubleValue W_TOOL_IRON;
    public static final ModConfigSpec.DoubleValue W_TOOL_GOLD;
    public static final ModConfigSpec.DoubleValue W_TOOL_DIAMOND;
    public static final ModConfigSpec.DoubleValue W_TOOL_NETHERITE;

    public static final ModConfigSpec.DoubleValue W_ARMOR_HELMET_BASE;
    public static final ModConfigSpec.DoubleValue W_ARMOR_CHEST_BASE;
    public static final ModConfigSpec.DoubleValue W_ARMOR_LEGS_BASE;
    public static final ModConfigSpec.DoubleValue W_ARMOR_BOOTS_BASE;

    // Overrides: "modid:item=weight" and "modid:item=category"
    public static final ModConfigSpec.ConfigValue<List<? extends String>> ITEM_WEIGHT_OVERRIDES;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> ITEM_CATEGORY_OVERRIDES;

    static {
        // Each push opens a named section and the matching pop closes it. Values defined between
        // them are stored under that section's key, so an unpaired push would nest every later
        // section inside it.
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.comment("general").push("general");
        // Defaults to 50 and is bounded to the range 1 to 10000. The lower bound of 1 keeps the
        // limit from being zero.
        MAX_CARRY_WEIGHT = b.comment("max weight without penalties")
            .defineInRange("max_carry_weight", 50.0, 1.0, 10000.0);
        b.pop();

        b.comment("block weights").push("block_weights");
        W_BLOCK_GAS_LIGHT  = b.comment("leaves, wool, hay").defineInRange("gas_light", 0.5, 0.0, 1000.0);
        // The key "light" is reused in item_weights. This does not clash, because the two keys sit
        // under different section paths.
        W_BLOCK_LIGHT      = b.comment("logs, planks").defineInRange("light", 2.0, 0.0, 1000.0);
        W_BLOCK_MEDIUM     = b.comment("dirt, sand, gravel").defineInRange("medium", 5.0, 0.0, 1000.0);
        W_BLOCK_HEAVY      = b.comment("stone, bricks, glass").defineInRange("heavy", 10.0, 0.0, 1000.0);
        W_BLOCK_DARK_STONE = b.comment("deepslate, basalt").defineInRange("dark_stone", 14.0, 0.0, 1000.0);
        W_BLOCK_METAL      = b.comment("iron, copper").defineInRange("metal", 20.0, 0.0, 1000.0);
        W_BLOCK_DENSE_METAL= b.comment("gold, diamond blocks").defineInRange("dense_metal", 30.0, 0.0, 1000.0);
        W_BLOCK_SUPER_DENSE= b.comment("obsidian, anvil, netherite").defineInRange("super_dense", 50.0, 0.0, 1000.0);
        b.pop();

        b.comment("item weights").push("item_weights");
        W_ITEM_ETHER    = b.comment("feathers, seeds").defineInRange("ether", 0.05, 0.0, 1000.0);
        W_ITEM_LIGHT    = b.comment("torches, arrows, sticks").defineInRange("light", 0.2, 0.0, 1000.0);
        W_ITEM_FOOD     = b.comment("food, potions").defineInRange("food", 0.5, 0.0, 1000.0);
        W_ITEM_ORGANIC  = b.comment("coal, leather, bones").defineInRange("organic", 0.8, 0.0, 1000.0);
        W_ITEM_STANDARD = b.comment("ingots, diamonds").defineInRange("standard", 2.0, 0.0, 1000.0);
        W_ITEM_HEAVY_MAT= b.comment("gold, netherite ingots").defineInRange("heavy_mat", 3.5, 0.0, 1000.0);
        W_ITEM_EQUIPMENT= b.comment("tools, weapons").defineInRange("equipment", 4.5, 0.0, 1000.0);
        W_ITEM_ARMOR    = b.comment("armor items").defineInRange("armor", 6.0, 0.0, 1000.0);
        W_DEFAULT       = b.comment("fallback weight").defineInRange("default", 1.0, 0.0, 1000.0);
        b.pop();

        b.comment("tools by tier").push("tool_weights_by_tier");
        W_TOOL_WOOD   = b.comment("wood").defineInRange("wood", 0.5, 0.0, 1000.0);
        W_TOOL_STONE  = b.comment("stone").defineInRange("stone", 1.8, 0.0, 1000.0);
        W_TOOL_IRON   = b.comment("iron").defineInRange("iron", 3.5, 0.0, 1000.0);
        W_TOOL_GOLD   = b.comment("gold").defineInRange("gold", 6.0, 0.0, 1000.0);
        W_TOOL_DIAMOND= b.comment("diamond (lighter than iron)").defineInRange("diamond", 2.2, 0.0, 1000.0);
        W_TOOL_NETHERITE= b.comment("netherite").defineInRange("netherite", 4.2, 0.0, 1000.0);
        b.pop();

        // Armor slot weights are described as iron-tier bases. This class only stores them; it
        // does not scale them by tier.
        b.comment("base armor weights (iron)").push("armor_weights_base");
        W_ARMOR_HELMET_BASE = b.comment("helmet").defineInRange("helmet", 3.0, 0.0, 1000.0);
        W_ARMOR_CHEST_BASE  = b.comment("chestplate").defineInRange("chestplate", 8.0, 0.0, 1000.0);
        W_ARMOR_LEGS_BASE   = b.comment("leggings").defineInRange("leggings", 6.0, 0.0, 1000.0);
        W_ARMOR_BOOTS_BASE  = b.comment("boots").defineInRange("boots", 2.0, 0.0, 1000.0);
        b.pop();

        b.comment("custom overrides").push("custom_items");
        // The validator accepts a colon-separated id, then "=", then digits with an optional
        // decimal fraction. For example, "minecraft:anvil=12.5" passes, while "minecraft:anvil=-1"
        // and "minecraft:anvil=1e3" fail. An empty list is allowed.
        ITEM_WEIGHT_OVERRIDES = b.comment("format: modid:item=weight")
            .defineListAllowEmpty("item_weight_overrides", List.of(),
                s -> s instanceof String str && str.matches(".+:.+=\\d+(\\.\\d+)?"));
        // The text after the final "=" must be one or more word characters, as in
        // "minecraft:stick=light". Spaces or hyphens in the category fail the check.
        ITEM_CATEGORY_OVERRIDES = b.comment("format: modid:item=category")
            .defineListAllowEmpty("item_category_overrides", List.of(),
                s -> s instanceof String str && str.matches(".+:.+=\\w+"));
        b.pop();

        SPEC = b.build();
    }

    // --- Caches ---

    private static Map<String, Double> _weightCache = null;
    /**
     * A null value in either field means its map has not been built yet from the current list.
     */
    private static Map<String, String>  _categoryCache = null;

    /**
     * The map is built on the first call and reused afterward. It returns null for any id that has
     * no override, so callers need their own fallback.
     */
    public static Double getItemWeight(String itemId) {
        if (_weightCache == null) _weightCache = buildWeightCache();
        return _weightCache.get(itemId);
    }

    /**
     * Like getItemWeight, this builds its map on the first call and returns null for ids with no
     * category override.
     */
    public static String getItemCategory(String itemId) {
        if (_categoryCache == null) _categoryCache = buildCategoryCache();
        return _categoryCache.get(itemId);
    }

    /**
     * Clearing both fields makes the next lookup of each kind rebuild its map from the config
     * values as they stand at that moment.
     */
    public static void invalidateCaches() {
        _weightCache = null;
        _categoryCache = null;
    }

    private static Map<String, Double> buildWeightCache() {
        Map<String, Double> map = new HashMap<>();
        for (Object entry : ITEM_WEIGHT_OVERRIDES.get()) {
            String s = entry.toString().trim();
            // The split happens at the last "=", so "minecraft:iron_ingot=2.5" yields the id
            // "minecraft:iron_ingot" and the value "2.5". An entry without "=" is skipped.
            int eq = s.lastIndexOf('=');
            if (eq < 0) continue;
            String id = s.substring(0, eq).trim();
            String val = s.substring(eq + 1).trim();
            // If the same id appears twice, the later entry replaces the earlier one. A value that
            // does not parse as a double leaves the id out of the map.
            try { map.put(id, Double.parseDouble(val)); }
            catch (NumberFormatException ignored) {}
        }
        return map;
    }

    private static Map<String, String> buildCategoryCache() {
        Map<String, String> map = new HashMap<>();
        for (Object entry : ITEM_CATEGORY_OVERRIDES.get()) {
            String s = entry.toString().trim();
            int eq = s.lastIndexOf('=');
            if (eq < 0) continue;
            // If an id is listed more than once, the last entry's category wins. Both the id and
            // the category are trimmed of surrounding spaces.
            map.put(s.substring(0, eq).trim(), s.substring(eq + 1).trim());
        }
        return map;
    }
}

/*
 * Tallies the weight of everything a player carries on every player tick and, once the total
 * exceeds the configured carry limit, slows movement and adds penalties that grow with the excess.
 * The constructor registers the server config, clears the config caches on load and reload, and
 * subscribes the instance to the game event bus so onPlayerTick runs. Each stack's per-unit weight
 * comes from getPrecisionWeight, an ordered chain where the first match wins: per-item config
 * weight, config category, the mod's item tags, vanilla tier or armor material, CreateCompat, name
 * heuristics, and finally a default. The excess over the limit becomes a slowdown factor from 0 to
 * 1 that drives the speed modifier, the timed penalties and the airborne damping.
 */
package com.example.examplemod;

import com.example.examplemod.compat.CreateCompat;
import com.example.examplemod.compat.LSOCompat;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@Mod(WeightMod.MODID)
public class WeightMod {

    public static final String MODID = "weightmod";
    /**
     * Fixed modifier id; removing by this id before each add leaves at most one weight modifier on
     * the speed attribute.
     */
    private static final ResourceLocation WEIGHT_SLOWDOWN_ID = ResourceLocation.fromNamespaceAndPath(MODID, "weight_slowdown");

    /**
     * Tags are namespaced to the mod, for example "weightmod:blocks/metal"; which items they hold
     * is decided by data packs, not here.
     */
    private static TagKey<Item> createTag(String name) {
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(MODID, name));
    }

    // --- ТЕГИ БЛОКОВ ДЛЯ УТЯЖЕЛЕНИЯ ---
    public static final TagKey<Item> TAG_BLOCK_GAS_LIGHT = createTag("blocks/gas_light");
    public static final TagKey<Item> TAG_BLOCK_LIGHT = createTag("blocks/light");
    public static final TagKey<Item> TAG_BLOCK_MEDIUM = createTag("blocks/medium");
    public static final TagKey<Item> TAG_BLOCK_HEAVY = createTag("blocks/heavy");
    public static final TagKey<Item> TAG_BLOCK_DARK_STONE = createTag("blocks/dark_stone");
    public static final TagKey<Item> TAG_BLOCK_METAL = createTag("blocks/metal");
    public static final TagKey<Item> TAG_BLOCK_DENSE_METAL = createTag("blocks/dense_metal");
    public static final TagKey<Item> TAG_BLOCK_SUPER_DENSE = createTag("blocks/super_dense");

    // --- ТЕГИ ПРЕДМЕТОВ ---
    public static final TagKey<Item> TAG_ITEM_ETHER = createTag("items/ether");
    public static final TagKey<Item> TAG_ITEM_LIGHT = createTag("items/light");
    public static final TagKey<Item> TAG_ITEM_FOOD = createTag("items/food");
    public static final TagKey<Item> TAG_ITEM_ORGANIC = createTag("items/organic");
    public static final TagKey<Item> TAG_ITEM_STANDARD = createTag("items/standard");
    public static final TagKey<Item> TAG_ITEM_HEAVY_MAT = createTag("items/heavy_mat");
    public static final TagKey<Item> TAG_ITEM_EQUIPMENT = createTag("items/equipment");
    public static final TagKey<Item> TAG_ITEM_ARMOR = createTag("items/armor");

    // === НАСТРОЙКИ СТАДИЙ (В КГ) ===
    private static final double STAGE_BLIND_KG = 20.0;     // 20 кг: Слепота
    private static final double STAGE_PARALYZE_KG = 40.0;  // 40 кг: Параличи
    private static final double STAGE_DAMAGE_KG = 140.0;   // 140 кг: Урон
    /**
     * Width of the second stage: the slowdown reaches 1.0 at 40 + 80 = 120 kg of excess.
     */
    private static final double PARALYZE_RANGE_KG = 80.0;

    public WeightMod(IEventBus modEventBus) {
        ModLoadingContext.get().getActiveContainer()
                .registerConfig(net.neoforged.fml.config.ModConfig.Type.SERVER, ModConfig.SPEC, "weightmod-server.toml");
        modEventBus.addListener(this::setup);
        // An edited override list is seen once the config (re)loads.
        modEventBus.addListener(net.neoforged.fml.event.config.ModConfigEvent.Loading.class, event -> ModConfig.invalidateCaches());
        modEventBus.addListener(net.neoforged.fml.event.config.ModConfigEvent.Reloading.class, event -> ModConfig.invalidateCaches());
        // Registering the instance lets the @SubscribeEvent method onPlayerTick receive game-bus
        // events.
        NeoForge.EVENT_BUS.register(this);
    }

    private void setup(final FMLCommonSetupEvent event) {
        System.out.println(">>> ВЕС МОД: Система стадий перегруза активирована! <<<");
    }

    @SubscribeEvent
    public void onPlayerTick(final PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        boolean isClient = player.level().isClientSide();
        net.minecraft.world.entity.ai.attributes.AttributeInstance speedAttribute = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speedAttribute == null) return;

        // Creative and spectator players skip weighing entirely, and the server strips any
        // slowdown left from survival play.
        if (player.isCreative() || player.isSpectator()) {
            if (!isClient) speedAttribute.removeModifier(WEIGHT_SLOWDOWN_ID);
            return;
        }

        // 1. СЧИТАЕМ ВЕС
        double totalWeight = 0;
        // The player inventory's container size covers the main slots plus the armor and offhand
        // slots, so worn armor and the offhand item count toward the load.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            net.minecraft.world.item.ItemStack stack = player.getInventory().getItem(i);
            if (!stack.isEmpty()) {
                // Per-unit weight times stack size; 64 items at 0.5 add 32.
                totalWeight += getPrecisionWeight(stack) * stack.getCount();
            }
        }

        double maxWeight = ModConfig.MAX_CARRY_WEIGHT.get();

        // The modifier is removed on every server tick before the threshold test, so dropping
        // under the limit clears the slowdown on that same tick, and a fresh modifier can be added
        // below without clashing with the old id.
        if (!isClient) {
            speedAttribute.removeModifier(WEIGHT_SLOWDOWN_ID);
        }

        // A total equal to the limit still counts as not overloaded.
        if (totalWeight <= maxWeight) return;

        // 2. РАССЧИТЫВАЕМ КОЭФФИЦИЕНТ ЗАМЕДЛЕНИЯ
        double excessWeight = totalWeight - maxWeight; // Вес превышения (например, 40 кг)
        double slowdownFactor;

        // Worked values: 20 kg excess gives 20/40 × 0.85 = 0.425; at 40 kg stage two starts with
        // progress 0, so the factor stays at 0.85 without a jump; 80 kg gives progress 0.5 and
        // 0.85 + 0.15 × 0.25 = 0.8875; 120 kg or more gives 1.0.
        if (excessWeight < STAGE_PARALYZE_KG) {
            // СТАДИЯ 1: ТЯЖЕЛО, НО СПРАВЛЯЕШЬСЯ (линейный рост до 85% замедления)
            slowdownFactor = (excessWeight / STAGE_PARALYZE_KG) * 0.85;
        } else {
            // СТАДИЯ 2: ПАРАЛИЧ (интенсивный рост до 100% замедления)
            double paralyzeProgress = Math.min(1.0, (excessWeight - STAGE_PARALYZE_KG) / PARALYZE_RANGE_KG);
            // Нелинейный рост (возведение в квадрат)
            slowdownFactor = 0.85 + ((1.0 - 0.85) * (paralyzeProgress * paralyzeProgress));
        }

        // The clamp only guards the ceiling, since both branches already stay at or below 1. The
        // server then adds -factor with ADD_MULTIPLIED_BASE, which subtracts factor × base speed,
        // so 1.0 cancels the base speed entirely.
        slowdownFactor = Math.min(slowdownFactor, 1.0);

        // 3. ПРИМЕНЯЕМ ЭФФЕКТЫ (Серверная часть)
        if (!isClient) {
            // Передвижение: снижаем скорость игрока!
            speedAttribute.addTransientModifier(new net.minecraft.world.entity.ai.attributes.AttributeModifier(WEIGHT_SLOWDOWN_ID, -slowdownFactor, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_MULTIPLIED_BASE));

            // ИСТОЩЕНИЕ И СТАТУСЫ: Усиливаются с ростом перевеса
            if (player.tickCount % 20 == 0) {

                // + Ускоренное утомление голода и жажды, если перевес
                double hungerProgress = Math.min(1.0, excessWeight / maxWeight); // коэффициент от 0 до 1
                // hungerProgress is the excess as a fraction of the limit, capped at 1; an excess
                // of half the limit adds 1.5 × 0.25 = 0.375 exhaustion on each 20-tick pulse. With
                // a limit of 0, any excess divides to infinity and the cap makes progress 1.
                float exhaustionAmount = (float) (1.5 * hungerProgress * hungerProgress);
                player.getFoodData().addExhaustion(exhaustionAmount);
                if (LSOCompat.isLSOPresent()) {
                    // Thirst from the LSO integration is drained at twice the food exhaustion.
                    float lsoExhaustion = exhaustionAmount * 2.0F;
                    LSOCompat.addThirstExhaustion(player, lsoExhaustion);
                }

                // + Нарастающий перегрев от нагрузки
                if (LSOCompat.isLSOPresent()) {
                    // Heat follows the same quadratic curve at half the scale, so at most 0.75 per
                    // pulse.
                    float heatPerSecond = (float) (0.75 * hungerProgress * hungerProgress);
                    LSOCompat.addTemperatureHeat(player, heatPerSecond);
                }

                // Слепота (с 20 кг)
                if (excessWeight >= STAGE_BLIND_KG) {
                    // A 40-tick blindness refreshed every 20 ticks keeps it unbroken while
                    // overloaded; it is not ambient, shows no particles and does show its icon.
                    player.addEffect(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.BLINDNESS, 40, 0, false, false, true));
                }

                // Урон (со 140 кг)
                if (excessWeight >= STAGE_DAMAGE_KG) {
                    // Integer truncation steps the damage every 100 kg past 140: excess 140 to
                    // just under 240 deals 1, and 240 deals 2.
                    int excessUnits = (int) ((excessWeight - STAGE_DAMAGE_KG) / 100.0) + 1;
                    player.hurt(player.damageSources().generic(), 1.0F * excessUnits);
                }
            }
        }

        // 4. ВОЗДУШНЫЙ ПАРАЛИЧ (работает на обеих сторонах для плавности полета и прыжков)
        if (!player.onGround()) {
            // Not gated by the 20-tick pulse, so it runs every airborne tick and compounds from
            // tick to tick.
            net.minecraft.world.phys.Vec3 motion = player.getDeltaMovement();
            double mY = motion.y;
            if (motion.y > 0) {
                // Чем выше slowdownFactor (чем ближе к 100% веса), тем сильнее гаснет прыгучесть!
                double jumpReduction = Math.max(0.0, 1.0 - (slowdownFactor * 1.4));
                // Only upward motion is scaled, and it reaches zero once the factor is at least
                // 1/1.4 ≈ 0.714, which stage one hits at about 33.6 kg of excess (0.714 / 0.85 ×
                // 40); falling is untouched.
                mY = motion.y * jumpReduction;
            }
            // Воздушное сопротивление растет вместе с замедлением
            double horizontalReduction = Math.max(0.0, 1.0 - (slowdownFactor * 0.85));
            // At a factor of 1, each airborne tick keeps only 15% of horizontal speed.
            player.setDeltaMovement(motion.x * horizontalReduction, mY, motion.z * horizontalReduction);
        }
    }

    /**
     * Returns the weight of one item; the order of checks decides which source wins when several
     * apply, so reordering changes results.
     */
    private double getPrecisionWeight(net.minecraft.world.item.ItemStack stack) {
        // 1. ПРОВЕРЯЕМ ИНДИВИДУАЛЬНЫЙ ВЕС В КОНФИГЕ
        net.minecraft.resources.ResourceLocation itemId = net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (itemId != null) {
            // Config lookups use the registry id string, such as "minecraft:stone"; a per-item
            // weight beats every other source.
            Double individualWeight = ModConfig.getItemWeight(itemId.toString());

            if (individualWeight != null) {
                return individualWeight;
            }
        }

        // 2. ПРОВЕРЯЕМ ПОЛЬЗОВАТЕЛЬСКУЮ КАТЕГОРИЮ ИЗ КОНФИГА (Переопределение!)
        // Сначала проверяем категорию, а уже потом (если ее нет) идем к встроенным тегам.
        if (itemId != null) {
            String customCategory = ModConfig.getItemCategory(itemId.toString());
            if (customCategory != null) {
                // A category name that getCategoryWeight does not recognise yields null and falls
                // through to the tag checks instead of failing.
                Double catWeight = getCategoryWeight(customCategory);
                if (catWeight != null) return catWeight;
            }
        }

        // 3. ПРОВЕРЯЕМ ВШИТЫЕ МОДОМ ТЕГИ (Категории)
        // Если в конфиге категория не прописана, мод решает сам по тегам
        if (stack.is(TAG_BLOCK_SUPER_DENSE)) return ModConfig.W_BLOCK_SUPER_DENSE.get();
        // Block tags go from densest to lightest, then item tags from armor down to ether; an item
        // in several tags takes the first one listed.
        if (stack.is(TAG_BLOCK_DENSE_METAL)) return ModConfig.W_BLOCK_DENSE_METAL.get();
        if (stack.is(TAG_BLOCK_METAL)) return ModConfig.W_BLOCK_METAL.get();
        if (stack.is(TAG_BLOCK_DARK_STONE)) return ModConfig.W_BLOCK_DARK_STONE.get();
        if (stack.is(TAG_BLOCK_HEAVY)) return ModConfig.W_BLOCK_HEAVY.get();
        if (stack.is(TAG_BLOCK_MEDIUM)) return ModConfig.W_BLOCK_MEDIUM.get();
        if (stack.is(TAG_BLOCK_LIGHT)) return ModConfig.W_BLOCK_LIGHT.get();
        if (stack.is(TAG_BLOCK_GAS_LIGHT)) return ModConfig.W_BLOCK_GAS_LIGHT.get();
        if (stack.is(TAG_ITEM_ARMOR)) return ModConfig.W_ITEM_ARMOR.get();
        if (stack.is(TAG_ITEM_EQUIPMENT)) return ModConfig.W_ITEM_EQUIPMENT.get();
        if (stack.is(TAG_ITEM_HEAVY_MAT)) return ModConfig.W_ITEM_HEAVY_MAT.get();
        if (stack.is(TAG_ITEM_STANDARD)) return ModConfig.W_ITEM_STANDARD.get();
        if (stack.is(TAG_ITEM_ORGANIC)) return ModConfig.W_ITEM_ORGANIC.get();
        if (stack.is(TAG_ITEM_FOOD)) return ModConfig.W_ITEM_FOOD.get();
        if (stack.is(TAG_ITEM_LIGHT)) return ModConfig.W_ITEM_LIGHT.get();
        if (stack.is(TAG_ITEM_ETHER)) return ModConfig.W_ITEM_ETHER.get();

        // 4. АВТОМАТИЧЕСКОЕ РАСПОЗНАВАНИЕ УРОВНЕЙ МАТЕРИАЛОВ (TIERED AUTO-WEIGHT)
        Double tieredWeight = getTieredWeight(stack);
        // Only vanilla tiers and known armor materials produce a value here; anything else
        // continues to the compat lookup and the heuristics.
        if (tieredWeight != null) {
            return tieredWeight;
        }

        // 5. АВТОМАТИЧЕСКОЕ РАСПОЗНАВАНИЕ СО СТОРОНЫ ДРУГИХ МОДОВ (CREATE COMPAT)
        if (itemId != null) {
            // CreateCompat receives the namespace and path separately and returns null when it has
            // no weight, which continues the chain.
            Double createWeight = CreateCompat.getWeight(itemId.getNamespace(), itemId.getPath());
            if (createWeight != null) {
                return createWeight;
            }
        }

        // All heuristics below match substrings of the item's lowercased toString.
        String name = stack.getItem().toString().toLowerCase();

        // Броня с неизвестным материалом получает общий вес брони
        if (stack.getItem() instanceof net.minecraft.world.item.ArmorItem) {
            // Armor reaches here only when getArmorWeight did not know its material.
            return ModConfig.W_ITEM_ARMOR.get();
        }

        // Оружие, инструменты, щиты
        if (stack.getItem() instanceof net.minecraft.world.item.TieredItem ||
                stack.getItem() instanceof net.minecraft.world.item.ShieldItem ||
                stack.getItem() instanceof net.minecraft.world.item.BowItem ||
                name.contains("bucket")) {
            // Catches tools on tiers other than the six vanilla ones, plus shields, bows and
            // anything named with "bucket".
            return ModConfig.W_ITEM_EQUIPMENT.get();
        }

        // Seeds, torches, saplings and the like are block items too, so these come first.
        if (name.contains("feather") || name.contains("seed") || name.contains("string") || name.contains("paper") || name.contains("kelp")) return ModConfig.W_ITEM_ETHER.get();
        // Checked after the ether list, so an item matching both lists gets the ether weight.
        if (name.contains("torch") || name.contains("stick") || name.contains("arrow") || name.contains("gunpowder") || name.contains("dust")) return ModConfig.W_ITEM_LIGHT.get();
        // Anything carrying the food component lands here, whether or not it is a block item.
        if (stack.has(net.minecraft.core.component.DataComponents.FOOD) || name.contains("potion") || name.contains("bottle") || name.contains("sapling")) return ModConfig.W_ITEM_FOOD.get();

        // Within block items the order matters: "redstone_block" is caught as metal before the
        // broader "stone" check, and deepslate is caught as dark stone before it.
        if (stack.getItem() instanceof net.minecraft.world.item.BlockItem) {
            if (name.contains("obsidian") || name.contains("anvil") || name.contains("netherite_block")) return ModConfig.W_BLOCK_SUPER_DENSE.get();
            if (name.contains("gold_block") || name.contains("diamond_block") || name.contains("emerald_block")) return ModConfig.W_BLOCK_DENSE_METAL.get();
            if (name.contains("iron_block") || name.contains("copper_block") || name.contains("redstone_block") || name.contains("raw_")) return ModConfig.W_BLOCK_METAL.get();
            if (name.contains("deepslate") || name.contains("tuff") || name.contains("basalt") || name.contains("end_stone")) return ModConfig.W_BLOCK_DARK_STONE.get();
            if (name.contains("stone") || name.contains("cobblestone") || name.contains("brick") || name.contains("terracotta") || name.contains("glass")) return ModConfig.W_BLOCK_HEAVY.get();
            if (name.contains("dirt") || name.contains("sand") || name.contains("gravel") || name.contains("clay") || name.contains("ice")) return ModConfig.W_BLOCK_MEDIUM.get();
            if (name.contains("log") || name.contains("planks") || name.contains("wood") || name.contains("coal_block")) return ModConfig.W_BLOCK_LIGHT.get();
            if (name.contains("leaves") || name.contains("wool") || name.contains("hay") || name.contains("sponge")) return ModConfig.W_BLOCK_GAS_LIGHT.get();
            // Block items matching no keyword default to the heavy block weight rather than
            // W_DEFAULT.
            return ModConfig.W_BLOCK_HEAVY.get();
        }

        if (name.contains("coal") || name.contains("charcoal") || name.contains("flint") || name.contains("leather") || name.contains("bone") || name.contains("brick")) return ModConfig.W_ITEM_ORGANIC.get();
        if (name.contains("ingot") || name.contains("diamond") || name.contains("emerald") || name.contains("amethyst")) {
            // Gold and netherite ingots are split out as heavy material; other ingots and gems get
            // the standard weight.
            if (name.contains("gold_ingot") || name.contains("netherite_ingot")) return ModConfig.W_ITEM_HEAVY_MAT.get();
            return ModConfig.W_ITEM_STANDARD.get();
        }
        // Scrap and ender pearls match here only if no earlier check claimed them.
        if (name.contains("netherite_ingot") || name.contains("scrap") || name.contains("ender_pearl")) return ModConfig.W_ITEM_HEAVY_MAT.get();
        // Items matching nothing above get the configured default weight.
        return ModConfig.W_DEFAULT.get();
    }

    private Double getCategoryWeight(String category) {
        // Matching ignores case, so "Metal" and "metal" select the same weight; unknown names
        // return null.
        return switch (category.toLowerCase()) {
            case "super_dense" -> ModConfig.W_BLOCK_SUPER_DENSE.get();
            case "dense_metal" -> ModConfig.W_BLOCK_DENSE_METAL.get();
            case "metal" -> ModConfig.W_BLOCK_METAL.get();
            case "dark_stone" -> ModConfig.W_BLOCK_DARK_STONE.get();
            case "heavy" -> ModConfig.W_BLOCK_HEAVY.get();
            case "medium" -> ModConfig.W_BLOCK_MEDIUM.get();
            case "light" -> ModConfig.W_BLOCK_LIGHT.get();
            case "gas_light" -> ModConfig.W_BLOCK_GAS_LIGHT.get();
            case "armor" -> ModConfig.W_ITEM_ARMOR.get();
            case "equipment" -> ModConfig.W_ITEM_EQUIPMENT.get();
            case "heavy_mat" -> ModConfig.W_ITEM_HEAVY_MAT.get();
            case "standard" -> ModConfig.W_ITEM_STANDARD.get();
            case "organic" -> ModConfig.W_ITEM_ORGANIC.get();
            case "food" -> ModConfig.W_ITEM_FOOD.get();
            case "ether" -> ModConfig.W_ITEM_ETHER.get();
            default -> null;
        };
    }

    private Double getTieredWeight(net.minecraft.world.item.ItemStack stack) {
        net.minecraft.world.item.Item item = stack.getItem();

        // Armor is tested before tools, so an item of both kinds is weighed as armor.
        if (item instanceof net.minecraft.world.item.ArmorItem armorItem) {
            return getArmorWeight(armorItem);
        }

        if (item instanceof net.minecraft.world.item.TieredItem tieredItem) {
            return getToolWeight(tieredItem);
        }

        return null;
    }

    /**
     * Compares by identity with the vanilla Tiers constants; any other tier returns null and falls
     * through.
     */
    private Double getToolWeight(net.minecraft.world.item.TieredItem tieredItem) {
        net.minecraft.world.item.Tier tier = tieredItem.getTier();

        if (tier == net.minecraft.world.item.Tiers.WOOD) return ModConfig.W_TOOL_WOOD.get();
        if (tier == net.minecraft.world.item.Tiers.STONE) return ModConfig.W_TOOL_STONE.get();
        if (tier == net.minecraft.world.item.Tiers.IRON) return ModConfig.W_TOOL_IRON.get();
        if (tier == net.minecraft.world.item.Tiers.GOLD) return ModConfig.W_TOOL_GOLD.get();
        if (tier == net.minecraft.world.item.Tiers.DIAMOND) return ModConfig.W_TOOL_DIAMOND.get();
        if (tier == net.minecraft.world.item.Tiers.NETHERITE) return ModConfig.W_TOOL_NETHERITE.get();

        return null;
    }

    private Double getArmorWeight(net.minecraft.world.item.ArmorItem armorItem) {
        // Достаем материал безопасно через unwrapKey
        java.util.Optional<net.minecraft.resources.ResourceKey<net.minecraft.world.item.ArmorMaterial>> matKey = armorItem.getMaterial().unwrapKey();
        // A material holder without a registry key yields null, which leaves the weight to later
        // checks.
        if (matKey.isEmpty()) return null;

        // Only the key path is used, so materials from any namespace that share a path such as
        // "iron" get the same multiplier.
        String mat = matKey.get().location().getPath();

        // Достаем базовые настраиваемые веса для разных слотов
        double base = switch (armorItem.getType()) {
            case HELMET -> ModConfig.W_ARMOR_HELMET_BASE.get();
            case CHESTPLATE -> ModConfig.W_ARMOR_CHEST_BASE.get();
            case LEGGINGS -> ModConfig.W_ARMOR_LEGS_BASE.get();
            case BOOTS -> ModConfig.W_ARMOR_BOOTS_BASE.get();
            // Any other armor type uses the chestplate base.
            default -> ModConfig.W_ARMOR_CHEST_BASE.get();
        };

        // Коэффициенты для каждого типа брони
        double multiplier = switch (mat) {
            case "leather" -> 0.15;
            case "chainmail" -> 0.55;
            case "iron" -> 1.0;
            case "gold" -> 1.6;    // Золото тяжелое!
            case "diamond" -> 0.45; // Алмаз защищает лучше и с коэффициентом легче!
            case "netherite" -> 1.3;
            case "turtle_scute", "turtle" -> 0.4;
            case "armadillo" -> 0.5;
            default -> -1.0; // Для других материалов вес определяется дальше
        };

        // Unknown materials return null instead of a weight, so the caller moves on to Create
        // compat and the name heuristics.
        if (multiplier < 0) return null;

        // Slot base times material multiplier; a gold helmet weighs 1.6 × the helmet base and a
        // leather one 0.15 × it.
        return base * multiplier;
    }
}

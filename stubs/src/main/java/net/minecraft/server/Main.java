// Stand-in for the game's server: loads the mod, ticks one player and prints what the host sees.
package net.minecraft.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import sfiomn.legendarysurvivaloverhaul.api.temperature.TemperatureUtil;
import sfiomn.legendarysurvivaloverhaul.api.thirst.ThirstUtil;

public final class Main {
    private static final Set<String> OPTIONS = Set.of("--gameDir", "--inventory", "--ticks", "--gamemode", "--motion", "--mods");
    private static final String USAGE = "usage: --inventory FILE [--gameDir DIR] [--ticks N]"
            + " [--gamemode survival|creative|spectator] [--motion X,Y,Z] [--mods ID,...]";

    /**
     * Minecraft's server Main starts a dedicated server. This one reads only the options in
     * OPTIONS as flag and value pairs, builds one player, loads mods and configs, and prints a
     * report on tick 1 and every 20th tick.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i < args.length; i += 2) {
            if (!OPTIONS.contains(args[i]) || i + 1 == args.length) throw new IllegalArgumentException(USAGE);
            options.put(args[i], args[i + 1]);
        }
        String mode = options.getOrDefault("--gamemode", "survival");
        if (!options.containsKey("--inventory") || !Set.of("survival", "creative", "spectator").contains(mode)) {
            throw new IllegalArgumentException(USAGE);
        }
        Player player = new Player(new Level(false), mode.equals("creative"), mode.equals("spectator"));
        fill(player.getInventory(), Files.readAllLines(Path.of(options.get("--inventory"))));
        if (options.containsKey("--motion")) {
            String[] motion = options.get("--motion").split(",");
            player.setOnGround(false);
            player.setDeltaMovement(Double.parseDouble(motion[0]), Double.parseDouble(motion[1]), Double.parseDouble(motion[2]));
        }
        String mods = options.get("--mods");
        ModLoader.loadMods(mods == null ? List.of() : List.of(mods.split(",")));
        ModLoader.loadConfigs(Path.of(options.getOrDefault("--gameDir", "run")));
        int ticks = Integer.parseInt(options.getOrDefault("--ticks", "100"));
        for (int t = 1; t <= ticks; t++) {
            tick(player);
            if (t == 1 || t % 20 == 0) System.out.println(report(player));
        }
    }

    /** One server tick of the player, then PlayerTickEvent.Post on the game bus. */
    public static void tick(Player player) {
        // Only the Post event is posted here; NeoForge also fires PlayerTickEvent.Pre around a
        // player's tick.
        player.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
    }

    /** Fills slots from 0 with one stack a line: KIND ID COUNT [EXTRA]; '#' starts a comment. */
    public static void fill(Inventory inventory, List<String> lines) {
        int slot = 0;
        for (int n = 1; n <= lines.size(); n++) {
            String line = lines.get(n - 1).replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            try {
                String[] fields = line.split("\\s+");
                String[] id = fields[1].split(":", 2);
                // Registers a new item for every line, which Minecraft's built-in registries
                // refuse once they are frozen after startup.
                Item item = BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath(id[0], id[1]), newItem(fields));
                inventory.setItem(slot++, new ItemStack(item, Integer.parseInt(fields[2])));
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("inventory line " + n + " cannot be read: " + lines.get(n - 1), e);
            }
        }
    }

    private static Item newItem(String[] fields) {
        return switch (fields[0]) {
            case "item" -> new Item();
            case "food" -> new Item(DataComponents.FOOD);
            case "block" -> new BlockItem();
            case "shield" -> new ShieldItem();
            case "bow" -> new BowItem();
            case "tool" -> new TieredItem(tier(fields[3]));
            case "armor" -> new ArmorItem(new Holder<>(new ArmorMaterial(), fields[3].equals("-") ? null
                    : new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", fields[3]))),
                    ArmorItem.Type.valueOf(fields[4].toUpperCase(Locale.ROOT)));
            default -> throw new IllegalArgumentException("unknown kind " + fields[0]);
        };
    }

    private static Tier tier(String name) {
        for (Tiers tier : Tiers.values()) {
            if (tier.name().equalsIgnoreCase(name)) return tier;
        }
        return new Tier() {
        };
    }

    public static String report(Player player) {
        AttributeInstance speed = player.getAttribute(Attributes.MOVEMENT_SPEED);
        String modifiers = speed.getModifiers().stream().map(m -> number(m.amount())).collect(Collectors.joining(","));
        String effects = player.getActiveEffectsMap().values().stream()
                .map(e -> e.getEffect().id() + ":" + e.getDuration()).collect(Collectors.joining(","));
        Vec3 motion = player.getDeltaMovement();
        String line = "tick=" + player.tickCount + " speed=" + number(speed.getValue())
                + " modifier=" + (modifiers.isEmpty() ? "none" : modifiers) + " health=" + number(player.getHealth())
                + " exhaustion=" + number(player.getFoodData().getExhaustionLevel())
                + " effects=" + (effects.isEmpty() ? "none" : effects)
                + " motion=" + number(motion.x) + "," + number(motion.y) + "," + number(motion.z);
        if (ModList.get().isLoaded("legendarysurvivaloverhaul")) {
            line += " thirst=" + number(ThirstUtil.getExhaustion(player)) + " temperature=" + number(TemperatureUtil.getTemperature(player));
        }
        return line;
    }

    private static String number(double value) {
        return String.format(Locale.ROOT, "%.4f", value);
    }
}

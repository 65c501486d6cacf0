package com.example.examplemod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.Main;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;

/**
 * Loads the mod through the stand-in loader, once per test JVM, and ticks players as the host does.
 */
final class Host {
    static Path gameDir;

    static void load() throws Exception {
        ModLoader.loadMods(List.of());
        gameDir = Files.createTempDirectory("weightmod");
        config("");
    }

    /** Writes serverconfig/weightmod-server.toml and loads it, as a server start does. */
    static void config(String toml) throws IOException {
        Path file = gameDir.resolve("serverconfig").resolve("weightmod-server.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, toml);
        ModLoader.loadConfigs(gameDir);
    }

    static Player player(Level level, boolean creative, String... inventory) {
        Player player = new Player(level, creative, false);
        Main.fill(player.getInventory(), List.of(inventory));
        return player;
    }

    static Player ticked(int ticks, String... inventory) {
        Player player = player(new Level(false), false, inventory);
        for (int i = 0; i < ticks; i++) Main.tick(player);
        return player;
    }

    /** The slowdown modifier's amount, 0 when there is none. */
    static double modifier(Player player) {
        return player.getAttribute(Attributes.MOVEMENT_SPEED).getModifiers().stream()
                .mapToDouble(AttributeModifier::amount).sum();
    }

    /** The weight of the stacks, read back from the slowdown over 50 kg of stone (the default limit). */
    static double weight(String... inventory) {
        List<String> lines = new ArrayList<>(List.of(inventory));
        lines.add("block minecraft:stone 5");
        double factor = -modifier(ticked(1, lines.toArray(String[]::new)));
        return factor < 0.85 ? factor / 0.85 * 40 : 40 + 80 * Math.sqrt((factor - 0.85) / 0.15);
    }
}

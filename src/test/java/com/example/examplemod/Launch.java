/*
 * Runs a whole server start from an inventory text and options, captures standard output, and
 * keeps only the per-tick report lines. printed is also used on its own to capture what mod
 * loading writes.
 */
package com.example.examplemod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.function.Executable;

import net.minecraft.server.Main;

/** Runs the stand-in server's start, once per test JVM, and returns the lines it prints. */
final class Launch {
    static List<String> run(Path dir, String inventory, String... options) throws Throwable {
        Path file = dir.resolve("inventory.txt");
        Files.writeString(file, inventory);
        List<String> args = new ArrayList<>(List.of("--inventory", file.toString(), "--gameDir", dir.toString()));
        args.addAll(List.of(options));
        // Lines that do not start with tick=, such as mod setup messages, are dropped.
        return printed(() -> Main.main(args.toArray(String[]::new))).lines().filter(line -> line.startsWith("tick=")).toList();
    }

    /** What the action prints to standard output. */
    static String printed(Executable action) throws Throwable {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.execute();
        } finally {
            // Restored in finally, so a throwing action still leaves System.out as it was.
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }
}

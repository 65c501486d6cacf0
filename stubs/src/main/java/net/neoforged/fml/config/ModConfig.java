// Stand-in for NeoForge's ModConfig: a config a mod registered, with its file name.
package net.neoforged.fml.config;

public record ModConfig(Type type, IConfigSpec spec, String fileName) {
    public enum Type { SERVER }
}

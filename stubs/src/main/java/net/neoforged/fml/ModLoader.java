// Stand-in for NeoForge's mod loader: constructs the mods on the class path and loads their server configs.
package net.neoforged.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class ModLoader {
    private static final List<ModContainer> containers = new ArrayList<>();
    private static final Set<ModConfig> loadedConfigs = new HashSet<>();

    /**
     * For each class path folder with a META-INF/neoforge.mods.toml, constructs the @Mod class of
     * each mod it lists, registers the mod's subscribers and posts the common setup. The other mod
     * ids are reported by ModList as loaded too.
     */
    public static void loadMods(Collection<String> otherModIds) throws Exception {
        ModList.get().ids.addAll(otherModIds);
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            List<Class<?>> classes = classesUnder(Path.of(url.toURI()).getParent().getParent(), loader);
            List<Config> mods = TomlFormat.instance().createParser().parse(url).get("mods");
            for (Config mod : mods) load(mod.get("modId"), classes);
        }
    }

    private static void load(String modId, List<Class<?>> classes) throws Exception {
        ModContainer container = new ModContainer(BusBuilder.builder().build());
        containers.add(container);
        ModList.get().ids.add(modId);
        ModLoadingContext.get().activeContainer = container;
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor(IEventBus.class).newInstance(container.eventBus);
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? container.eventBus : NeoForge.EVENT_BUS).register(type);
            }
        }
        container.eventBus.post(new FMLCommonSetupEvent());
        ModLoadingContext.get().activeContainer = null;
    }

    private static List<Class<?>> classesUnder(Path root, ClassLoader loader) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        return classes;
    }

    /**
     * Server start: reads each registered config from gameDir/serverconfig/FILE, where a missing
     * file or key takes its default, and posts Loading, or Reloading when it was loaded before.
     */
    public static void loadConfigs(Path gameDir) {
        for (ModContainer container : containers) {
            for (ModConfig config : container.configs) {
                Path file = gameDir.resolve("serverconfig").resolve(config.fileName());
                config.spec().acceptConfig(TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING));
                container.eventBus.post(loadedConfigs.add(config) ? new ModConfigEvent.Loading() : new ModConfigEvent.Reloading());
            }
        }
    }
}

// Stand-in for Minecraft's ItemStack: a count of one item; item tags load from the class path's data/.
package net.minecraft.world.item;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonParser;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.tags.TagKey;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private static final Map<TagKey<Item>, Set<String>> TAGS = new ConcurrentHashMap<>();

    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public int getCount() {
        return count;
    }

    public Item getItem() {
        return item;
    }

    public boolean has(DataComponentType type) {
        return item.components.contains(type);
    }

    public boolean is(TagKey<Item> tag) {
        // Unlike Minecraft, which takes tags from loaded data packs, this stub reads one
        // class-path JSON file and compares plain id strings, so "#" tag references inside it
        // never match.
        return TAGS.computeIfAbsent(tag, ItemStack::loadTag).contains(item.toString());
    }

    private static Set<String> loadTag(TagKey<Item> tag) {
        String file = "data/" + tag.location().getNamespace() + "/tags/item/" + tag.location().getPath() + ".json";
        Set<String> ids = new HashSet<>();
        try (InputStream in = ItemStack.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return ids;
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("values").forEach(id -> ids.add(id.getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ids;
    }
}

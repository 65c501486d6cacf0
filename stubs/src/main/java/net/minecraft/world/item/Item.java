// Stand-in for Minecraft's Item: a kind of item, with the data components it carries.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;

public class Item {
    final Set<DataComponentType> components;

    public Item(DataComponentType... components) {
        this.components = Set.of(components);
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }
}

// Stand-in for Minecraft's AttributeInstance: a base value and the modifiers on it, one per id.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
    private final double base;
    private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.base = attribute.defaultValue();
    }

    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void removeModifier(ResourceLocation id) {
        modifiers.remove(id);
    }

    public Collection<AttributeModifier> getModifiers() {
        return modifiers.values();
    }

    /**
     * Adds base × each amount whatever the operation and floors the result at 0; Minecraft applies
     * each operation in turn and also clamps to the attribute's maximum.
     */
    public double getValue() {
        double value = base;
        for (AttributeModifier m : modifiers.values()) value += base * m.amount();
        return Math.max(0.0, value);
    }
}

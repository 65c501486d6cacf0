// Stand-in for Minecraft's DataComponents: the component that makes an item food.
package net.minecraft.core.component;

public final class DataComponents {
    public static final DataComponentType FOOD = new DataComponentType();
}

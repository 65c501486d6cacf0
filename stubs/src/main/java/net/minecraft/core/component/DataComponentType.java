// Stand-in for Minecraft's DataComponentType: a kind of data an item carries.
package net.minecraft.core.component;

public final class DataComponentType {
}

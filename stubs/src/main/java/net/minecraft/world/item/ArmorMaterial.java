// Stand-in for Minecraft's ArmorMaterial; the mod knows a material by its registry key alone.
package net.minecraft.world.item;

public final class ArmorMaterial {
}

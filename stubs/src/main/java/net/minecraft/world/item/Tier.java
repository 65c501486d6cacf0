// Stand-in for Minecraft's Tier: the material tier of a tool.
package net.minecraft.world.item;

public interface Tier {
}

// Stand-in for Minecraft's TieredItem: a tool or weapon of a tier.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier) {
        this.tier = tier;
    }

    public Tier getTier() {
        return tier;
    }
}

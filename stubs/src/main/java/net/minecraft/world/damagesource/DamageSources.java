// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {
    /**
     * One source with no damage type, whereas Minecraft's generic source has one.
     */
    private final DamageSource generic = new DamageSource();

    public DamageSource generic() {
        return generic;
    }
}

// Stand-in for Minecraft's FoodData: sums the exhaustion added.
package net.minecraft.world.food;

public class FoodData {
    private float exhaustion;

    public void addExhaustion(float amount) {
        exhaustion += amount;
    }

    public float getExhaustionLevel() {
        return exhaustion;
    }
}

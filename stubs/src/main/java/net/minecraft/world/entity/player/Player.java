// Stand-in for Minecraft's Player: a player in a game mode, with health, food, effects and motion.
package net.minecraft.world.entity.player;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player {
    public int tickCount;

    private final Level level;
    private final boolean creative;
    private final boolean spectator;
    private final AttributeInstance movementSpeed = new AttributeInstance(Attributes.MOVEMENT_SPEED);
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private final DamageSources damageSources = new DamageSources();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = 20.0F;
    private boolean onGround = true;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);

    public Player(Level level, boolean creative, boolean spectator) {
        this.level = level;
        this.creative = creative;
        this.spectator = spectator;
    }

    /** One game tick: the tick count goes up and the effects count down. */
    public void tick() {
        tickCount++;
        effects.values().removeIf(effect -> !effect.tick());
    }

    public Level level() {
        return level;
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        // Only movement speed is present; a Minecraft player has many other attributes.
        return attribute == Attributes.MOVEMENT_SPEED ? movementSpeed : null;
    }

    public boolean isCreative() {
        return creative;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    /**
     * Replaces any instance of the same effect outright, whereas Minecraft keeps the longer or
     * stronger one.
     */
    public boolean addEffect(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public Map<MobEffect, MobEffectInstance> getActiveEffectsMap() {
        return effects;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    /**
     * Only lowers health, never below 0; Minecraft's player also takes armor, creative mode,
     * difficulty and recent hits into account.
     */
    public boolean hurt(DamageSource source, float amount) {
        health = Math.max(0.0F, health - amount);
        return true;
    }

    public float getHealth() {
        return health;
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }
}

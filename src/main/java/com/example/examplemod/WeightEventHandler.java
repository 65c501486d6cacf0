/*
 * Registers a game-bus listener that runs after each player tick and currently only reads the
 * ticking player entity.
 */
package com.example.examplemod;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Game-bus event handler.
 */
@EventBusSubscriber(modid = WeightMod.MODID, bus = EventBusSubscriber.Bus.GAME)
public class WeightEventHandler {

    /**
     * Receives the Post phase, after the player's tick has run.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        event.getEntity();
    }
}

// Stand-in for Forge EventBus' net.minecraftforge.eventbus.api.listener.SubscribeEvent.
package net.minecraftforge.eventbus.api.listener;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {}

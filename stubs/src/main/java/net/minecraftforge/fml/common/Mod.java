// Stand-in for Minecraft Forge's net.minecraftforge.fml.common.Mod: marks a mod's main class (value: the mod id).
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    /** A class whose static {@code @SubscribeEvent} methods the loader registers (for the sides in value). */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        String modid() default "";
        Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };
    }
}

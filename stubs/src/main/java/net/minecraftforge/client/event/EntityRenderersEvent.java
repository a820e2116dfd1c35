// Stand-in for Minecraft Forge's net.minecraftforge.client.event.EntityRenderersEvent: entity renderer registration.
package net.minecraftforge.client.event;

import java.util.*;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;

public final class EntityRenderersEvent {
    public static final class RegisterRenderers {
        public final Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();

        /**
         * Only stored in providers here; Forge registers it with EntityRenderers.
         */
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) { providers.put(type, provider); }
    }

    private EntityRenderersEvent() {}
}

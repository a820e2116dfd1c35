// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries: the game's static registries.
package net.minecraft.core.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, MappedRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    public static final MappedRegistry<SoundEvent> SOUND_EVENT = add(new MappedRegistry<>(Registries.SOUND_EVENT));
    public static final DefaultedRegistry<Block> BLOCK = add(new DefaultedRegistry<>("air", Registries.BLOCK));
    public static final DefaultedRegistry<EntityType<?>> ENTITY_TYPE = add(new DefaultedRegistry<>("pig", Registries.ENTITY_TYPE));
    public static final DefaultedRegistry<Item> ITEM = add(new DefaultedRegistry<>("air", Registries.ITEM));
    public static final MappedRegistry<ParticleType<?>> PARTICLE_TYPE = add(new MappedRegistry<>(Registries.PARTICLE_TYPE));
    public static final MappedRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE));

    private static <T, R extends MappedRegistry<T>> R add(R registry) {
        REGISTRIES.put(registry.key(), registry);
        return registry;
    }

    /** The registry with this key, or null when the game has no such static registry. */
    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (MappedRegistry<T>) REGISTRIES.get(key);
    }

    /** Adds a registry of Forge's or a mod's, filled after the game's own. */
    public static <T, R extends MappedRegistry<T>> R register(R registry) {
        return add(registry);
    }

    /** Every static registry, in the order the game fills them. */
    public static Collection<MappedRegistry<?>> all() {
        return REGISTRIES.values();
    }

    private BuiltInRegistries() {}
}

// Stand-in for Minecraft's net.minecraft.world.entity.EntityType: a kind of entity: its factory, size, category and flags.
package net.minecraft.world.entity;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public final class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(6));
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of((t, l) -> null, MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F).clientTrackingRange(32));
    public static final EntityType<Arrow> ARROW = register("arrow", Builder.<Arrow>of(Arrow::new, MobCategory.MISC).sized(0.5F, 0.5F).clientTrackingRange(4));

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    private final Builder<T> settings;

    private EntityType(Builder<T> settings) { this.settings = settings; }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name));
        EntityType<T> type = builder.build(key);
        BuiltInRegistries.ENTITY_TYPE.register(key, type);
        return type;
    }

    /**
     * No feature-flag check; Minecraft returns null for a type not enabled in the level.
     */
    public T create(Level level, EntitySpawnReason reason) { return settings.factory.create(this, level); }
    public MobCategory getCategory() { return settings.category; }
    public EntityDimensions getDimensions() { return settings.dimensions; }
    public float getHeight() { return settings.dimensions.height(); }
    public boolean fireImmune() { return settings.fireImmune; }
    public int clientTrackingRange() { return settings.trackingRange; }
    public AABB getSpawnAABB(double x, double y, double z) { return settings.dimensions.makeBoundingBox(x, y, z); }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }

    public Component getDescription() {
        Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return Component.translatable("entity." + id.getNamespace() + "." + id.getPath());
    }

    /** Loot tables and network update rates have no use in the stand-in. */
    public static final class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F, 1.53F);
        private boolean fireImmune;
        private int trackingRange = 5;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> sized(float width, float height) { return eyeHeight(width, height, height * 0.85F); }
        public Builder<T> eyeHeight(float eyeHeight) { return eyeHeight(dimensions.width(), dimensions.height(), eyeHeight); }
        public Builder<T> noLootTable() { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        /**
         * The key is dropped; Minecraft's build uses it for the type's description id and loot
         * table.
         */
        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(this); }

        private Builder<T> eyeHeight(float width, float height, float eyeHeight) { dimensions = new EntityDimensions(width, height, eyeHeight); return this; }
        public Builder<T> fireImmune() { fireImmune = true; return this; }
        public Builder<T> clientTrackingRange(int range) { trackingRange = range; return this; }
    }
}

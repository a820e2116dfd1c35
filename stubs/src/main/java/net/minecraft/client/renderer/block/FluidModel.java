// Stand-in for Minecraft's net.minecraft.client.renderer.block.FluidModel: how a fluid is drawn (nothing is drawn).
package net.minecraft.client.renderer.block;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.resources.model.sprite.Material;

public record FluidModel(String name, Material still, Material flowing, Material overlay, BlockTintSource tint) {
    public record Unbaked(Material still, Material flowing, Material overlay, BlockTintSource tint) {
        /** Resolves the materials through the baker; the name is for error messages. */
        public FluidModel bake(Function<Material, Material> materials, Supplier<String> name) {
            return new FluidModel(name.get(), materials.apply(still), materials.apply(flowing),
                    overlay == null ? null : materials.apply(overlay), tint);
        }
    }
}

// Stand-in for Minecraft's net.minecraft.client.resources.model.BlockStateModelSet: the baked model of each block state.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Names the sprite block/ plus the block's path, rather than reading the baked model's particle
 * texture.
 */
public class BlockStateModelSet {
    public Material.Baked getParticleMaterial(BlockState state) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        return new Material.Baked(new TextureAtlasSprite(Identifier.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath())));
    }
}

// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelManager: the baked block and fluid models.
package net.minecraft.client.resources.model;

import java.util.Map;

import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.world.level.material.Fluid;

public class ModelManager {
    private final BlockStateModelSet blockStateModels = new BlockStateModelSet();
    public Map<Fluid, FluidModel> fluidModels = Map.of();

    public BlockStateModelSet getBlockStateModelSet() { return blockStateModels; }
}

// Stand-in for Minecraft Forge's net.minecraftforge.client.event.ModelEvent: model loading events of the client.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.block.FluidModel;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class ModelEvent {
    /** Fluid models are baked: mods register a model per fluid. */
    public static final class BakeFluidModels {
        public final Map<Fluid, FluidModel> models = new LinkedHashMap<>();

        public static EventBus<BakeFluidModels> getBus(BusGroup modBus) { return modBus.bus(BakeFluidModels.class); }

        public Function<Material, Material> materials() { return Function.identity(); }

        public void register(Fluid fluid, FluidModel model) { models.put(fluid, model); }
    }

    private ModelEvent() {}
}

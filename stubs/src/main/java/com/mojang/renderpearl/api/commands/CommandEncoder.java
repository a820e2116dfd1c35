// Stand-in for Mojang's com.mojang.renderpearl.api.commands.CommandEncoder: opens render passes on the device.
package com.mojang.renderpearl.api.commands;

public record CommandEncoder(java.util.List<String> draws) {
    public RenderPass createRenderPass(java.util.function.Supplier<String> label, Object color, java.util.Optional<?> clear, Object depth, Object clearDepth) {
        return new RenderPass(draws, label.get());
    }
}

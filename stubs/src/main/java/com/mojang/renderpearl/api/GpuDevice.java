// Stand-in for Mojang's com.mojang.renderpearl.api.GpuDevice: the GPU; its draws are recorded by label.
package com.mojang.renderpearl.api;

import com.mojang.renderpearl.api.buffers.GpuBuffer;

public final class GpuDevice {
    public final java.util.List<String> draws = new java.util.ArrayList<>();

    public GpuBuffer createBuffer(java.util.function.Supplier<String> label, int usage, java.nio.ByteBuffer data) { return new GpuBuffer(label.get(), data.remaining()); }
    public com.mojang.renderpearl.api.commands.CommandEncoder createCommandEncoder() { return new com.mojang.renderpearl.api.commands.CommandEncoder(draws); }
}

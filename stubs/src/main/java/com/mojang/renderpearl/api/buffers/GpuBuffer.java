// Stand-in for Mojang's com.mojang.renderpearl.api.buffers.GpuBuffer: a GPU buffer.
package com.mojang.renderpearl.api.buffers;

public record GpuBuffer(String label, int size) {
    public GpuBufferSlice slice() { return new GpuBufferSlice(this, 0, size); }
}

// Stand-in for Mojang's com.mojang.renderpearl.api.buffers.GpuBufferSlice: a range of a GPU buffer.
package com.mojang.renderpearl.api.buffers;

public record GpuBufferSlice(GpuBuffer buffer, int offset, int length) {}

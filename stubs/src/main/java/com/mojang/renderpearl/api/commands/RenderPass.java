// Stand-in for Mojang's com.mojang.renderpearl.api.commands.RenderPass: a pass of draws, each recorded on the device.
package com.mojang.renderpearl.api.commands;

import com.mojang.renderpearl.api.buffers.*;

public final class RenderPass implements AutoCloseable {
    private final java.util.List<String> draws;
    private final java.util.Deque<String> groups = new java.util.ArrayDeque<>();

    public RenderPass(java.util.List<String> draws, String label) { this.draws = draws; groups.push(label); }
    public void pushDebugGroup(java.util.function.Supplier<String> label) { groups.push(label.get()); }
    public void popDebugGroup() { groups.pop(); }
    public void setPipeline(Object pipeline) {}
    public void setUniform(String name, GpuBufferSlice slice) {}
    public void setUniform(String name, Object texture, Object sampler) {}
    public void setVertexBuffer(int slot, GpuBufferSlice slice) {}
    public void setIndexBuffer(GpuBuffer buffer, Object type) {}
    public void drawIndexed(int indexCount, int instances, int firstIndex, int baseVertex, int firstInstance) { draws.add(groups.peek()); }
    @Override public void close() {}
}

// Stand-in for Mojang's com.mojang.blaze3d.vertex.BufferBuilder: writes a mesh's vertices.
package com.mojang.blaze3d.vertex;

import com.mojang.renderpearl.api.pipeline.PrimitiveTopology;

public final class BufferBuilder implements VertexConsumer {
    private final ByteBufferBuilder bytes;

    public BufferBuilder(ByteBufferBuilder bytes, PrimitiveTopology topology, VertexFormat format) { this.bytes = bytes; }
    @Override public VertexConsumer addVertex(float x, float y, float z) { bytes.buffer.putFloat(x).putFloat(y).putFloat(z); return this; }
    @Override public VertexConsumer setUv(float u, float v) { bytes.buffer.putFloat(u).putFloat(v); return this; }
    /**
     * Never throws on an empty mesh, unlike Minecraft, where no vertices make this throw.
     */
    public MeshData buildOrThrow() { return new MeshData(bytes.buffer.duplicate().flip()); }
}

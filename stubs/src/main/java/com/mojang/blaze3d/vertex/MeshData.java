// Stand-in for Mojang's com.mojang.blaze3d.vertex.MeshData: a built mesh's vertex bytes.
package com.mojang.blaze3d.vertex;

import java.nio.ByteBuffer;

public record MeshData(ByteBuffer vertexBuffer) implements AutoCloseable {
    /**
     * Frees nothing here; the game's close releases the mesh memory.
     */
    @Override public void close() {}
}

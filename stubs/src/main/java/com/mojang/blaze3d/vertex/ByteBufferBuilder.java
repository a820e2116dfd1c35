// Stand-in for Mojang's com.mojang.blaze3d.vertex.ByteBufferBuilder: native memory vertices are written to.
package com.mojang.blaze3d.vertex;

import java.nio.ByteBuffer;

public final class ByteBufferBuilder implements AutoCloseable {
    final ByteBuffer buffer;

    private ByteBufferBuilder(int size) { buffer = ByteBuffer.allocate(size); }
    public static ByteBufferBuilder exactlySized(int size) { return new ByteBufferBuilder(size); }
    @Override public void close() {}
}

// Stand-in for Mojang's com.mojang.blaze3d.framegraph.FramePass: one pass of the frame graph.
package com.mojang.blaze3d.framegraph;

public final class FramePass {
    public <T> T readsAndWrites(T handle) { return handle; }
}

// Stand-in for Mojang's com.mojang.renderpearl.api.pipeline.DepthStencilState: a pipeline's depth test and write.
package com.mojang.renderpearl.api.pipeline;

public record DepthStencilState(CompareOp compare, boolean write) {}

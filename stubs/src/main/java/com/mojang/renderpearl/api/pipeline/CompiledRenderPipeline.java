// Stand-in for Mojang's com.mojang.renderpearl.api.pipeline.CompiledRenderPipeline: a pipeline made ready for the GPU.
package com.mojang.renderpearl.api.pipeline;

public record CompiledRenderPipeline(RenderPipeline pipeline) {}

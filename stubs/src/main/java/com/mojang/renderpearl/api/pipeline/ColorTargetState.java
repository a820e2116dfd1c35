// Stand-in for Mojang's com.mojang.renderpearl.api.pipeline.ColorTargetState: how a pipeline writes colour.
package com.mojang.renderpearl.api.pipeline;

public record ColorTargetState(BlendFunction blend) {}

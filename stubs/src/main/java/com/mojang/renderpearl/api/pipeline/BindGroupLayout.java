// Stand-in for Mojang's com.mojang.renderpearl.api.pipeline.BindGroupLayout: a named group of shader bindings.
package com.mojang.renderpearl.api.pipeline;

public record BindGroupLayout(String name) {}

// Stand-in for Mojang's com.mojang.renderpearl.api.pipeline.PrimitiveTopology: what vertices make.
package com.mojang.renderpearl.api.pipeline;

public enum PrimitiveTopology { TRIANGLES, QUADS }

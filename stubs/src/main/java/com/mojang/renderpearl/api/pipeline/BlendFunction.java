// Stand-in for Mojang's com.mojang.renderpearl.api.pipeline.BlendFunction: how colours are blended.
package com.mojang.renderpearl.api.pipeline;

public enum BlendFunction { ADDITIVE, TRANSLUCENT }

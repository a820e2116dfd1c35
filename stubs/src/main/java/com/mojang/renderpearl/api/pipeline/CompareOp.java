// Stand-in for Mojang's com.mojang.renderpearl.api.pipeline.CompareOp: a depth comparison.
package com.mojang.renderpearl.api.pipeline;

public enum CompareOp { LESS_THAN_OR_EQUAL, GREATER_THAN_OR_EQUAL }

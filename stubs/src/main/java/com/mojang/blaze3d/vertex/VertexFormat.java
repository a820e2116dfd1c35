// Stand-in for Mojang's com.mojang.blaze3d.vertex.VertexFormat: the layout of one vertex.
package com.mojang.blaze3d.vertex;

public record VertexFormat(int getVertexSize) {}

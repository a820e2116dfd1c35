// Stand-in for Mojang's com.mojang.blaze3d.vertex.VertexConsumer: takes vertices and their elements.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);
    VertexConsumer setUv(float u, float v);
}

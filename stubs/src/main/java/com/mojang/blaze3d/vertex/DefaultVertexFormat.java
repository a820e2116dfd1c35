// Stand-in for Mojang's com.mojang.blaze3d.vertex.DefaultVertexFormat: the usual vertex layouts.
package com.mojang.blaze3d.vertex;

public final class DefaultVertexFormat {
    public static final VertexFormat POSITION = new VertexFormat(12);
    public static final VertexFormat POSITION_TEX = new VertexFormat(20);
}

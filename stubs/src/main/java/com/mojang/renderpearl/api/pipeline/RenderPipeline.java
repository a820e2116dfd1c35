// Stand-in for Mojang's com.mojang.renderpearl.api.pipeline.RenderPipeline: shaders and fixed state of a draw.
package com.mojang.renderpearl.api.pipeline;

import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.Identifier;

public record RenderPipeline(Identifier location) {
    public static Builder builder(Snippet... snippets) { return new Builder(); }

    public record Snippet(String name) {}

    /**
     * Only the location survives in this stub: the snippets and every other setting are dropped,
     * while Minecraft's pipeline keeps them all.
     */
    public static final class Builder {
        private Identifier location;

        public Builder withLocation(Identifier location) { this.location = location; return this; }
        public Builder withVertexShader(Identifier shader) { return this; }
        public Builder withFragmentShader(Identifier shader) { return this; }
        public Builder withBindGroupLayout(BindGroupLayout layout) { return this; }
        public Builder withColorTargetState(ColorTargetState state) { return this; }
        public Builder withDepthStencilState(DepthStencilState state) { return this; }
        public Builder withVertexBinding(int slot, VertexFormat format) { return this; }
        public Builder withPrimitiveTopology(PrimitiveTopology topology) { return this; }
        public Builder withCull(boolean cull) { return this; }
        public RenderPipeline build() { return new RenderPipeline(location); }
    }
}

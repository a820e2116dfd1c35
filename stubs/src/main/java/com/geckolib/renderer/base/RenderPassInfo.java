// Stand-in for GeckoLib's com.geckolib.renderer.base.RenderPassInfo: one render pass of a model.
package com.geckolib.renderer.base;

import com.geckolib.constant.dataticket.DataTicket;

public class RenderPassInfo<R extends GeoRenderState> {
    private final R renderState;
    public final BoneSnapshots bones = new BoneSnapshots();
    public float widthScale = 1, heightScale = 1;

    public RenderPassInfo(R renderState) { this.renderState = renderState; }
    public R renderState() { return renderState; }
    public <D> D getGeckolibData(DataTicket<D> ticket) { return renderState.getGeckolibData(ticket); }
    public <D> D getOrDefaultGeckolibData(DataTicket<D> ticket, D fallback) { return renderState.getOrDefaultGeckolibData(ticket, fallback); }
}

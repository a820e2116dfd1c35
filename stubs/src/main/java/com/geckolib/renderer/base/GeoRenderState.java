// Stand-in for GeckoLib's com.geckolib.renderer.base.GeoRenderState: a render state carrying GeckoLib data tickets.
package com.geckolib.renderer.base;

import com.geckolib.constant.dataticket.DataTicket;

public interface GeoRenderState {
    <D> void addGeckolibData(DataTicket<D> ticket, D data);
    <D> D getGeckolibData(DataTicket<D> ticket);
    default <D> D getOrDefaultGeckolibData(DataTicket<D> ticket, D fallback) { D data = getGeckolibData(ticket); return data != null ? data : fallback; }
}

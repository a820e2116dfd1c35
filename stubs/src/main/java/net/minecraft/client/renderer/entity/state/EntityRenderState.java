// Stand-in for Minecraft's net.minecraft.client.renderer.entity.state.EntityRenderState: what a frame draws of an entity.
package net.minecraft.client.renderer.entity.state;

import com.geckolib.constant.dataticket.DataTicket;

public class EntityRenderState implements com.geckolib.renderer.base.GeoRenderState {
    private final java.util.Map<DataTicket<?>, Object> geckolibData = new java.util.HashMap<>();
    public float ageInTicks;
    public int color = -1;

    @Override public <D> void addGeckolibData(DataTicket<D> ticket, D data) { geckolibData.put(ticket, data); }
    @SuppressWarnings("unchecked")
    @Override public <D> D getGeckolibData(DataTicket<D> ticket) { return (D) geckolibData.get(ticket); }
}

// Stand-in for GeckoLib's com.geckolib.constant.dataticket.DataTicket: a typed key for render-state data.
package com.geckolib.constant.dataticket;

public record DataTicket<D>(String id, Class<? extends D> objectType) {
    public static <D> DataTicket<D> create(String id, Class<? extends D> objectType) { return new DataTicket<>(id, objectType); }
}

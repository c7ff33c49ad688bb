// Plain stand-in for the AMap SDK's com.amap.api.maps.model.Polyline: a line kept by the stand-in
// AMap, holding the options it was added with.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.List;

public final class Polyline {

    private final AMap map;
    private final PolylineOptions options;
    private boolean removed;

    /** Made by AMap.addPolyline. */
    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void remove() {
        removed = true;
        map.removePolyline(this);
    }

    public boolean isRemoved() {
        return removed;
    }
}

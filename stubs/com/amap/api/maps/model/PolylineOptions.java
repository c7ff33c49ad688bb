// Plain stand-in for the AMap SDK's com.amap.api.maps.model.PolylineOptions: fluent setters that
// only store their values, with getters to read them back.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Only some of AMap's line options exist here; others the real class offers, such as color and
 * zIndex, are absent.
 */
public final class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor customTexture;
    private boolean useGradient;
    private float width = 10f;

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) {
        customTexture = texture;
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> newPoints) {
        for (LatLng p : newPoints) {
            points.add(p);
        }
        return this;
    }

    public PolylineOptions useGradient(boolean useGradient) {
        this.useGradient = useGradient;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public BitmapDescriptor getCustomTexture() {
        return customTexture;
    }

    public boolean isUseGradient() {
        return useGradient;
    }

    public float getWidth() {
        return width;
    }
}

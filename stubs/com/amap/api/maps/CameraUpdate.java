// Plain stand-in for the AMap SDK's com.amap.api.maps.CameraUpdate: a value that says which
// camera change was asked for (getType()) and with what arguments, so tests can read it.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    public static final int TYPE_NEW_LATLNG_BOUNDS = 1;
    public static final int TYPE_ZOOM_TO = 2;
    public static final int TYPE_NEW_LATLNG_ZOOM = 3;

    private final int type;
    private final LatLngBounds bounds;
    private final int padding;
    private final LatLng latLng;
    private final float zoom;

    CameraUpdate(int type, LatLngBounds bounds, int padding, LatLng latLng, float zoom) {
        this.type = type;
        this.bounds = bounds;
        this.padding = padding;
        this.latLng = latLng;
        this.zoom = zoom;
    }

    public int getType() {
        return type;
    }

    /** Set for TYPE_NEW_LATLNG_BOUNDS. */
    public LatLngBounds getBounds() {
        return bounds;
    }

    /** Set for TYPE_NEW_LATLNG_BOUNDS. */
    public int getPadding() {
        return padding;
    }

    /** Set for TYPE_NEW_LATLNG_ZOOM. */
    public LatLng getLatLng() {
        return latLng;
    }

    /** Set for TYPE_ZOOM_TO and TYPE_NEW_LATLNG_ZOOM. */
    public float getZoom() {
        return zoom;
    }

    @Override
    public String toString() {
        switch (type) {
            case TYPE_NEW_LATLNG_BOUNDS:
                return "CameraUpdate{bounds=" + bounds + ", padding=" + padding + "}";
            case TYPE_ZOOM_TO:
                return "CameraUpdate{zoom=" + zoom + "}";
            default:
                return "CameraUpdate{latLng=" + latLng + ", zoom=" + zoom + "}";
        }
    }
}

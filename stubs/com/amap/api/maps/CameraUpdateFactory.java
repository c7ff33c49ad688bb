// Plain stand-in for the AMap SDK's com.amap.api.maps.CameraUpdateFactory: builds the
// CameraUpdate values that AMap records.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Each update only stores its kind and arguments, for CameraUpdate's getters to return.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(CameraUpdate.TYPE_NEW_LATLNG_BOUNDS, bounds, padding, null, 0f);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(CameraUpdate.TYPE_ZOOM_TO, null, 0, null, zoom);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(CameraUpdate.TYPE_NEW_LATLNG_ZOOM, null, 0, latLng, zoom);
    }
}

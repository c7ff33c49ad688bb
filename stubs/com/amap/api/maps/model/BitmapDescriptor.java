// Plain stand-in for the AMap SDK's com.amap.api.maps.model.BitmapDescriptor: remembers the
// bitmap or drawable resource an icon was made from (getBitmap(), getResourceId()).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The bitmap given to fromBitmap, or null for fromResource. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The resource given to fromResource, or 0 for fromBitmap. */
    public int getResourceId() {
        return resourceId;
    }
}

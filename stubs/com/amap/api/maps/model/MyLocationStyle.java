// Plain stand-in for the AMap SDK's com.amap.api.maps.model.MyLocationStyle: holds whether the
// own-location dot is shown.
package com.amap.api.maps.model;

public final class MyLocationStyle {

    private boolean showMyLocation = true;

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}

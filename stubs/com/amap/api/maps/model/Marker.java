// Plain stand-in for the AMap SDK's com.amap.api.maps.model.Marker: a marker kept by the
// stand-in AMap, holding the options it was added with. Its position can change (the moving
// overlay moves it); isInfoWindowShown() and isRemoved() say what was done to it.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {

    private final AMap map;
    private final MarkerOptions options;
    private LatLng position;
    private boolean removed;

    /** Made by AMap.addMarker. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void showInfoWindow() {
        if (!removed) {
            map.setInfoWindowMarker(this);
        }
    }

    public boolean isInfoWindowShown() {
        return map.getInfoWindowMarker() == this;
    }

    public void remove() {
        removed = true;
        map.removeMarker(this);
    }

    public boolean isRemoved() {
        return removed;
    }
}

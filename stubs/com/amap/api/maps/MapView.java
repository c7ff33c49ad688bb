// Plain stand-in for the AMap 3D map SDK's com.amap.api.maps.MapView (the real one draws the map
// with native code that does not run here). It is an empty FrameLayout in a plain land colour, so that
// its area shows, that owns one AMap and takes the host's lifecycle calls.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final AMap map = new AMap(this);

    {
        setBackgroundColor(0xFFE4ECDD);
    }

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** After this the map reports no more loads. */
    public void onDestroy() {
        map.destroy();
    }
}

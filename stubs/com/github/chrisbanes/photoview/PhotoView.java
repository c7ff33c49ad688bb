// Plain stand-in for chrisbanes' PhotoView (com.github.chrisbanes.photoview.PhotoView): an
// AppCompatImageView whose setRotationTo turns the shown image (read it with getRotation()) and
// which remembers whether zooming is on (isZoomable()); no gesture zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private boolean zoomable = true;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns the image to the given angle in degrees, clockwise. */
    public void setRotationTo(float degrees) {
        setRotation(degrees);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public boolean isZoomable() {
        return zoomable;
    }
}

// Plain stand-in for the AMap SDK's com.amap.api.maps.utils.overlay.MovingPointOverlay: moves a
// stand-in Marker along the given points at a steady speed so the whole path takes the total
// duration (in seconds), stepping on a main-thread Handler every STEP_MS. Under Robolectric, idle
// the main looper for the wanted time (shadowOf(getMainLooper()).idleFor(...)) and read
// the marker's getPosition().
package com.amap.api.maps.utils.overlay;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MovingPointOverlay {

    /** Hears the distance in metres still to go after each step. */
    public interface MoveListener {
        void move(double remainingDistance);
    }

    static final long STEP_MS = 50;

    private final Marker marker;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private final List<Double> distances = new ArrayList<>();
    private double totalDistance;
    private long totalDurationMs = 10_000;
    private long startTime;
    private MoveListener moveListener;
    private boolean moving;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            double fraction = totalDurationMs <= 0 ? 1 : Math.min(1, (double) elapsed / totalDurationMs);
            double travelled = totalDistance * fraction;
            marker.setPosition(fraction >= 1 ? points.get(points.size() - 1) : positionAt(travelled));
            if (moveListener != null) {
                moveListener.move(totalDistance - travelled);
            }
            if (fraction < 1) {
                handler.postDelayed(this, STEP_MS);
            } else {
                moving = false;
            }
        }
    };

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    /** Copies the points and puts the marker on the first; a running move stops. */
    public void setPoints(List<LatLng> newPoints) {
        stopMove();
        points.clear();
        distances.clear();
        points.addAll(newPoints);
        totalDistance = 0;
        float[] result = new float[1];
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1);
            LatLng b = points.get(i);
            Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
            distances.add((double) result[0]);
            totalDistance += result[0];
        }
        if (!points.isEmpty()) {
            marker.setPosition(points.get(0));
        }
    }

    /** The time the whole path takes, in seconds. */
    public void setTotalDuration(int seconds) {
        totalDurationMs = seconds * 1000L;
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    /** Starts from the first point; does nothing without points. */
    public void startSmoothMove() {
        stopMove();
        if (points.isEmpty()) {
            return;
        }
        marker.setPosition(points.get(0));
        startTime = SystemClock.uptimeMillis();
        moving = true;
        handler.postDelayed(step, STEP_MS);
    }

    public void stopMove() {
        handler.removeCallbacks(step);
        moving = false;
    }

    public boolean isMoving() {
        return moving;
    }

    /** Stops moving and removes the marker from the map. */
    public void destroy() {
        stopMove();
        moveListener = null;
        marker.remove();
    }

    private LatLng positionAt(double travelled) {
        for (int i = 0; i < distances.size(); i++) {
            double d = distances.get(i);
            if (travelled <= d && d > 0) {
                double t = travelled / d;
                LatLng a = points.get(i);
                LatLng b = points.get(i + 1);
                return new LatLng(a.latitude + t * (b.latitude - a.latitude),
                        a.longitude + t * (b.longitude - a.longitude));
            }
            travelled -= d;
        }
        return points.get(points.size() - 1);
    }
}

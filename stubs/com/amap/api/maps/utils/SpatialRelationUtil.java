// Plain stand-in for the AMap SDK's com.amap.api.maps.utils.SpatialRelationUtil.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {

    private SpatialRelationUtil() {
    }

    /**
     * The point of the path nearest to point: first is the index of the path point where the
     * nearest segment starts, second the nearest point on that segment. Distances are measured on
     * a local flat projection (longitude scaled by cos(latitude)), which is close enough over the
     * short segments of a ride. Returns null for an empty path.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        double scale = Math.cos(Math.toRadians(point.latitude));
        int bestIndex = 0;
        LatLng best = points.get(0);
        double bestDist = Double.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            LatLng a = points.get(i);
            LatLng b = i + 1 < points.size() ? points.get(i + 1) : a;
            double ax = a.longitude * scale, ay = a.latitude;
            double dx = b.longitude * scale - ax, dy = b.latitude - ay;
            double px = point.longitude * scale - ax, py = point.latitude - ay;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * dx + py * dy) / len2));
            double ex = px - t * dx, ey = py - t * dy;
            double dist = ex * ex + ey * ey;
            if (dist < bestDist) {
                bestDist = dist;
                bestIndex = i;
                best = t == 0 ? a : t == 1 ? b : new LatLng(a.latitude + t * (b.latitude - a.latitude),
                        a.longitude + t * (b.longitude - a.longitude));
            }
        }
        return new Pair<>(bestIndex, best);
    }
}

// Plain stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient. It hands
// on to Android's own services: each startLocation() posts one lookup on the main thread that
// takes the newest last known fix of the GPS and network providers (LocationManager), builds
// the address with android.location.Geocoder when the option asks for it, and reports through
// the listener. Without a fix the result has ERROR_CODE_NO_FIX, without permission
// ERROR_CODE_NO_PERMISSION, each with error text. Under Robolectric set the fix with
// shadowOf(locationManager).setLastKnownLocation(...) and the address with
// shadowOf(AMapLocationClient.getGeocoder(context)).setFromLocation(...), then idle the main
// looper.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {

    private static Geocoder geocoder;
    private static Context geocoderContext;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The Geocoder every client uses for addresses, one per application. */
    public static synchronized Geocoder getGeocoder(Context context) {
        Context app = context.getApplicationContext();
        if (geocoder == null || geocoderContext != app) {
            geocoder = new Geocoder(app);
            geocoderContext = app;
        }
        return geocoder;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.post(() -> {
            AMapLocation result = locate();
            if (listener != null) {
                listener.onLocationChanged(result);
            }
        });
    }

    private AMapLocation locate() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(AMapLocation.ERROR_CODE_NO_PERMISSION);
            failed.setErrorInfo("no location permission");
            return failed;
        }
        if (best == null) {
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(AMapLocation.ERROR_CODE_NO_FIX);
            failed.setErrorInfo("no location fix available");
            return failed;
        }
        AMapLocation result = new AMapLocation(best);
        if (option.isNeedAddress()) {
            result.setAddress(lookUpAddress(best));
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    private String lookUpAddress(Location location) {
        try {
            List<Address> found = getGeocoder(context)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return "";
            }
            Address a = found.get(0);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(a.getAddressLine(i));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

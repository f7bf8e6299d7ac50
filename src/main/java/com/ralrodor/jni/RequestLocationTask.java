/*
 * Finds the freshest cached fix without starting location updates and reports it to Lua through
 * ResultDispatcher. Either location permission is enough. With neither permission, or when no
 * provider holds a fix, the result is a failure with an empty string.
 */
package com.ralrodor.jni;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Delivers the newest last known location of any enabled provider as "latitude,longitude"; false
 * when there is none or location is not permitted.
 */
final class RequestLocationTask implements Runnable {
    @Override
    public void run() {
        Location best = null;
        if (GameRequest.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                || GameRequest.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LocationManager manager = (LocationManager) GameRequest.mContext.getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) lists only enabled providers. Their last fixes are compared by
            // getTime, so a newer network fix beats an older GPS one.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        if (best == null) {
            core.platform.sdk.bridge.ResultDispatcher.deliverResult(false, "");
        } else {
            // Concatenating the two doubles gives text such as "48.8566,2.3522", with no rounding
            // or locale applied.
            core.platform.sdk.bridge.ResultDispatcher.deliverResult(true, best.getLatitude() + "," + best.getLongitude());
        }
    }
}

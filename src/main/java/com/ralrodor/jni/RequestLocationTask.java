package com.ralrodor.jni;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Delivers the newest last known location of any enabled provider as "latitude,longitude"; false
 * when there is none or location is not permitted.
 */
final class RequestLocationTask implements Runnable {
    @Override
    public void run() {
        Location best = null;
        if (ContextCompat.checkSelfPermission(GameRequest.mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(GameRequest.mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) GameRequest.mContext.getSystemService(Context.LOCATION_SERVICE);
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
            core.platform.sdk.bridge.ResultDispatcher.deliverResult(true, best.getLatitude() + "," + best.getLongitude());
        }
    }
}

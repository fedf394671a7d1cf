/*
 * Requests repeated location updates from the platform LocationManager, separately from the AMap
 * client, and hands each fix's latitude and longitude to a caller-supplied LocationCallback.
 * startLocationUpdates returns silently, with no callback, when fine-location permission is
 * missing or no enabled provider meets the fine-accuracy criteria.
 */
package com.garbezo.xiaoba.life.map.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

public class LocationUtils {
    private LocationManager locationManager;
    private Context context;
    private LocationListener locationListener;

    public interface LocationCallback {
        void onLocationReceived(double latitude, double longitude);
    }

    public LocationUtils(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void startLocationUpdates(final LocationCallback callback) {
        // Check permissions
        if (!checkPermissions()) {
            return;
        }

        // Define a listener that responds to location updates
         locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Extract latitude and longitude
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();

                // Pass data to callback
                callback.onLocationReceived(latitude, longitude);
            }
        };

        // Request location updates
        String provider = getBestProvider();
        if (provider == null) {
            return;
        }
        // Updates come at most every 5000 ms and only after a move of at least 10 m. With no
        // Looper given, they are delivered on the calling thread's Looper, so this must run on a
        // thread that has one.
        locationManager.requestLocationUpdates(provider, 5000, 10, locationListener);
    }

    private boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }



    private String getBestProvider() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        return locationManager.getBestProvider(criteria, true);
    }
}

/*
 * Overrides the inherited longitude and latitude getters so that coordinates are withheld in
 * certain cases. Each getter returns null for a minor user or when the SDK config blocks location,
 * "0" when the device context has no location, and otherwise the coordinate as a decimal string.
 */
package com.quatatix.vivask.base.mta;

import android.location.Location;

import com.quatatix.vivacn.common.ClientMetadata;
import com.quatatix.vivask.base.AdSdkConfig;

public class PointFiveEntity extends PointEntitySigmob {

    @Override
    public String getLng() {
        if (ClientMetadata.isMinorUser()) {
            return null;
        }
        // Any Throwable from the config check is swallowed, so a failed check falls through to the
        // device lookup instead of returning null.
        try {
            if (AdSdkConfig.getInstance().isLocationBlocked()) {
                return null;
            }
        } catch (Throwable e) {
        }
        Location loc = getDeviceContext().getLocation();
        // "0" means no location is known, which is different from null, the value for suppressed
        // location.
        if (loc == null) {
            return "0";
        }
        return String.valueOf(loc.getLongitude());
    }

    @Override
    public String getLat() {
        if (ClientMetadata.isMinorUser()) {
            return null;
        }
        try {
            if (AdSdkConfig.getInstance().isLocationBlocked()) {
                return null;
            }
        } catch (Throwable e) {
        }
        Location loc = getDeviceContext().getLocation();
        if (loc == null) {
            return "0";
        }
        return String.valueOf(loc.getLatitude());
    }
}

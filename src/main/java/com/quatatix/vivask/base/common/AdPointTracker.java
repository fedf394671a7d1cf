package com.quatatix.vivask.base.common;

import com.quatatix.vivask.base.models.BaseAdUnit;
import com.quatatix.vivask.base.models.LoadAdRequest;

import java.util.Map;

/**
 * Tracks display events of an ad (for example "vopen" when it is opened).
 */
public final class AdPointTracker {

    private AdPointTracker() {
    }

    public static void track(String category, String result, BaseAdUnit adUnit, Map<String, String> extras,
                             LoadAdRequest request, AdReporter.PointCallback callback) {
        AdReporter.report(category, result, adUnit, extras, request, callback);
    }
}

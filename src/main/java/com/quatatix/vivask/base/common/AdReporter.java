package com.quatatix.vivask.base.common;

import android.util.Log;

import com.quatatix.vivask.base.models.BaseAdUnit;
import com.quatatix.vivask.base.models.LoadAdRequest;
import com.quatatix.vivask.base.mta.PointFiveEntity;

import java.util.Map;

/**
 * Builds the tracking point of an ad event. Points belong to the ad network's tracking service,
 * which this app does not reach, so they are written to the log.
 */
public final class AdReporter {
    private static final String TAG = "AdReporter";

    /** Lets the caller add to a point before it is sent. */
    public interface PointCallback {
        void onAddExtra(Object pointEntity);
    }

    private AdReporter() {
    }

    public static void report(String category, String result, LoadAdRequest request) {
        report(category, result, null, null, request, null);
    }

    public static void report(String category, String result, BaseAdUnit adUnit, Map<String, String> extras,
                              LoadAdRequest request, PointCallback callback) {
        PointFiveEntity entity = new PointFiveEntity();
        entity.setCategory(category);
        entity.setResult(result);
        if (request != null) {
            entity.setPlacementId(request.getPlacementId());
            entity.setLoadId(request.getLoadId());
        } else if (adUnit != null) {
            entity.setPlacementId(adUnit.getAdslot_id());
        }
        if (extras != null) {
            entity.getOptions().putAll(extras);
        }
        if (callback != null) {
            callback.onAddExtra(entity);
        }
        Log.d(TAG, entity.toString());
    }
}

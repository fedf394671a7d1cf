/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Geocoding client. The stand-in has no geocoding service: every query is accepted and answered
 * on the main thread with a RESULT_NOT_FOUND result.
 */
public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND));
                }
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND));
                }
            }
        });
        return true;
    }

    /** Drops the listener, so answers still queued are not delivered. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}

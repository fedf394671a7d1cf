/*
 * Holds the parameters of one ad request: placement id, user id, ad type, requested ad count, an
 * options map that only grows, and a separate string map of media options. Both constructors
 * remove every space from the placement id. Each constructor and most setters log the resulting
 * values at debug level, building the message lazily.
 */
package com.quatatix.vivatb;

import com.quatatix.vivatb.common.logger.LogFactory;

import java.util.HashMap;
import java.util.Map;

public class WindMillAdRequest {
    public String placementId;
    public String userId;
    /**
     * Stays 1 unless setAdCount or the adCount constructor changes it.
     */
    public int adCount = 1;
    /**
     * Created once and never replaced. Constructors and setOptions merge into it with putAll, and
     * getOptions returns this same map.
     */
    public final Map<String, Object> options = new HashMap();
    public int adType;
    public Map<String, String> mediaRequestOptions;
    public static final String LOG_TAG = "AdRequest";

    public WindMillAdRequest() {
    }

    public int getAdCount() {
        return this.adCount;
    }

    public int getAdType() {
        return this.adType;
    }

    public Map<String, String> getMediaRequestOptions() {
        return this.mediaRequestOptions;
    }

    public Map<String, Object> getOptions() {
        return this.options;
    }

    public String getPlacementId() {
        return this.placementId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
        LogFactory.getLogger().d(LOG_TAG, () -> {
            return "placementId: " + this.placementId + " adType: " + this.adType + "setAdCount: " + adCount;
        });
    }

    public void setMediaRequestOptions(Map<String, String> mediaRequestOptions) {
        // A null argument leaves the previous map in place. Otherwise a copy is stored, so later
        // changes to the caller's map are not seen here.
        if (mediaRequestOptions != null) {
            this.mediaRequestOptions = new HashMap(mediaRequestOptions);
        }

    }

    /**
     * Merges rather than replaces. With {a=1} already set, setOptions({b=2}) gives {a=1, b=2}, and
     * a repeated key takes the new value. A null argument adds nothing but still logs.
     */
    public void setOptions(Map<String, Object> options) {
        if (options != null) {
            this.options.putAll(options);
        }

        LogFactory.getLogger().d(LOG_TAG, () -> {
            return "placementId: " + this.placementId + " adType: " + this.adType + "setOptions: " + this.options;
        });
    }

    public void setUserId(String userId) {
        this.userId = userId;
        LogFactory.getLogger().d(LOG_TAG, () -> {
            return "placementId: " + this.placementId + " adType: " + this.adType + "setUserId: " + userId;
        });
    }

    public WindMillAdRequest(String placementId, String userId, Map<String, Object> options, int adType) {
        // Only the space character is removed, e.g. " 12 34 " becomes "1234". Tabs stay, and null
        // stays null.
        this.placementId = placementId != null ? placementId.replaceAll(" ", "") : null;
        this.userId = userId;
        if (options != null) {
            this.options.putAll(options);
        }

        this.adType = adType;
        LogFactory.getLogger().d(LOG_TAG, () -> {
            // Logs the raw placementId argument, before its spaces were removed.
            return "placementId: " + placementId + " userId: " + userId + " options: " + options + " adType: " + adType;
        });
    }

    /**
     * Copies the string-valued options into the Object-valued map. adType is left at 0, the int
     * default.
     */
    public WindMillAdRequest(String placementId, String userId, int adCount, Map<String, String> options) {
        this.placementId = placementId != null ? placementId.replaceAll(" ", "") : null;
        this.userId = userId;
        if (options != null) {
            this.options.putAll(options);
        }

        this.adCount = adCount;
        LogFactory.getLogger().d(LOG_TAG, () -> {
            return "placementId: " + placementId + " userId: " + userId + " options: " + options + " adType: " + this.adType + " adCount: " + adCount;
        });
    }
}

/* Stand-in for the "admob" ad aggregation SDK (com.ads.admob), which no registry serves: only the members this app calls. */
package com.ads.admob;

/** The aggregator's manager: its listener types and screen orientation. */
public class AdmobManager {

    /** Result of the aggregator's init. */
    public interface IsInitListener {
        void onFail(String message);
    }

    public interface RewardVideoLoadListener {
    }

    public interface InteractionLoadListener {
    }

    public interface NewInteractionLoadListener {
    }

    public interface SplashLoadListener {
    }

    public interface BannerLoadListener {
    }

    public interface FeedLoadListener {
    }

    public interface DrawFeedLoadListener {
    }

    public interface NativeLoadListener {
    }

    public enum Orientation {
    }
}

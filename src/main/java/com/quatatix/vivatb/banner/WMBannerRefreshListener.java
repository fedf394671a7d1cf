/*
 * Lets the banner implementation read refresh state and restart visibility checks.
 */
package com.quatatix.vivatb.banner;

/**
 * @see WMBannerView
 */
public interface WMBannerRefreshListener {
    boolean isCanRefresh();

    void checkVisibleStart();
}

/*
 * Core banner ad: adds to the base ad a banner event listener and a refresh listener, plus
 * per-view queries about animation and visibility and a visibility-change notice.
 */
package com.quatatix.vivatb.core.api.ad.banner;

import android.view.View;

import com.quatatix.vivatb.banner.WMBannerRefreshListener;
import com.quatatix.vivatb.banner.WMBannerTransferListener;
import com.quatatix.vivatb.core.api.ad.base.IWMBaseAd;

/**
 * Core banner ad.
 */
public interface IWMBannerAd extends IWMBaseAd {
    void setBannerAdListener(WMBannerTransferListener listener);

    void setBannerRefreshListener(WMBannerRefreshListener listener);

    boolean unableAnimation(View bannerView);

    boolean needInVisible(View bannerView);

    void visibleChange(boolean visible, View bannerView);
}

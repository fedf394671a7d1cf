/*
 * Callbacks for each ad source's bidding and load phases, each reported as start, success or
 * failure, with failures carrying a WindMillError.
 */
package com.quatatix.vivatb;

import com.quatatix.vivatb.models.AdInfo;

/**
 * SDK广告源加载状态回调
 */
public interface WMAdSourceStatusListener {
    void onAdSourceBiddingStart(AdInfo adInfo);

    void onAdSourceBiddingSuccess(AdInfo adInfo);

    void onAdSourceBiddingFailed(AdInfo adInfo, WindMillError error);

    void onAdSourceLoadStart(AdInfo adInfo);

    void onAdSourceLoadSuccess(AdInfo adInfo);

    void onAdSourceLoadFailed(AdInfo adInfo, WindMillError error);
}

package com.quatatix.vivatb.natives;

import com.quatatix.vivatb.WindMillAdRequest;

import java.util.Map;

/**
 *  <span class="en">Native ad request, which can be used to build a WMNativeAd.</span>
 *  <span class="zh-CN">信息流广告请求类，可以使用它来构建一个WMNativeAd。</span>
 */
public class WMNativeAdRequest extends WindMillAdRequest {

    /**
     * @param placementID the placement id
     * @param userID      the user id
     * @param options     the request options
     */
    public WMNativeAdRequest(String placementID, String userID, Map<String, Object> options) {
        // The same fixed value, 5, is passed to the base request for every native request.
        super(placementID, userID, options, 5);
    }
}

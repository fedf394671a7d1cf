/*
 * Native adapter events: the base ones plus load success carrying the list of loaded native ads.
 */
package com.quatatix.vivatb.core.api.event;

import com.quatatix.vivatb.core.api.ad.feed.IWMCustomNativeAdData;

import java.util.List;

/**
 * Native adapter events.
 */
public interface IWMCustomNativeEvent extends IWMCustomBaseEvent {
    void callLoadSuccess(List<? extends IWMCustomNativeAdData> list);
}

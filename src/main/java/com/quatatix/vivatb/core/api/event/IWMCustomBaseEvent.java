package com.quatatix.vivatb.core.api.event;

import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.models.BidPrice;

/**
 * Load results an adapter reports to the framework.
 */
public interface IWMCustomBaseEvent {
    void callLoadFail(WMAdapterError error);

    void callLoadBiddingSuccess(BidPrice price);
}

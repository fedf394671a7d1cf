package com.quatatix.vivatb.core.api.ad.base;

/**
 * The request data of one placement, as handed to the core ad.
 */
public interface IAdSlot {
    String getPlacementId();

    void setAdCount(int adCount);
}

package com.ads.admob_lib.bean;

/**
 * Constants of the ad slots and reward callbacks.
 */
public interface Constant {
    /** Type of a slot before one is set. */
    int DEFAULT_TYPE = 0;
    /** Reward of an ad served by the aggregator itself. */
    int REWARD_TYPE_OWN = 1;
    /** Reward of a third-party network's ad. */
    int REWARD_TYPE_THIRD = 2;
}

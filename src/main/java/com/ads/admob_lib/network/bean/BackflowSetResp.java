package com.ads.admob_lib.network.bean;

/**
 * Backflow settings of a slot, as answered by the aggregator's server.
 */
public class BackflowSetResp {
}

package com.ads.admob_lib.network.bean;

/**
 * Position configuration of a slot, as answered by the aggregator's server.
 */
public class PositionData {
}

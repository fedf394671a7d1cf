package com.ads.admob_lib.source;

/**
 * Where a slot's ads come from.
 */
public class AdSource {
}

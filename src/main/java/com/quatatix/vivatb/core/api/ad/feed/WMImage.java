package com.quatatix.vivatb.core.api.ad.feed;

/**
 * One image of a native ad.
 */
public interface WMImage {
}

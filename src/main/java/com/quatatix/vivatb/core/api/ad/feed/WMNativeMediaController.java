package com.quatatix.vivatb.core.api.ad.feed;

/**
 * Playback control of a native video ad.
 */
public interface WMNativeMediaController {
}

package com.quatatix.vivatb.base;

/**
 * Listener for the SDK's automatic reloads of a placement.
 */
public interface WMAutoAdLoadListener {
}

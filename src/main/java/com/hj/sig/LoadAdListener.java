package com.hj.sig;

/**
 * Runs the ad load once the network's SDK holds the right app id.
 */
public interface LoadAdListener {
    void onLoadAd();
}

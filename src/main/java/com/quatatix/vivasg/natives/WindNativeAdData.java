package com.quatatix.vivasg.natives;

/**
 * One loaded native ad of the Sigmob network.
 */
public interface WindNativeAdData {
}

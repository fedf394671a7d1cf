package com.quatatix.vivatb.natives;

/**
 * App details of a download-type native ad.
 */
public class WMNativePrivacyInfo {
}

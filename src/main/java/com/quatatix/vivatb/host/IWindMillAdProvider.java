package com.quatatix.vivatb.host;

/**
 * What the host tells the core module about the app-side SDK.
 */
public interface IWindMillAdProvider {
    String getAppId();

    String getSdkVersion();

    String getPackageName();

    String getAppType();
}

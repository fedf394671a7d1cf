/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: only the members this app calls. No ad is ever served (loads report "no ad"). */
package com.kwad.sdk.api;

/** Result of the SDK's start. */
public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}

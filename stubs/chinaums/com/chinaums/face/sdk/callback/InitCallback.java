/* Stand-in for the ChinaUMS face recognition SDK (com.chinaums.face.sdk), which no registry serves: only the members this app calls. */
package com.chinaums.face.sdk.callback;

/** Result of UmsFaceSdk.init; code "0000" means success. */
public interface InitCallback {

    void onResult(String code, String msg);
}

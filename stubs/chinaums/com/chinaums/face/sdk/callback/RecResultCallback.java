/* Stand-in for the ChinaUMS face recognition SDK (com.chinaums.face.sdk), which no registry serves: only the members this app calls. */
package com.chinaums.face.sdk.callback;

/** Result of a face recognition, as JSON text with respCode ("0000" = matched) and respInfo. */
public interface RecResultCallback {

    void onResult(String json);
}

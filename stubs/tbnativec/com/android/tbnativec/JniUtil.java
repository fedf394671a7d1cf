/* Stand-in for the aggregator's native encryption library (com.android.tbnativec), a device library no registry serves: only the members this app calls. Without the native library nothing can be encrypted. */
package com.android.tbnativec;

/** Native AES encryption of report payloads; the native library is not part of this build. */
public class JniUtil {

    /** IV of the native cipher; unavailable without the library. */
    public String getIv() {
        return null;
    }

    /** Encrypts data with the key and IV; returns null because the native library is missing. */
    public String encrypt(String data, String key, String iv) {
        return null;
    }
}

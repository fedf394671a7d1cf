/*
 * Carries the host app's session values (base URL, token, member id, verification flag and an
 * environment number) and flattens them into the map that the plugin returns to Dart for
 * getNativeData.
 */
package com.example.native_data;

import java.util.HashMap;
import java.util.Map;

public class NativeDataBean {
    String baseUrl;
    String token;
    String memberId;
    boolean isVerified;
    int environment;

    public NativeDataBean(
            String baseUrl,
            String token,
            String memberId,
            boolean isVerified,
            int environment
    ) {
        this.baseUrl = baseUrl;
        this.token = token;
        this.memberId = memberId;
        this.isVerified = isVerified;
        this.environment = environment;
    }

    /**
     * Builds a new HashMap on each call, keyed by the field names, with the boolean and int boxed.
     * Strings, these boxed types and null all pass through Flutter's standard method codec, so a
     * null field arrives in Dart as null.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("baseUrl", baseUrl);
        map.put("token", token);
        map.put("memberId", memberId);
        map.put("isVerified", isVerified);
        map.put("environment", environment);
        return map;
    }
}

/* Stand-in for the 7moor customer-service IM SDK (com.moor.imkf), which no registry serves: only the members this app calls. */
package com.moor.imkf.model.parser;

import org.json.JSONException;
import org.json.JSONObject;

/** Pulls parts out of server responses. */
public final class HttpParser {

    private HttpParser() {
    }

    /**
     * The "scheduleConfig" object of a global-config response, as JSON text; "{}" when the
     * response has none or is not JSON.
     */
    public static String getScheduleConfig(String response) {
        try {
            JSONObject config = new JSONObject(response).optJSONObject("scheduleConfig");
            return config == null ? "{}" : config.toString();
        } catch (JSONException | NullPointerException e) {
            return "{}";
        }
    }
}

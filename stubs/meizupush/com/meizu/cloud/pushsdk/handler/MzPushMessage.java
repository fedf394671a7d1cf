/* Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), which no registry serves: only the members this app calls. */
package com.meizu.cloud.pushsdk.handler;

/** A notification message; content is its body text (never made: the stand-in push channel sends none). */
public class MzPushMessage {

    private String content;

    public String getContent() {
        return content;
    }
}

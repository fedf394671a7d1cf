package com.quatatix.vivacn.common.track;

import java.io.Serializable;

/**
 * One tracking URL of an ad and whether it has been reported.
 */
public class AdTracker implements Serializable {
    private static final long serialVersionUID = 1L;

    /** What the tracker reports. */
    public enum MessageType {
        TRACKING_URL,
        QUARTILE_EVENT
    }

    private final MessageType messageType;
    private final String event;
    private final String url;
    private final String requestId;
    private boolean tracked;

    public AdTracker(MessageType messageType, String event, String url, String requestId) {
        this.messageType = messageType;
        this.event = event;
        this.url = url;
        this.requestId = requestId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isTracked() {
        return tracked;
    }
}

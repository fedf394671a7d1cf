/* Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves: only the members this app calls. */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * A pushed message: content is its payload text; notified tells a notification (shown by the system, tapped by the
 * user) from a pass-through message handed straight to the app.
 */
public class MiPushMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;
    private boolean notified;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", notified=" + notified + "}";
    }
}

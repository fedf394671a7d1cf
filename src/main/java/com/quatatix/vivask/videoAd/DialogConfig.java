/*
 * Immutable holder of the close-video dialog texts: the title, the body and the cancel and close
 * button labels, each fixed at construction. Because it is Serializable, it can travel inside an
 * Intent or Bundle.
 */
package com.quatatix.vivask.videoAd;

import java.io.Serializable;

/**
 * Texts of the "close the video?" dialog.
 */
public class DialogConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String title;
    public final String bodyText;
    public final String cancelButtonText;
    public final String closeButtonText;

    public DialogConfig(String title, String bodyText, String cancelButtonText, String closeButtonText) {
        this.title = title;
        this.bodyText = bodyText;
        this.cancelButtonText = cancelButtonText;
        this.closeButtonText = closeButtonText;
    }
}

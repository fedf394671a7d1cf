/*
 * Holds what is needed to show one ad creative: display width and height, an action type,
 * click-through and deep-link URLs, and the creative resource. All of these are fixed at
 * construction, which only this package can call; RewardedVideoConfig.createDisplayInfo is the
 * builder shown. A duration and a RewardedVideoConfig can be attached afterwards through setters.
 * Of these values, only the creative resource has a public getter.
 */
package com.quatatix.vivask.videoAd;

import com.quatatix.vivask.base.views.CreativeResource;

import java.io.Serializable;

public class AdDisplayInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private boolean reservedFlag = false;
    private String unusedText;
    private String clickThroughUrl;
    private String deepLinkUrl;
    private final int actionType;
    private RewardedVideoConfig videoConfig;

    /**
     * Only fills the final fields; the duration stays 0 and the video config stays null until
     * their setters run.
     */
    AdDisplayInfo(final int width, final int height, final int actionType, final String clickThroughUrl,
                  final String deepLinkUrl, final CreativeResource creativeResource) {
        this.width = width;
        this.height = height;
        this.actionType = actionType;
        this.deepLinkUrl = deepLinkUrl;
        this.clickThroughUrl = clickThroughUrl;
        this.creativeResource = creativeResource;
    }

    private final int width;
    private final int height;

    private final CreativeResource creativeResource;

    public CreativeResource getCreativeResource() {
        return creativeResource;
    }

    private int durationMs;


    public void setDuration(final int durationMs) {
        this.durationMs = durationMs;
    }


    public void setVideoConfig(RewardedVideoConfig videoConfig) {
        this.videoConfig = videoConfig;
    }
}

/*
 * Plain holder that an adapter fills with one native ad's material: text, a price string, icon and
 * image lists, an ad choice view, a logo bitmap, video size and options, an express view,
 * interaction and pattern types, app info and a custom video. Every field except videoOption has
 * only a setter here.
 */
package com.quatatix.vivatb.core.api.ad.feed;

import android.graphics.Bitmap;
import android.view.View;

import com.quatatix.vivatb.natives.WMNativeAdData;
import com.quatatix.vivatb.natives.WMNativePrivacyInfo;
import com.quatatix.vivatb.natives.WMVideoOption;

import java.util.List;

/**
 * Material of one native ad as filled in by its adapter.
 */
public class WMNativeAdInnerData {
    private String title;
    private String desc;
    /**
     * The price is kept as the String passed in; nothing here parses it.
     */
    private String ecpm;
    private String iconUrl;
    private View adChoice;
    private Bitmap adLogo;
    private int videoWidth;
    private int videoHeight;
    private View expressAdView;
    private int interactionType;
    /**
     * Written by setIsExpressAd, separately from expressAdView; the flag and the view are set
     * independently.
     */
    private boolean expressAd;
    private String ctaText;
    private int adPatternType;
    /**
     * Written by setIsNativeDrawAd.
     */
    private boolean nativeDrawAd;
    private List<String> imageUrlList;
    private List<WMImage> imageList;
    private WMNativePrivacyInfo appInfo;
    private WMNativeAdData.CustomizeVideo customizeVideo;
    private WMVideoOption videoOption;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setAdChoice(View adChoice) {
        this.adChoice = adChoice;
    }

    public void setAdLogo(Bitmap adLogo) {
        this.adLogo = adLogo;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setExpressAdView(View expressAdView) {
        this.expressAdView = expressAdView;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public void setIsExpressAd(boolean expressAd) {
        this.expressAd = expressAd;
    }

    public void setCTAText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setAdPatternType(int adPatternType) {
        this.adPatternType = adPatternType;
    }

    public void setIsNativeDrawAd(boolean nativeDrawAd) {
        this.nativeDrawAd = nativeDrawAd;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through here.
     */
    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setImageList(List<WMImage> imageList) {
        this.imageList = imageList;
    }

    public void setAppInfo(WMNativePrivacyInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setCustomizeVideo(WMNativeAdData.CustomizeVideo customizeVideo) {
        this.customizeVideo = customizeVideo;
    }

    /**
     * The only getter in the class; it returns null until setVideoOption is called.
     */
    public WMVideoOption getVideoOption() {
        return videoOption;
    }

    public void setVideoOption(WMVideoOption videoOption) {
        this.videoOption = videoOption;
    }
}

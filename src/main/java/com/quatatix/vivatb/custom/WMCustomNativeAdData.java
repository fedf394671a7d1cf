/*
 * Base for native ad data that holds the display fields in a WMNativeAdInnerData created along
 * with the object. Adapters fill it through setters that write into innerData after checking it
 * for null, and getInnerData hands the same instance to the framework. The video, binding,
 * rendering and layout hooks are empty or return neutral values (-1 duration, null views and
 * objects, an empty option map), so subclasses override only what their channel supports. destroy
 * logs and then hands cleanup to the parent event class.
 */
package com.quatatix.vivatb.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.core.api.ad.feed.WMImage;
import com.quatatix.vivatb.core.api.ad.feed.WMNativeAdInnerData;
import com.quatatix.vivatb.natives.WMNativeAdData;
import com.quatatix.vivatb.natives.WMNativePrivacyInfo;
import com.quatatix.vivatb.natives.WMVideoOption;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Abstract Class for Feeds And Adapter
 */
public abstract class WMCustomNativeAdData extends WMCustomNativeAdDataEvent {

    /**
     * The log calls below use the same literal "WMCustomNativeAdData" rather than this constant.
     */
    public static final String nativeAdDataTag = "WMCustomNativeAdData";

    /**
     * Public and non-final, so it can be replaced or set to null; every setter and
     * getMediaViewOption check for null before use.
     */
    public WMNativeAdInnerData innerData = new WMNativeAdInnerData();

    @Override
    public WMNativeAdInnerData getInnerData() {
        return innerData;
    }

    @Override
    public Map<String, Object> getMediaExtraOption() {
        // The immutable empty map means this data carries no extra media options unless a subclass
        // overrides it.
        return Collections.emptyMap();
    }

    @Override
    public void bindMediaView(Context context, ViewGroup mediaView) {

    }

    @Override
    public void setVideoProgressUpdateInterval(int interval) {

    }

    @Override
    public void startVideo() {

    }

    @Override
    public void stopVideo() {

    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void resumeVideo() {

    }

    @Override
    public void setVideoMute(boolean isMute) {

    }

    @Override
    public long getVideoDuration() {
        // -1 stands for "no duration known" until a video-capable subclass returns a real length.
        return -1;
    }

    @Override
    public void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View adLogoView) {
        // Only logs; the base class registers no click or creative views, so a subclass must do
        // the binding.
        LogFactory.getLogger().d("WMCustomNativeAdData", () -> "bindViewForInteraction: start bind view");
    }

    @Override
    public void bindDislikeDialog(Activity activity) {

    }

    @Override
    public void render() {

    }

    @Override
    public View getInteractionWidgetView(ViewGroup container, int expectWidth, int expectHeight, int i) {
        // Null tells the caller there is no interaction widget for this ad.
        return null;
    }

    @Override
    public void bindImageViews(Context context, List<ImageView> imageViews, final int index) {

    }

    @Override
    public void setAdLogoParams(FrameLayout.LayoutParams layoutParams) {

    }

    @Override
    public Object getOriginNativeAdData() {
        // Null means no channel SDK ad object is exposed.
        return null;
    }

    @Override
    public void setCloseViewPosition(int positionCloseViewPosition) {

    }

    @Override
    public void destroy() {
        LogFactory.getLogger().d("WMCustomNativeAdData", () -> "destroy: destroy ad data");

        // Logs first and then calls the parent destroy, so parent cleanup still runs for
        // subclasses that call super.
        super.destroy();
    }

    // Inner data
    public final void setTitle(final String mainTitle) {
        // Each setter reads innerData once into a local and does nothing when it is null, so
        // values set after innerData is cleared are lost.
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setTitle(mainTitle);
        }
    }

    public final void setDesc(final String desc) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setDesc(desc);
        }
    }

    public final void setEcpm(final String ecpm) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setEcpm(ecpm);
        }
    }

    public final void setIconUrl(final String iconUrl) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setIconUrl(iconUrl);
        }
    }

    public final void setAdChoice(final View adChoice) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setAdChoice(adChoice);
        }
    }

    public final void setAdLogo(final Bitmap adLogo) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setAdLogo(adLogo);
        }
    }

    public final void setVideoWidth(final int videoWidth) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setVideoWidth(videoWidth);
        }
    }

    public final void setVideoHeight(final int videoHeight) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setVideoHeight(videoHeight);
        }

    }

    /**
     * Used together with setIsExpressAd; this stores only the view and does not mark the ad as
     * express.
     */
    public final void setExpressAdView(final View expressAdView) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setExpressAdView(expressAdView);
        }
    }

    public final void setInteractionType(final int interactionType) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setInteractionType(interactionType);
        }
    }

    public final void setIsExpressAd(final boolean isExpressAd) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setIsExpressAd(isExpressAd);
        }
    }

    public final void setCTAText(final String CTAText) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setCTAText(CTAText);
        }
    }

    public final void setAdPatternType(final int adPatternType) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setAdPatternType(adPatternType);
        }
    }

    public final void setIsNativeDrawAd(final boolean isNativeDrawAd) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setIsNativeDrawAd(isNativeDrawAd);
        }
    }

    /**
     * Stores the list reference given; later changes to the caller's list are seen through
     * innerData.
     */
    public final void setImageUrlList(final List<String> imageUrlList) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setImageUrlList(imageUrlList);
        }
    }

    public final void setImageList(final List<WMImage> imageList) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setImageList(imageList);
        }
    }

    public final void setAppInfo(final WMNativePrivacyInfo appInfo) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setAppInfo(appInfo);
        }
    }

    /**
     * Not final, unlike the setters above, so subclasses can change how the custom video hook is
     * stored.
     */
    public void setCustomizeVideo(WMNativeAdData.CustomizeVideo customizeVideo) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setCustomizeVideo(customizeVideo);
        }
    }

    public WMVideoOption getMediaViewOption() {
        WMNativeAdInnerData data = this.innerData;
        // Returns null both when innerData is null and when no video option has been set.
        return data != null ? data.getVideoOption() : null;
    }

    /**
     * Non-final pair with getMediaViewOption; both go through the same innerData video option.
     */
    public void setMediaViewOption(WMVideoOption videoOption) {
        WMNativeAdInnerData data = this.innerData;
        if (data != null) {
            data.setVideoOption(videoOption);
        }
    }
}

/*
 * Contract for one native ad held by a network adapter. The framework names it, gives it the event
 * sink for its render, click, video and download events, and reads its material from getInnerData.
 * It then binds the ad to the app's media, click, creative, image and logo views. It also drives
 * video playback and muting, asks the ad to render, and finally destroys it.
 */
package com.quatatix.vivatb.core.api.ad.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quatatix.vivatb.core.api.event.IWMCustomNativeDataEvent;

import java.util.List;
import java.util.Map;

/**
 * One native ad of a network adapter, as seen by the framework.
 */
public interface IWMCustomNativeAdData {
    void setName(String name);

    void setEvent(IWMCustomNativeDataEvent event);

    WMNativeAdInnerData getInnerData();

    Map<String, Object> getMediaExtraOption();

    void bindMediaView(Context context, ViewGroup mediaView);

    void setVideoProgressUpdateInterval(int interval);

    void startVideo();

    void stopVideo();

    void pauseVideo();

    void resumeVideo();

    void setVideoMute(boolean mute);

    long getVideoDuration();

    void bindViewForInteraction(Context context, View view, List<View> clickViews, List<View> creativeViews, View adLogoView);

    void bindDislikeDialog(Activity activity);

    void render();

    View getInteractionWidgetView(ViewGroup container, int expectWidth, int expectHeight, int padding);

    void bindImageViews(Context context, List<ImageView> imageViews, int index);

    void setAdLogoParams(FrameLayout.LayoutParams layoutParams);

    Object getOriginNativeAdData();

    void setCloseViewPosition(int position);

    void destroy();
}

package com.quatatix.vivatb.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quatatix.vivatb.WindMillError;
import com.quatatix.vivatb.core.api.ad.feed.WMImage;
import com.quatatix.vivatb.core.api.ad.feed.WMNativeMediaController;
import com.quatatix.vivatb.models.AdInfo;

import java.util.List;

/**
 * A wrapper of an Ad data for a Native ad.
 *
 */
public interface WMNativeAdData {
    /**
     * Get the category of this ad
     */
    int getAdPatternType();

    /**
     * Whether the current ad is Express Ad or not
     *
     * @return true or false
     */
    boolean isExpressAd();

    /**
     * Returns true if this is a draw ad
     */
    boolean isNativeDrawAd();

    /**
     * Obtain the ad logo as a bitmap. Note: may be null.
     *
     * @return a bitmap representing logo if available, otherwise null
     */
    Bitmap getAdLogo();

    /**
     * Obtain the list of image url
     *
     * @return a list of image url
     */
    List<WMImage> getImageList();

    /**
     * Obtain the list of image url
     * {@link #getImageList()} is recommended
     *
     * @return a list of image url
     */
    @Deprecated
    List<String> getImageUrlList();

    /**
     * Obtain the image URL of an icon
     *
     * @return a URL pointing to an icon image if available, otherwise null.
     */
    String getIconUrl();

    /**
     * A string indicating this ad intended to do
     *
     * @return a string as an interaction category for this ad, e.g. Download
     */
    String getCTAText();

    /**
     * Obtain the description of this ad
     *
     * @return a string representing the description of this ad if available
     */
    String getDesc();

    /**
     * Obtain the title of the native ad
     *
     * @return a string representing the title of this ad if available
     */
    String getTitle();

    /**
     * Obtain the duration of the video
     *
     * @return the duration of the video
     */
    long getVideoDuration();

    /**
     * Obtain the media controller
     *
     * @return an instance of media controller
     */
    WMNativeMediaController getMediaController();

    /**
     * Obtain the video cover image
     *
     * @return a {@link WMImage} represents the video cover
     */
    WMImage getVideoCoverImage();

    /**
     * Obtain the video height
     */
    int getVideoHeight();

    /**
     * Counterpart of getVideoHeight. It gives the width of the video in the same ad, and the two
     * are meant to be read together, for example to size a container to the video's aspect ratio.
     */
    int getVideoWidth();

    /**
     * a dislike button image
     */
    View getAdChoice();

    /**
     * Set the close view position
     */
    void setCloseViewPosition(int position);

    /**
     * Set the ad logo relative position.
     *
     * @param params the layout parameter for ad logo
     */
    void setAdLogoParams(FrameLayout.LayoutParams params);

    /**
     * Get Info of current ad
     */
    AdInfo getAdInfo();

    /**
     * <span class="en">Get the object of app info for current ad</span>
     * <span class="zh-CN">获取当前广告的下载类广告所需要用到的信息</span>
     */
    AppInfo getAppInfo();

    /**
     * Check whether this ad is ready to display
     *
     * @return true if ready, otherwise false
     */
    boolean isReady();

    /**
     * Get the origin native ad object of channel
     *
     * @return the NativeAd object of channel
     */
    Object getOriginNativeAdData();

    /**
     * Destroy the current ad
     */
    void destroy();

    /**
     * Bind the view and its sub views to current ad
     *
     * @param context               The ad context
     * @param container             The ad container view
     * @param clickableViews        A list of ad clickable views
     * @param creativeViews         A list of ad creative views
     * @param closeVideoAnchor      The anchor view for closing the video
     */
    void bindViewForInteraction(Context context, View container,
                                List<View> clickableViews, List<View> creativeViews,
                                View closeVideoAnchor);

    /**
     * Render Express ad for display
     */
    void render();

    /**
     * Start the video. This starts or continues a video playback. This method is only used for Native video ad
     */
    void startVideo();

    /**
     * Pause the video. This method is only used for Native video ad
     */
    void pauseVideo();

    /**
     * Resume the video. This method is only used for Native video ad
     */
    void resumeVideo();

    /**
     * Stop the video. This method is only used for Native video ad
     */
    void stopVideo();

    /**
     * Mute or un-mute the video
     *
     * @param mute true is to mute while false is to un-mute
     */
    void setVideoMute(boolean mute);

    /**
     * Set the dislike interaction callback
     *
     * @param activity the context
     * @param listener a {@link WMDislikeInteractionCallback } instance
     */
    void setDislikeInteractionCallback(Activity activity, WMDislikeInteractionCallback listener);

    /**
     * Set {@link WMNativeADMediaListener}, used by video ad type
     *
     * @param mediaListener the media listener
     */
    void setMediaListener(WMNativeADMediaListener mediaListener);

    /**
     * <span class="en">Set the interval time of playback progress callback</span>
     * <span class="zh-CN">设置视频进度的间隔回调时间</span>
     * <p>
     * 视频广告会在播放过程中按照intervalMs设定的时间多频率回调此接口，回调接口{@link NativeADMediaListenerExt#onVideoProgressUpdate(long, long)}
     */
    void setVideoProgressUpdateInterval(int intervalMs);

    /**
     * Set {@link NativeAdInteractionListener}
     *
     * @param interactionListener the interaction listener
     */
    void setInteractionListener(NativeAdInteractionListener interactionListener);

    /**
     * <span class="en">Set video options</span>
     * <span class="zh-CN">视频类型广告设置参数</span>
     */
    void setMediaViewOption(WMVideoOption mediaViewOption);


    /**
     * Set download progress listener
     *
     * @param appDownLoadListener the download listener
     */
    void setDownloadListener(AppDownloadListener appDownLoadListener);

    /**
     * Bind the media view to the given container
     *
     * @param context   The given context
     * @param container The container of the media view
     */
    void bindMediaView(Context context, ViewGroup container);

    /**
     * Bind image views
     */
    void bindImageViews(Context context, List<ImageView> imageViews, int pictureAspectRatio);

    /**
     * Get the app download button view
     */
    View getAppDownloadButton(Context context);

    /**
     * Get the interaction widget view
     *
     * @param parent            The parent view
     * @param width             The width of the widget view
     * @param height            The height of the widget view
     * @param padding           The padding of the widget view
     * @param shakeViewListener The ad shake view listener
     * @return the View representing the interaction widget.
     */
    View getInteractionWidgetView(ViewGroup parent, int width, int height, int padding, AdShakeViewListener shakeViewListener);

    /**
     * Get {@link CustomizeVideo}
     */
    CustomizeVideo getCustomizeVideo();

    /**
     * Obtain the current network Id
     *
     * @return network id
     */
    int getNetworkId();

    /**
     * Shake view listener
     */
    interface WMShakeViewListener {
        /**
         * Called when the shake view is dismissed
         */
        void onDismiss();
    }

    /**
     * Ad shake view listener
     */
    interface AdShakeViewListener {
        /**
         * Called when the shake view is dismissed
         */
        void onDismiss();
    }

    /**
     * Feed ad interaction listener
     *
     * example:
     *
     * <pre>{@code
     *  WMNativeAdInteractionListener adInteractionListener=new WMNativeAdInteractionListener(){
     *     void onADExposed(AdInfo adInfo){
     *         //fill in here.
     *     }
     *  };
     * }
     * </pre>
     *
     */
    interface WMNativeAdInteractionListener {
        /**
         * the callback method when ad exposure successfully.
         */
        void onADExposed(AdInfo adInfo);

        /**
         * the callback method when rendering to display has been successful
         */
        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        /**
         * the callback method when the ad has been clicked.
         */
        void onADClicked(AdInfo adInfo);

        /**
         * error during exposure or clicking
         */
        void onADError(AdInfo adInfo, WindMillError error);
    }

    /**
     * Feed video ad listener
     */
    interface WMNativeADMediaListener {
        /**
         * Video ad loaded successfully
         */
        void onVideoLoad();

        /**
         * Video ad loaded failed
         */
        void onVideoError(WindMillError error);

        /**
         * Video ad start to play
         */
        void onVideoStart();

        /**
         * Video ad pause
         */
        void onVideoPause();

        /**
         * Video ad resuming playback
         */
        void onVideoResume();

        /**
         * Video ad completed
         */
        void onVideoCompleted();
    }

    /**
     * Feed video ad listener extension version.
     */
    interface NativeADMediaListenerExt extends WMNativeADMediaListener {

        /**
         * Video ad progress update
         *
         * @param currentTime 毫秒
         */
        void onVideoProgressUpdate(long currentTime, long duration);
    }

    /**
     * App download listener
     */
    interface AppDownloadListener {
        /**
         * Callback of the download in progress
         *
         * @param totalBytes     the total bytes
         * @param completedBytes the total downloaded bytes
         * @param fileName       The apk file name
         * @param manufacturer   The manufacturer
         */
        void onDownloadActive(long totalBytes, long completedBytes, String fileName, String manufacturer);

        /**
         * Callback of the process pause
         *
         * @param totalBytes     the total bytes
         * @param completedBytes the total downloaded bytes
         * @param fileName       The apk file name
         * @param manufacturer   The manufacturer
         */
        void onDownloadPaused(long totalBytes, long completedBytes, String fileName, String manufacturer);

        /**
         * Callback of download succeeded and finished
         *
         * @param totalBytes   the total bytes
         * @param fileName     The apk file name
         * @param manufacturer The manufacturer
         */
        void onDownloadFinished(long totalBytes, String fileName, String manufacturer);

        /**
         * Callback of download failed
         *
         * @param totalBytes     the total bytes
         * @param completedBytes the total downloaded bytes
         * @param fileName       The apk file name
         * @param manufacturer   The manufacturer
         */
        void onDownloadFailed(long totalBytes, long completedBytes, String fileName, String manufacturer);

        /**
         * Callback upon installation
         *
         * @param fileName     The apk file name
         * @param manufacturer The manufacturer
         */
        void onInstalled(String fileName, String manufacturer);

        /**
         * The initial callback
         */
        void onIdle();
    }

    /**
     * Dislike interaction callback.
     */
    interface WMDislikeInteractionCallback {
        /**
         * Callback called when the dialog pops up successfully
         */
        void onShow();

        /**
         * Callback called when an option has been selected
         *
         * @param position       The position of the selected item
         * @param value          The value on the option
         * @param enforce_or_not
         *                       <span class="en">Whether to check if we are forcibly close the ad or not</span>
         *                       <span class="zh-CN">是否强制关闭</span>
         */
        void onSelected(int position, String value, boolean enforce_or_not);

        /**
         * Callback called when the dialog has been cancelled.
         */
        void onCancel();
    }

    /**
     * Customize video reporting
     *
     */
    interface CustomizeVideo {
        /**
         * 获取视频url
         * Obtain the url of the video
         *
         * @return the direct url of the video resource
         */
        String getVideoUrl();

        /**
         * Report that the video starts playing
         */
        void reportVideoStart();

        /**
         * Report the error of video playback.
         *
         * @param currentPosition current playback position (ms)
         * @param errorType       error type
         * @param errorCode       error code
         */
        void reportVideoError(long currentPosition, int errorType, int errorCode);

        /**
         * Report that the video pauses
         *
         * @param currentPosition current playback position (ms)
         */
        void reportVideoPause(long currentPosition);

        /**
         * <span class="en">Report that the video continues</span>
         * <span class="zh-CN">上报视频恢复播放</span>
         *
         * @param currentPosition Current playback position
         */
        void reportVideoResume(long currentPosition);

        /**
         * <span class="en">Report that the video is completely viewed</span>
         * <span class="zh-CN">上报视频已经全部观看完</span>
         */
        void reportVideoCompleted();

        /**
         * <span class="en">Report that video preload completed</span>
         * <span class="zh-CN">上报视频预加载完成</span>
         */
        void reportVideoPreload();
    }

    /**
     * Details of the app promoted by a download-type ad, returned by getAppInfo. The URLs point to
     * permission, privacy and function descriptions. getPermissionInfo carries the permission text
     * itself, and getAppPackageSize gives the package size as a long.
     */
    interface AppInfo {
        /**
         * developer name
         */
        String getDeveloperName();

        /**
         * app name
         */
        String getAppName();

        /**
         * app version
         */
        String getAppVersion();

        /**
         * permission describing url
         */
        String getPermissionInfoUrl();

        /**
         * privacy policy describing url
         */
        String getPrivacyUrl();

        /**
         * function describing url
         */
        String getFunctionDescUrl();

        /**
         * app package size
         */
        long getAppPackageSize();

        /**
         * permission describe
         */
        String getPermissionInfo();

        /**
         * <span class="zh-CN">
         *     app包名
         * </span>
         */
        String getAppPackageName();
    }

    /**
     * Native ad interaction listener
     */
    interface NativeAdInteractionListener {
        /**
         * the callback method when ad exposure successfully.
         */
        void onADExposed(AdInfo adInfo);

        /**
         * the callback method when rendering to display has been successful
         */
        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        /**
         * the callback method when the ad has been clicked.
         */
        void onADClicked(AdInfo adInfo);

        /**
         * error during exposure or clicking
         */
        void onADError(AdInfo adInfo, WindMillError error);
    }

}

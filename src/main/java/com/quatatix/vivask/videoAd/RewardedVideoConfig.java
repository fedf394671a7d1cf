/*
 * Holds the playback and UI settings for a rewarded or interstitial video ad, built from one ad
 * unit by create. create copies material and server settings into fields, picks the exit-dialog
 * texts, and then binds the ad unit. createDisplayInfo builds the matching AdDisplayInfo
 * separately. The playback callbacks here only check their context. The derived timings come from
 * computeSkipOffset and resolveSkipDuration.
 */
package com.quatatix.vivask.videoAd;

import android.content.Context;

import com.quatatix.vivacn.common.utils.Preconditions;
import com.quatatix.vivask.base.common.BaseAdConfig;
import com.quatatix.vivask.base.common.CreativeType;
import com.quatatix.vivask.base.models.BaseAdUnit;
import com.quatatix.vivask.base.models.config.SigmobDialogSetting;
import com.quatatix.vivask.base.models.rtb.MaterialMeta;
import com.quatatix.vivask.base.models.rtb.RvAdSetting;
import com.quatatix.vivask.base.AdSdkConfig;
import com.quatatix.vivask.base.SdkStrings;
import com.quatatix.vivask.base.views.CreativeResource;
import com.quatatix.wire.Wire;

import java.io.Serializable;

public class RewardedVideoConfig extends BaseAdConfig implements Serializable {
    /**
     * A default of 1 means the whole video; create replaces it when the ad unit has reward
     * settings.
     */
    protected float videoFinishRatio = 1f;
    protected int seekLimit = -1000;
    protected int skipOffsetPercent = 100;//默认播放&跳过都需要播放完成
    protected boolean autoRemoveVideoView = false;
    /**
     * Stays -1 until setSkipSeconds is called.
     */
    private int skipSeconds = -1;
    private boolean enableExitOnVideoClose = false;
    private static final long serialVersionUID = 2L;
    protected boolean rewardedVideo = false;
    private DialogConfig dialogConfig;
    private int endTimeSeconds;
    private boolean reservedFlag;
    private int reservedValue;

    /**
     * Private so that instances only come from create.
     */
    private RewardedVideoConfig() {
    }

    public static RewardedVideoConfig create(BaseAdUnit adunit) {
        final RewardedVideoConfig cfg = new RewardedVideoConfig();
        // An ad type of 1 marks the unit as rewarded; every other value is treated as not
        // rewarded.
        cfg.setRewardedVideo(adunit.getAd_type() == 1);
        // setSeekLimit ignores 0, so a material with no value keeps the default of -1000.
        cfg.setSeekLimit(adunit.getMaterial().video_reciprocal_millisecond);
        // The video view is removed automatically for every creative type except the
        // transparent-HTML video type.
        cfg.setAutoRemoveVideoView(adunit.getMaterial().creative_type != CreativeType.CreativeTypeVideo_transparent_html.getValue());
        final RvAdSetting rv_cfg = adunit.getRvAdSetting();
        SigmobDialogSetting ss_setting = AdSdkConfig.getInstance().getSigmobDialogSetting();
        // If the global SDK config has a dialog setting, each of its four texts falls back to ""
        // when absent; otherwise all four come from SdkStrings.
        cfg.setDialogConfig((ss_setting != null) ?
                new DialogConfig(Wire.get(ss_setting.title, ""), Wire.get(ss_setting.body_text, ""), Wire.get(ss_setting.cancel_button_text, ""), Wire.get(ss_setting.close_button_text, "")) :
                new DialogConfig(SdkStrings.getDialogTitle(), SdkStrings.getDialogBodyText(), SdkStrings.getDialogCancelButtonText(), SdkStrings.getDialogCloseButtonText()));
        // Without reward settings, the finish ratio stays 1, the end time stays 0 and
        // exit-on-close stays false.
        if (rv_cfg != null) {
            cfg.setEnableExitOnVideoClose(rv_cfg.enable_exit_on_video_close);
            cfg.setVideoFinishRatio(rv_cfg.finished);
            cfg.setEndTimeSeconds(rv_cfg.end_time);
        }
        // Binding happens last, after every field above has been set from the same ad unit.
        cfg.bindAdUnit(adunit);
        return cfg;
    }

    /**
     * Returns null for a null unit. The resource size of 720x1024 and the display size of 768x1024
     * are fixed and do not come from the material.
     */
    public static AdDisplayInfo createDisplayInfo(final BaseAdUnit adunit) {
        if (adunit == null) {
            return null;
        }
        final MaterialMeta mtl_meta = adunit.getMaterial();
        //RW-视频
        final boolean is_cta_url = mtl_meta.click_type == 2;
        // A click type of 2 loads the resource as an image; every other click type loads it as
        // JavaScript.
        final CreativeResource.LoadType loadType = is_cta_url ? CreativeResource.LoadType.IMAGE : CreativeResource.LoadType.JAVASCRIPT;
        final String resPath = adunit.resourcePath();
        final int interactionType = adunit.getInteractionType();
        final CreativeResource.ResourceType type = adunit.getCreativeResourceType();
        final CreativeResource res_info = new CreativeResource(resPath, type, loadType, 720, 1024);
        AdDisplayInfo adInfo = new AdDisplayInfo(768, 1024, interactionType,
                mtl_meta.landing_page, mtl_meta.deeplink_url, res_info);
        return adInfo;
    }

    private void setRewardedVideo(final boolean isRewardVideo) {
        rewardedVideo = isRewardVideo;
    }

    public void setVideoFinishRatio(final float ratio) {
        videoFinishRatio = ratio;
    }

    /**
     * This callback and the other playback callbacks below only check that the context is not null
     * and do nothing else.
     */
    public void onContentPlayHead(final Context context, final int videoPlayHead) {
        Preconditions.NoThrow.checkNotNull(context, "context cannot be null");
    }

    public void onPlayHeadUpdate(final Context context, final int videoPlayHead) {
        Preconditions.NoThrow.checkNotNull(context, "context cannot be null");
    }

    public void onPlaybackTick(final Context context, final int progress, final int duration, final BaseAdUnit info) {
        Preconditions.NoThrow.checkNotNull(context, "context cannot be null");
    }

    public void onVideoProgress(final boolean isShowForce, final int position, final int duration, final BaseAdUnit info) {
    }

    public void onPlayProgress(final Context context, final int progress, final int duration, final BaseAdUnit info) {
        Preconditions.NoThrow.checkNotNull(context, "context cannot be null");
    }

    @Override
    public void onVideoPlayHead(final Context context, final int videoPlayHead, final BaseAdUnit info) {
        Preconditions.NoThrow.checkNotNull(context, "context cannot be null");
    }

    public void setDialogConfig(DialogConfig dialogConfig) {
        this.dialogConfig = dialogConfig;
    }

    public void setAutoRemoveVideoView(final boolean is_auto_remove_video_view) {
        this.autoRemoveVideoView = is_auto_remove_video_view;
    }

    public void setEndTimeSeconds(final int value) {
        this.endTimeSeconds = value;
    }

    public void onSeekProgress(final Context context, final int seek_progress, final int duration, final BaseAdUnit info) {
        Preconditions.NoThrow.checkNotNull(context, "context cannot be null");
    }

    @Override
    public void setCustomCtaText(String customCtaText) {
        // A null value is ignored and leaves the inherited field as it was; the skip-text and
        // close-icon setters behave the same way.
        if (customCtaText == null) {
            return;
        }
        this.customCtaText = customCtaText;
    }

    @Override
    public String getCustomCtaText() {
        return customCtaText;
    }

    @Override
    public void setCustomSkipText(String customSkipText) {
        if (customSkipText == null) {
            return;
        }
        this.customSkipText = customSkipText;
    }

    @Override
    public String getCustomSkipText() {
        return customSkipText;
    }

    @Override
    public void setCustomCloseIconUrl(String customCloseIconUrl) {
        if (customCloseIconUrl == null) {
            return;
        }
        this.customCloseIconUrl = customCloseIconUrl;
    }

    @Override
    public String getCustomCloseIconUrl() {
        return customCloseIconUrl;
    }

    /**
     * Unlike the other custom setters, this one accepts null and stores it.
     */
    @Override
    public void setDspCreativeId(String dspCreativeId) {
        this.dspCreativeId = dspCreativeId;
    }

    @Override
    public String getDspCreativeId() {
        return dspCreativeId;
    }

    public void setSeekLimit(int millis) {
        if (millis == 0) {
            return;
        }
        this.seekLimit = millis;
    }

    /**
     * 计算跳过视频的时间百分比
     */
    public int computeSkipOffset(final int duration) {
        // Dividing by a float keeps the fraction. With the default of 100, a duration of 15000
        // gives 15000; at 50 it would give 7500, and any result is cut down to a whole number.
        float skip_ratio = skipOffsetPercent / (float) 100;
        int skip_offset = (int) (duration * skip_ratio);
        return skip_offset;
    }

    public void setSkipSeconds(final int videoSkipTime) {
        skipSeconds = videoSkipTime;
    }

    public int resolveSkipDuration(final int videoDuration) {
        // The end time is in seconds and the video duration in milliseconds. An end time of 5 and
        // a duration of 15000 give 5000; an end time of 20 gives 20000, which is too long, so
        // 15000 is returned. An end time of 0 always gives the full duration.
        if (endTimeSeconds != 0 && endTimeSeconds * 1000 <= videoDuration) {
            return endTimeSeconds * 1000;
        }
        return videoDuration;
    }

    public int getEndTimeSeconds() {
        return endTimeSeconds;
    }

    public boolean isEnableExitOnVideoClose() {
        return enableExitOnVideoClose;
    }

    public void setEnableExitOnVideoClose(final boolean enable) {
        enableExitOnVideoClose = enable;
    }

    public float getVideoFinishRatio() {
        return videoFinishRatio;
    }

    public int getSeekLimit() {
        return seekLimit;
    }

    public boolean isAutoRemoveVideoView() {
        return autoRemoveVideoView;
    }

    public DialogConfig getDialogConfig() {
        return dialogConfig;
    }

    /**
     * Always returns 0.
     */
    public int getPlaceholderValue() {
        return 0;
    }

    public boolean isRewardedVideo() {
        return rewardedVideo;
    }

    public int getSkipSeconds() {
        return skipSeconds;
    }
}

/*
 * Read-only settings a custom mixed view reads when rendering. They cover orientation, template,
 * interaction switches, timing values, guide text, button style and privacy link, and only getters
 * are declared.
 */
package com.quatatix.vivatb.mix.custom;

/**
 * 自定义视图配置
 */
public interface IWMCustomViewConfig {

    /**
     * 屏幕方向
     */
    int getRenderOrientation();

    /**
     * 广告模板ID
     */
    String getTemplateId();

    /**
     * 是否启用声音控制
     */
    boolean isSoundControlEnabled();

    /**
     * 能否全屏点击
     */
    boolean isFullScreenClickEnabled();

    /**
     * 能否摇一摇
     */
    boolean isShakeEnabled();

    /**
     * 是否模糊背景
     */
    boolean isBlurBackgroundEnabled();

    /**
     * 是否自动关闭
     */
    boolean isAutoClose();

    /**
     * 跳过时间
     */
    int getSkipTime();

    /**
     * 原生广告总时长
     */
    int getNativeTotalTime();

    /**
     * 奖励引导提示语
     */
    String getRewardGuidePrompt();

    /**
     * 按钮样式
     */
    int getButtonStyle();

    /**
     * 隐私地址
     */
    String getPrivacyUrl();

    boolean isAutoPlayMuted();


}

/* Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: only the members this app calls. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

/** App ids and keys of the share platforms. */
public final class PlatformConfig {

    private static final Map<SHARE_MEDIA, Platform> PLATFORMS = new EnumMap<>(SHARE_MEDIA.class);
    private static String wxFileProvider;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        Platform platform = new Platform(appId, appSecret);
        PLATFORMS.put(SHARE_MEDIA.WEIXIN, platform);
        PLATFORMS.put(SHARE_MEDIA.WEIXIN_CIRCLE, platform);
    }

    public static void setQQZone(String appId, String appKey) {
        Platform platform = new Platform(appId, appKey);
        PLATFORMS.put(SHARE_MEDIA.QQ, platform);
        PLATFORMS.put(SHARE_MEDIA.QZONE, platform);
    }

    /** Authority of the FileProvider that shares files with WeChat. */
    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    /** The ids of a platform, or null if none were set. */
    public static Platform getPlatform(SHARE_MEDIA media) {
        return PLATFORMS.get(media);
    }

    /** The app id and secret/key of one platform. */
    public static class Platform {
        public final String appId;
        public final String appkey;

        Platform(String appId, String appkey) {
            this.appId = appId;
            this.appkey = appkey;
        }
    }
}

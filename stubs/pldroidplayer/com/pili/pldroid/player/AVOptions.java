/* Stand-in for PLDroidPlayer (com.pili.pldroid.player), which no registry serves: only the members this app calls,
 * playing through android.widget.VideoView. */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/** Player options by name. */
public class AVOptions {
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final String KEY_LIVE_STREAMING = "live-streaming";
    public static final String KEY_PREFER_FORMAT = "prefer-format";
    public static final String KEY_LOG_LEVEL = "log-level";
    public static final String KEY_START_POSITION = "start-position";
    public static final String KEY_OPEN_RETRY_TIMES = "open-retry-times";
    public static final String KEY_PREPARE_TIMEOUT = "timeout";

    public static final int MEDIA_CODEC_SW_DECODE = 0;
    public static final int MEDIA_CODEC_HW_DECODE = 1;
    public static final int MEDIA_CODEC_AUTO = 2;

    /**
     * Only integer options are held, and of these the stub player reads just start-position, so
     * codec, live-streaming, timeout and retry settings have no effect here.
     */
    private final Map<String, Integer> integers = new HashMap<>();

    public void setInteger(String key, int value) {
        integers.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Integer value = integers.get(key);
        return value == null ? defaultValue : value;
    }

    public boolean containsKey(String key) {
        return integers.containsKey(key);
    }
}

/* Stand-in for PLDroidPlayer (com.pili.pldroid.player), which no registry serves: only the members this app calls,
 * playing through android.widget.VideoView. */
package com.pili.pldroid.player;

/** Player events; what is one of the MEDIA_INFO_ codes. */
public interface PLOnInfoListener {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_CONNECTED = 200;
    int MEDIA_INFO_METADATA = 340;
    int MEDIA_INFO_SWITCHING_SW_DECODE = 802;
    int MEDIA_INFO_LOOP_DONE = 8088;
    int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;
    int MEDIA_INFO_AUDIO_RENDERING_START = 10002;
    int MEDIA_INFO_VIDEO_GOP_TIME = 10003;

    void onInfo(int what, int extra, Object data);
}

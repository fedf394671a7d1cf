/* Stand-in for PLDroid media streaming (com.qiniu.pili.droid.streaming), which no registry serves: only the members
 * this app calls. There is no camera, encoder or RTMP link here: the state flow runs, the frames go nowhere. */
package com.qiniu.pili.droid.streaming;

/** Which encoders the manager uses. */
public enum AVCodecType {
    SW_VIDEO_WITH_SW_AUDIO_CODEC,
    HW_VIDEO_WITH_HW_AUDIO_CODEC,
    SW_VIDEO_WITH_HW_AUDIO_CODEC,
    HW_VIDEO_SURFACE_AS_INPUT_WITH_HW_AUDIO_CODEC,
    HW_VIDEO_SURFACE_AS_INPUT_WITH_SW_AUDIO_CODEC,
    SW_AUDIO_CODEC,
    HW_AUDIO_CODEC
}

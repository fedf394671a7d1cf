/* Stand-in for PLDroidPlayer (com.pili.pldroid.player), which no registry serves: only the members this app calls,
 * playing through android.widget.VideoView. */
package com.pili.pldroid.player;

/** A decoded video frame (never called by the stand-in: frames are not handed out). */
public interface PLOnVideoFrameListener {
    void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts);
}

/* Stand-in for PLDroid media streaming (com.qiniu.pili.droid.streaming), which no registry serves: only the members
 * this app calls. There is no camera, encoder or RTMP link here: the state flow runs, the frames go nowhere. */
package com.qiniu.pili.droid.streaming;

/** Told the stream statistics. */
public interface StreamStatusCallback {
    void notifyStreamStatusChanged(StreamingProfile.StreamStatus status);
}

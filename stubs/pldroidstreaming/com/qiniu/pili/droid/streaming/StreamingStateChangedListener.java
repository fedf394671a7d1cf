/* Stand-in for PLDroid media streaming (com.qiniu.pili.droid.streaming), which no registry serves: only the members
 * this app calls. There is no camera, encoder or RTMP link here: the state flow runs, the frames go nowhere. */
package com.qiniu.pili.droid.streaming;

/** Told each state change of the manager. */
public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}

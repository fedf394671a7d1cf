/* Stand-in for PLDroid media streaming (com.qiniu.pili.droid.streaming), which no registry serves: only the members
 * this app calls. There is no camera, encoder or RTMP link here: the state flow runs, the frames go nowhere. */
package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

/** Gets the recorded audio before it is encoded. */
public interface AudioSourceCallback {
    void onAudioSourceAvailable(ByteBuffer srcBuffer, int size, long tsInNanoTime, boolean isEof);
}

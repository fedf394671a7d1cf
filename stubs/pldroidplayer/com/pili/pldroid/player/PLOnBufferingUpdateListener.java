/* Stand-in for PLDroidPlayer (com.pili.pldroid.player), which no registry serves: only the members this app calls,
 * playing through android.widget.VideoView. */
package com.pili.pldroid.player;

/** How much of the media is buffered, in percent. */
public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}

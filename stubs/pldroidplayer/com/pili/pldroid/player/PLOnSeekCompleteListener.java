/* Stand-in for PLDroidPlayer (com.pili.pldroid.player), which no registry serves: only the members this app calls,
 * playing through android.widget.VideoView. */
package com.pili.pldroid.player;

/** A seek finished. */
public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}

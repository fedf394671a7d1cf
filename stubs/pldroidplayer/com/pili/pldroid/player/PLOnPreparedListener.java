/* Stand-in for PLDroidPlayer (com.pili.pldroid.player), which no registry serves: only the members this app calls,
 * playing through android.widget.VideoView. */
package com.pili.pldroid.player;

/** The media is ready; preparedTime is how long that took, in ms. */
public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}

/* Stand-in for PLDroidPlayer (com.pili.pldroid.player), which no registry serves: only the members this app calls,
 * playing through android.widget.VideoView. */
package com.pili.pldroid.player;

/** The states a player goes through. */
public enum PlayerState {
    IDLE,
    PREPARING,
    PREPARED,
    PLAYING,
    BUFFERING,
    PLAYING_CACHE,
    PAUSED,
    COMPLETED,
    ERROR,
    RECONNECTING,
    DESTROYED
}

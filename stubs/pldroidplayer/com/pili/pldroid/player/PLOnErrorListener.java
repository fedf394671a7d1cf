/* Stand-in for PLDroidPlayer (com.pili.pldroid.player), which no registry serves: only the members this app calls,
 * playing through android.widget.VideoView. */
package com.pili.pldroid.player;

/** A player error; returns true when the app handled it. */
public interface PLOnErrorListener {
    int ERROR_CODE_OPEN_FAILED = -2;
    int ERROR_CODE_IO_ERROR = -3;
    int ERROR_CODE_SEEK_FAILED = -4;
    int ERROR_CODE_CACHE_FAILED = -5;

    boolean onError(int errorCode, Object data);
}

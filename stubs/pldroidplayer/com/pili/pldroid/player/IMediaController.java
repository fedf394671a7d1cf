/* Stand-in for PLDroidPlayer (com.pili.pldroid.player), which no registry serves: only the members this app calls,
 * playing through android.widget.VideoView. */
package com.pili.pldroid.player;

import android.view.View;

/** The play/pause/progress bar a video view drives. */
public interface IMediaController {

    /** What the bar controls. */
    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();
    }

    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);
}

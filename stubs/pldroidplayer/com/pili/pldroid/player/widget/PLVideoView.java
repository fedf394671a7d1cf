/* Stand-in for PLDroidPlayer (com.pili.pldroid.player), which no registry serves: only the members this app calls,
 * playing through android.widget.VideoView. */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoFrameListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;

import java.util.HashMap;

/**
 * A video view: plays its path with the platform player, reports the player's events through the PL listeners and
 * keeps the player state. The cover view is shown until the first frame. Frame listeners are kept but never
 * called, and the play speed is only remembered.
 */
public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {

    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;
    public static final int ASPECT_RATIO_16_9 = 3;
    public static final int ASPECT_RATIO_4_3 = 4;

    private final VideoView videoView;
    private View coverView;
    private IMediaController mediaController;
    private AVOptions avOptions;
    private String path;
    private boolean looping;
    private int displayAspectRatio = ASPECT_RATIO_FIT_PARENT;
    private int playSpeed = 0x10001;
    private int bufferPercent;
    private long prepareStart;
    private PlayerState state = PlayerState.IDLE;

    private PLOnPreparedListener onPreparedListener;
    private PLOnInfoListener onInfoListener;
    private PLOnErrorListener onErrorListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;
    private PLOnSeekCompleteListener onSeekCompleteListener;
    private PLOnVideoFrameListener onVideoFrameListener;
    private PLOnAudioFrameListener onAudioFrameListener;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                state = PlayerState.PREPARED;
                mp.setLooping(looping);
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        bufferPercent = percent;
                        if (onBufferingUpdateListener != null) {
                            onBufferingUpdateListener.onBufferingUpdate(percent);
                        }
                    }
                });
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        if (onVideoSizeChangedListener != null) {
                            onVideoSizeChangedListener.onVideoSizeChanged(width, height);
                        }
                    }
                });
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        if (onSeekCompleteListener != null) {
                            onSeekCompleteListener.onSeekComplete();
                        }
                    }
                });
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared((int) (System.currentTimeMillis() - prepareStart));
                }
            }
        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && coverView != null) {
                    coverView.setVisibility(GONE);
                }
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    state = PlayerState.BUFFERING;
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    state = videoView.isPlaying() ? PlayerState.PLAYING : PlayerState.PAUSED;
                }
                if (onInfoListener != null) {
                    // Platform info codes pass through unchanged with null data, so SDK-only
                    // events such as MEDIA_INFO_CONNECTED, MEDIA_INFO_METADATA or
                    // MEDIA_INFO_VIDEO_GOP_TIME never arrive, and a platform metadata update (802)
                    // shows up as MEDIA_INFO_SWITCHING_SW_DECODE.
                    onInfoListener.onInfo(what, extra, null);
                }
                return true;
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                state = PlayerState.ERROR;
                // Only two SDK codes come out: an IO failure in the platform's extra maps to
                // ERROR_CODE_IO_ERROR and everything else to ERROR_CODE_OPEN_FAILED, so seek and
                // cache failures are never reported apart as the SDK reports them.
                int code = extra == MediaPlayer.MEDIA_ERROR_IO ? PLOnErrorListener.ERROR_CODE_IO_ERROR
                        : PLOnErrorListener.ERROR_CODE_OPEN_FAILED;
                return onErrorListener == null || onErrorListener.onError(code, null);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (looping) {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_LOOP_DONE, 0, null);
                    }
                    return;
                }
                state = PlayerState.COMPLETED;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
    }

    public void setVideoPath(String path) {
        this.path = path;
        if (path == null) {
            return;
        }
        state = PlayerState.PREPARING;
        prepareStart = System.currentTimeMillis();
        if (avOptions != null) {
            // Of all the options only the start position is used; decoder choice, live-streaming
            // mode, prepare timeout and open retries are ignored, whereas the SDK's player applies
            // them.
            int start = avOptions.getInteger(AVOptions.KEY_START_POSITION, 0);
            videoView.setVideoPath(path);
            if (start > 0) {
                videoView.seekTo(start);
            }
        } else {
            videoView.setVideoPath(path);
        }
    }

    public String getVideoPath() {
        return path;
    }

    @Override
    public void start() {
        if (path == null) {
            return;
        }
        videoView.start();
        state = PlayerState.PLAYING;
    }

    @Override
    public void pause() {
        videoView.pause();
        if (state == PlayerState.PLAYING || state == PlayerState.BUFFERING) {
            state = PlayerState.PAUSED;
        }
    }

    /** Stops playing but keeps the player, so start() plays the path again. */
    public void stop() {
        videoView.stopPlayback();
        state = PlayerState.IDLE;
        if (path != null) {
            videoView.setVideoPath(path);
        }
    }

    /** Stops playing and lets the player go. */
    public void stopPlayback() {
        videoView.stopPlayback();
        state = PlayerState.DESTROYED;
    }

    @Override
    public void seekTo(long pos) {
        videoView.seekTo((int) pos);
    }

    @Override
    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return videoView.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercent;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setAVOptions(AVOptions options) {
        avOptions = options;
    }

    public void setDisplayAspectRatio(int ratio) {
        // The ratio is only stored: the inner platform VideoView keeps its own aspect-preserving
        // fit, so ORIGIN, PAVED_PARENT, 16_9 and 4_3 all look like FIT_PARENT, unlike the SDK,
        // which resizes the picture to the chosen ratio.
        displayAspectRatio = ratio;
    }

    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    /** The speed as the SDK encodes it (numerator in the high 16 bits, denominator in the low); remembered only. */
    public void setPlaySpeed(int speed) {
        playSpeed = speed;
    }

    public int getPlaySpeed() {
        return playSpeed;
    }

    /** The view shown until the first video frame is drawn. */
    public void setCoverView(View view) {
        coverView = view;
        if (coverView != null) {
            coverView.setVisibility(VISIBLE);
        }
    }

    public void setMediaController(IMediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        if (mediaController != null) {
            mediaController.setMediaPlayer(this);
            mediaController.setAnchorView(this);
        }
    }

    /** What the stream's server answered; the platform player doesn't tell, so it is empty. */
    public String getResponseInfo() {
        return "";
    }

    /** The stream's metadata; the platform player doesn't tell, so it is empty. */
    public HashMap<String, String> getMetadata() {
        return new HashMap<>();
    }

    public long getVideoBitrate() {
        // Fixed at 0 here, where the SDK reports the stream's measured bitrate; getVideoFps below
        // is likewise always 0.
        return 0;
    }

    public int getVideoFps() {
        return 0;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnVideoFrameListener(PLOnVideoFrameListener listener) {
        onVideoFrameListener = listener;
    }

    public void setOnAudioFrameListener(PLOnAudioFrameListener listener) {
        onAudioFrameListener = listener;
    }
}

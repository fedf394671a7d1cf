/*
 * Wraps the system AudioManager to step the media (music) stream volume. adjustVolume passes
 * direction straight to adjustStreamVolume, for example AudioManager.ADJUST_RAISE or ADJUST_LOWER,
 * and shows the volume UI and plays a feedback sound.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Context;
import android.media.AudioManager;

public class VolumeController {
    private AudioManager audioManager;
    private Context context;

    public VolumeController(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    // 调整媒体音量
    public void adjustVolume(int direction) {
        audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC,
                direction,
                AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND
        );
    }
}

package com.garbezo.xiaoba.life.jiguang.voice;

import android.content.res.AssetFileDescriptor;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

/**
 * Opens the voice clips shipped in the app's assets.
 */
public class VoiceFileUtils {

    /** The clip at the given assets path, e.g. "sound/tts_success.mp3". */
    public static AssetFileDescriptor getAssetFileDescription(String filename) throws IOException {
        return Utils.getApp().getAssets().openFd(filename);
    }
}

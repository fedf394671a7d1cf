package com.example.qiniu_video_player;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/**
 * Builds one QiniuVideoPlayerView per "plugins/qiniu_video_player" platform view, each talking to Flutter over the
 * plug-in's messenger.
 */
public class QiniuVideoPlayerFactory extends PlatformViewFactory {

    private final BinaryMessenger messenger;

    public QiniuVideoPlayerFactory(BinaryMessenger messenger) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
    }

    @SuppressWarnings("unchecked")
    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        // The creation arguments come as a map from the Dart side; anything else means none.
        Map<String, Object> params = args instanceof Map ? (Map<String, Object>) args : null;
        return new QiniuVideoPlayerView(context, messenger, viewId, params);
    }
}

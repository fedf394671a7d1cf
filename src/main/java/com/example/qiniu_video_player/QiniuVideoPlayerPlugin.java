/*
 * Registers a platform-view factory under the view type "plugins/qiniu_video_player" when the
 * plugin attaches to a Flutter engine. The engine's binary messenger is passed to the factory so
 * each created view can open its own method channel.
 */
package com.example.qiniu_video_player;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * QiniuVideoPlayerPlugin
 */
public class QiniuVideoPlayerPlugin  implements FlutterPlugin {
    /**
     * Plugin registration.
     */

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        final BinaryMessenger messenger = flutterPluginBinding.getBinaryMessenger();
        // The view type string here must match the one the Dart side uses to embed the native
        // view.
        flutterPluginBinding
                .getPlatformViewRegistry()
                .registerViewFactory(
                        "plugins/qiniu_video_player",
                        new QiniuVideoPlayerFactory(messenger));
    }

    /**
     * Nothing to release on detach, because this class keeps no state of its own after
     * registration.
     */
    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }


}

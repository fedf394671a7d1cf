/* Stand-in for the Flutter embedding and plug-in API (io.flutter), which no registry serves: only the members this
 * app calls. No Dart engine runs here, so no message ever comes from Flutter and nothing sent to it is delivered. */
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

/**
 * A (v2) plug-in: told when it is added to an engine and when it is taken off.
 */
public interface FlutterPlugin {

    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /** What the engine hands a plug-in. */
    class FlutterPluginBinding {
        private final Context applicationContext;
        private final BinaryMessenger binaryMessenger;
        private final PlatformViewRegistry platformViewRegistry;

        public FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger,
                                    PlatformViewRegistry platformViewRegistry) {
            this.applicationContext = applicationContext;
            this.binaryMessenger = binaryMessenger;
            this.platformViewRegistry = platformViewRegistry;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public BinaryMessenger getBinaryMessenger() {
            return binaryMessenger;
        }

        public PlatformViewRegistry getPlatformViewRegistry() {
            return platformViewRegistry;
        }
    }
}

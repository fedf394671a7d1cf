/* Stand-in for the Flutter embedding and plug-in API (io.flutter), which no registry serves: only the members this
 * app calls. No Dart engine runs here, so no message ever comes from Flutter and nothing sent to it is delivered. */
package io.flutter.plugin.common;

import android.content.Context;

/**
 * The old (v1) plug-in registration API.
 */
public interface PluginRegistry {

    /** What a v1 plug-in gets when it registers. */
    interface Registrar {
        Context context();

        BinaryMessenger messenger();
    }
}

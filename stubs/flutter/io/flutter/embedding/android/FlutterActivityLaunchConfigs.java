/* Stand-in for the Flutter embedding and plug-in API (io.flutter), which no registry serves: only the members this
 * app calls. No Dart engine runs here, so no message ever comes from Flutter and nothing sent to it is delivered. */
package io.flutter.embedding.android;

/**
 * Launch settings of a Flutter activity.
 */
public class FlutterActivityLaunchConfigs {

    /** Whether the page is drawn over an opaque or a see-through window. */
    public enum BackgroundMode {
        opaque,
        transparent
    }

    private FlutterActivityLaunchConfigs() {
    }
}

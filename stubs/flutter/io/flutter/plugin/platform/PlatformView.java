/* Stand-in for the Flutter embedding and plug-in API (io.flutter), which no registry serves: only the members this
 * app calls. No Dart engine runs here, so no message ever comes from Flutter and nothing sent to it is delivered. */
package io.flutter.plugin.platform;

import android.view.View;

/**
 * An Android view shown inside a Flutter page.
 */
public interface PlatformView {
    View getView();

    void dispose();
}

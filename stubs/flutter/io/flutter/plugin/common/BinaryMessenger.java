/* Stand-in for the Flutter embedding and plug-in API (io.flutter), which no registry serves: only the members this
 * app calls. No Dart engine runs here, so no message ever comes from Flutter and nothing sent to it is delivered. */
package io.flutter.plugin.common;

/**
 * The link over which channels talk to the Dart side. The stand-in has no Dart side: what is sent goes nowhere.
 */
public interface BinaryMessenger {
}

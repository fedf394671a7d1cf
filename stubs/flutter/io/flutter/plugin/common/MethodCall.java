/* Stand-in for the Flutter embedding and plug-in API (io.flutter), which no registry serves: only the members this
 * app calls. No Dart engine runs here, so no message ever comes from Flutter and nothing sent to it is delivered. */
package io.flutter.plugin.common;

import java.util.Map;

/**
 * A call from Dart: a method name and its arguments.
 */
public class MethodCall {

    public final String method;

    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named entry of a map argument, or null when the arguments are not a map. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        return null;
    }
}

/* Stand-in for the Flutter embedding and plug-in API (io.flutter), which no registry serves: only the members this
 * app calls. No Dart engine runs here, so no message ever comes from Flutter and nothing sent to it is delivered. */
package io.flutter.plugin.common;

/**
 * A named channel of method calls between the app and Dart. With no Dart side, invokeMethod delivers nothing and
 * its result, when one is asked for, is told that the method is not implemented.
 */
public class MethodChannel {

    private final BinaryMessenger messenger;
    private final String name;
    private MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        if (callback != null) {
            callback.notImplemented();
        }
    }

    /** Answers calls that come from Dart. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The reply to one call. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}

package io.garbezo.flutter.xb_im_plugin;

import android.content.Context;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Holds the "xb_im_plugin" channel and the application context for the IM plug-in, and answers the calls that
 * come over the channel. The IM itself runs in the Flutter side of the app, which is not part of this tree, so no
 * call is known here: each one is answered as not implemented.
 */
public class XBIMFlutterWrapper {

    private static volatile XBIMFlutterWrapper instance;

    private Context context;
    private MethodChannel channel;

    private XBIMFlutterWrapper() {
    }

    public static XBIMFlutterWrapper getInstance() {
        if (instance == null) {
            synchronized (XBIMFlutterWrapper.class) {
                if (instance == null) {
                    instance = new XBIMFlutterWrapper();
                }
            }
        }
        return instance;
    }

    public void saveContext(Context context) {
        this.context = context;
    }

    public void saveChannel(MethodChannel channel) {
        this.channel = channel;
    }

    public Context getContext() {
        return context;
    }

    public MethodChannel getChannel() {
        return channel;
    }

    public void onFlutterMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}

/*
 * Connects a Flutter method channel named xb_im_plugin to the shared XBIMFlutterWrapper singleton.
 * registerWith creates the channel, installs a handler, and stores the application context and the
 * channel on the wrapper. Each incoming call is then passed on unchanged, and the wrapper answers
 * it.
 */
package io.garbezo.flutter.xb_im_plugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class GarbeZoImPlugin implements MethodChannel.MethodCallHandler {

  /** Plugin registration. */
  public static void registerWith(PluginRegistry.Registrar registrar) {

    MethodChannel channel = new MethodChannel(registrar.messenger(), "xb_im_plugin");
    // The handler keeps no state of its own, so every call ends up in the same wrapper instance.
    channel.setMethodCallHandler(new GarbeZoImPlugin());
    //保存context
    XBIMFlutterWrapper.getInstance().saveContext(registrar.context().getApplicationContext());
    //保存channel
    XBIMFlutterWrapper.getInstance().saveChannel(channel);
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    //交给XBIMFlutterWrapper类来处理
    XBIMFlutterWrapper.getInstance().onFlutterMethodCall(call, result);
  }
}

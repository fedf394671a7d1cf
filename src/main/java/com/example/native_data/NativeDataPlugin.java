/*
 * Bridges Dart calls on the "native_data_plugin" channel to callbacks that the host registers in
 * the NativeDataUtil singleton. The channel is created and bound to this handler when the engine
 * attaches, and unbound on detach. Method names must match exactly; any other name is answered as
 * not implemented.
 */
package com.example.native_data;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public class NativeDataPlugin implements FlutterPlugin, MethodCallHandler {

  private MethodChannel channel;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "native_data_plugin");
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onMethodCall(MethodCall call, Result result) {
    if (call.method.equals("getNativeData")) {
      // Null comes back both when no OnNativeDataResult is registered and when the registered one
      // returns null; either way Dart receives an UNAVAILABLE error.
      if (NativeDataUtil.getInstance().getDataBean() == null) {
        result.error("UNAVAILABLE", "Native data is not available yet", null);
      } else {
        result.success(NativeDataUtil.getInstance().getDataBean().toMap());
      }
    } else if (call.method.equals("getLocationPOIData")) {
      // The channel, not result, goes to the POI callback. Nothing runs when no callback is
      // registered.
      NativeDataUtil.getInstance().getPoiData(channel);
    } else if (call.method.equals("routeToLcHome")) {
      NativeDataUtil.getInstance().routeToLcHome();
      // Replies true even when no OnRouteToLcHome is registered and nothing happened.
      result.success(true);
    } else {
      result.notImplemented();
    }
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    // Stops dispatch to this instance. channel was set in onAttachedToEngine, which the engine
    // calls first.
    channel.setMethodCallHandler(null);
  }
}

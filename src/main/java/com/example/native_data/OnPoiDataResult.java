/*
 * Callback handed the plugin's MethodChannel when Dart requests location POI data.
 */
package com.example.native_data;

import io.flutter.plugin.common.MethodChannel;

public interface OnPoiDataResult {
    void getPoiData(MethodChannel channel);
}

/*
 * Callback that supplies a NativeDataBean on demand; returning null makes the plugin report the
 * data as unavailable.
 */
package com.example.native_data;

public interface OnNativeDataResult {
    NativeDataBean NativeData();
}

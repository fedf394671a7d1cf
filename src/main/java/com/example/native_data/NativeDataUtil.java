/*
 * Lazily created, process-wide holder for three callbacks that the host supplies and
 * NativeDataPlugin calls into. Each forwarding method does nothing, or returns null, while its
 * callback is unset. Each setter replaces the previous callback, and passing null clears it.
 */
package com.example.native_data;

import io.flutter.plugin.common.MethodChannel;

public class NativeDataUtil {
    private static NativeDataUtil mInstance;
    private OnNativeDataResult mResult;
    private OnPoiDataResult mPoiDataResult;
    private OnRouteToLcHome mToLcHome;

    private NativeDataUtil() {

    }

    /**
     * synchronized, so two first calls on different threads still create only one instance.
     */
    public synchronized static NativeDataUtil getInstance() {
        if (mInstance == null) {
            mInstance = new NativeDataUtil();
        }
        return mInstance;
    }

    public NativeDataBean getDataBean() {
        if (mResult != null) {
            return mResult.NativeData();
        }
        return null;
    }

    public void setOnNativeDataResult(OnNativeDataResult result) {
        mResult = result;
    }


    public void getPoiData(MethodChannel channel) {
        if (mPoiDataResult != null) {
            mPoiDataResult.getPoiData(channel);
        }
    }

    public void setOnPoiData(OnPoiDataResult result) {
        mPoiDataResult = result;
    }

    public void routeToLcHome() {
        if (mToLcHome != null) {
            mToLcHome.routeToLcHome();
        }
    }

    public void setOnRouteToLcHome(OnRouteToLcHome OnRouteToLcHome) {
        mToLcHome = OnRouteToLcHome;
    }
}

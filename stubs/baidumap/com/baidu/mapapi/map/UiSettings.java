/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), which no registry serves: only the members this app calls. */
package com.baidu.mapapi.map;

/** Gesture switches of a BaiduMap (kept only; the stand-in has no gestures). */
public class UiSettings {

    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        this.allGesturesEnabled = enabled;
    }
}

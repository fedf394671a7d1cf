/* Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: only the members this app calls. */
package com.baidu.location;

/** Receives the fixes of a LocationClient, on the main thread. */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}

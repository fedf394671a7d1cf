/* Stand-in for flutter_boost (com.idlefish.flutterboost), which no registry serves: only the members this app
 * calls. No Flutter page can render here: a Flutter route opens an empty container that says it is unavailable. */
package com.idlefish.flutterboost;

/**
 * The app's router for pages that Flutter or the app open.
 */
public interface FlutterBoostDelegate {

    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);

    /** Returns true when the app handled the pop itself. */
    boolean popRoute(FlutterBoostRouteOptions options);
}

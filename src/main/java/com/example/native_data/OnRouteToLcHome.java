/*
 * Callback run when Dart invokes routeToLcHome on the plugin channel.
 */
package com.example.native_data;

public interface OnRouteToLcHome {
    void routeToLcHome();
}

/*
 * Implements the SDK's initialization listener with empty callbacks, so neither initialization
 * success nor failure leads to any action here.
 */
package com.quatatix.sigmob;

import com.quatatix.vivasg.OnInitializationListener;

public class ProxyInitListener implements OnInitializationListener {
    public final AdapterProxy proxy;

    public ProxyInitListener(AdapterProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onInitializationFail(String error) {
    }

    @Override
    public void onInitializationSuccess() {
    }
}

/*
 * Turns the SDK start result into AdapterProxy calls: success goes straight to callInitSuccess,
 * while failure builds an init error carrying the SDK's reason and passes it to callInitFail.
 */
package com.quatatix.sigmob;

import com.quatatix.vivasg.OnStartListener;
import com.quatatix.vivatb.base.TBError;

public class ProxyStartListener implements OnStartListener {
    public final AdapterProxy proxy;

    public ProxyStartListener(AdapterProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onStartFail(String mes) {
        TBError err = TBError.ERROR_ADN_INIT.copy();
        // The SDK reason follows the base text, so base message M with reason R becomes "M;
        // 渠道初始化报错: R".
        err.setMessage(new StringBuilder(err.getMessage()).append(String.format("; 渠道初始化报错: %s", mes)).toString());
        proxy.callInitFail(err.getErrorCode(), err.getMessage());
    }

    @Override
    public void onStartSuccess() {
        proxy.callInitSuccess();
    }
}

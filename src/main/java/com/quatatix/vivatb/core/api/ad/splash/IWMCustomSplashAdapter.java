package com.quatatix.vivatb.core.api.ad.splash;

import android.view.ViewGroup;

import com.quatatix.vivatb.core.api.ad.IWMCustomBaseAdapter;

import java.util.Map;

/**
 * Splash adapter: shows its ad inside the given container.
 */
public interface IWMCustomSplashAdapter extends IWMCustomBaseAdapter {
    void showAd(ViewGroup container, Map<String, Object> extra);
}

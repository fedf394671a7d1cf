package com.quatatix.vivatb.core.api.ad.banner;

import android.view.View;

import com.quatatix.vivatb.core.api.ad.IWMCustomBaseAdapter;

/**
 * Banner adapter: hands its loaded view to the framework.
 */
public interface IWMCustomBannerAdapter extends IWMCustomBaseAdapter {
    View getBannerView();
}

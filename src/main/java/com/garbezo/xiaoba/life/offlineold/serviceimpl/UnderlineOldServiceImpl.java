/*
 * Supplies the offline tab's fragment: the browser service's web-page fragment for the O2O home
 * URL, or a placeholder fragment when that service is not registered. The service found in
 * getFragment is kept in a field, so activity results reach the browser only after getFragment has
 * run and found it.
 */
package com.garbezo.xiaoba.life.offlineold.serviceimpl;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.component.app.NoComponentFragment;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.service.IFragmentOnActivityResultService;
import com.garbezo.xiaoba.life.config.BaseUrlType;

@SuppressWarnings("all")
public class UnderlineOldServiceImpl implements IFragmentOnActivityResultService {
    private IBrowserService service;

    @Override
    public Fragment getFragment() {
        Object object = Router.getInstance().getService(RouterService.BROWSER);
        // Casting null yields null, so when the lookup fails, service stays null and
        // onActivityResultF does nothing.
        service = (IBrowserService) object;
        if (object != null) {
            return service.getWebPageFragment(BaseUrlType.getO2OUrl() + "o2o/home");
        } else {
            return NoComponentFragment.newInstance("未知的Fragment");
        }
    }

    /**
     * 回调放给浏览器
     */
    @Override
    public void onActivityResultF(int requestCode, int resultCode, Intent intent) {
        if (service != null)
            service.setOnActivityResult(requestCode, resultCode, intent);
    }
}

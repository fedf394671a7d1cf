/*
 * Supplies the home screen fragment through IFragmentService, creating one HomeAppFragment on the
 * first request and returning that same instance afterwards.
 */
package com.garbezo.xiaoba.life.home.serviceimpl;

import androidx.fragment.app.Fragment;

import com.garbezo.xiaoba.life.component.service.IFragmentService;
import com.garbezo.xiaoba.life.home.fragment.homefragment.HomeAppFragment;

public class HomeServiceImpl implements IFragmentService {
    private HomeAppFragment fragment;

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new HomeAppFragment();
        }
        return fragment;
    }
}

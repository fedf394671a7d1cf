/*
 * Supplies the earning screen's fragment, creating one NewEarningFragment on the first request and
 * returning that same instance on later calls.
 */
package com.garbezo.xiaoba.life.earning.serviceimpl;

import androidx.fragment.app.Fragment;

import com.garbezo.xiaoba.life.component.service.IFragmentService;
import com.garbezo.xiaoba.life.earning.fragment.NewEarningFragment;

public class EarningServiceImpl implements IFragmentService {
    private NewEarningFragment fragment;

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new NewEarningFragment();
        }
        return fragment;
    }
}

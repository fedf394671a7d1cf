/*
 * Hands out the "mine" page fragment, creating one MineFragment on the first call and returning
 * that same instance on every later call.
 */
package com.garbezo.xiaoba.life.mine.serviceimpl;

import androidx.fragment.app.Fragment;

import com.garbezo.xiaoba.life.component.service.IFragmentService;
import com.garbezo.xiaoba.life.mine.myhomepage.MineFragment;

public class MineServiceImpl implements IFragmentService{

    private MineFragment fragment;

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new MineFragment();
        }
        return fragment;
    }
}

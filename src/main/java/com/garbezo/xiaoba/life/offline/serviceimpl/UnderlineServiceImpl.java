/*
 * Implements the fragment service by returning whatever UnderlineFragment.newInstance produces on
 * each getFragment call.
 */
package com.garbezo.xiaoba.life.offline.serviceimpl;

import androidx.fragment.app.Fragment;

import com.garbezo.xiaoba.life.component.service.IFragmentService;
import com.garbezo.xiaoba.life.offline.fragment.UnderlineFragment;

public class UnderlineServiceImpl implements IFragmentService {

    @Override
    public Fragment getFragment() {
        return UnderlineFragment.newInstance();
    }



}

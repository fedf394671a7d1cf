/*
 * Supplies the shopping cart screen through IFragmentService, handing back a fresh
 * ShopCartFragment from its factory method on each call.
 */
package com.garbezo.xiaoba.life.shopcart.serviceimpl;

import androidx.fragment.app.Fragment;

import com.garbezo.xiaoba.life.component.service.IFragmentService;
import com.garbezo.xiaoba.life.shopcart.fragment.ShopCartFragment;

public class ShopCartServiceImpl implements IFragmentService {

    @Override
    public Fragment getFragment() {
        return ShopCartFragment.newInstance();
    }
}

/*
 * Supplies three pager pages: position 0 is a goods fragment, 1 a merchant fragment, and any other
 * position the review fragment, each built new inside getItem. FragmentPagerAdapter calls getItem
 * only when it has no fragment for that position yet.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garbezo.xiaoba.life.offline.fragment.OfflineEvaluteFragment;
import com.garbezo.xiaoba.life.offline.fragment.OfflineGoodsFragment;
import com.garbezo.xiaoba.life.offline.fragment.OfflineMerchantFragment;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new OfflineGoodsFragment();
        } else if (position == 1) {
            return new OfflineMerchantFragment();
        } else {
            return new OfflineEvaluteFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "商品";
        } else if (position == 1) {
            return "商家";
        } else if (position == 2) {
            return "评价(0)";
        }
        // Unreachable while getCount returns 3, since positions 0 to 2 all return above; the
        // review title carries a fixed count of 0.
        return "tab" + position;
    }

}

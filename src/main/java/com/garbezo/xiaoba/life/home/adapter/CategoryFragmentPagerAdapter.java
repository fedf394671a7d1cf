/*
 * Feeds ViewPager2 with a fixed, prebuilt list of category fragments. The page count and the
 * fragment at each position come straight from that list.
 */
package com.garbezo.xiaoba.life.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garbezo.xiaoba.life.fragment.BaseFragment;

import java.util.List;

/**
 * <p>Description: 分类页面的 Fragment 分页适配器</p>
 */
public class CategoryFragmentPagerAdapter extends FragmentStateAdapter {

    private List<BaseFragment> mFragments;

    public CategoryFragmentPagerAdapter(FragmentActivity fragmentActivity, List<BaseFragment> mFragments) {
        super(fragmentActivity);
        this.mFragments = mFragments;
    }



    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // The position must lie within the list, because the list instance is returned directly.
        return mFragments.get(position);
    }
}

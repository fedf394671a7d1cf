/*
 * Feeds a ViewPager with one HomeMallChildFragment per tab, built from three parallel lists
 * indexed by page position plus a shared short name. getCount follows listTitle, so indexList and
 * any non-null idList must hold at least as many entries. Because getItemPosition reports every
 * page as gone, notifyDataSetChanged rebuilds the visible pages. instantiateItem pushes the
 * current arguments into each fragment it returns.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.garbezo.xiaoba.life.threemall.fragment.HomeMallChildFragment;

import java.util.List;

/**
 * 首页标签页 fragment显示
 */

public class FragmentTabAdapter extends FragmentStatePagerAdapter {

    private List<String> listTitle;
    private List<Integer> indexList;
    private String shortName;

    private List<String> mIdList;

    public FragmentTabAdapter(FragmentManager fm, List<String> listTitle, List<Integer> indexList, String shortName, List<String> idList) {
        super(fm);
        this.listTitle = listTitle;
        this.indexList = indexList;
        this.shortName = shortName;
        mIdList = idList;
    }

    @Override
    public Fragment getItem(int position) {
        // A null id list is allowed and gives a null id for every page.
        if (mIdList != null) {
            return HomeMallChildFragment.getInstance(indexList.get(position), shortName,
                    listTitle.get(position), mIdList.get(position));
        } else {
            return HomeMallChildFragment.getInstance(indexList.get(position), shortName,
                    listTitle.get(position), null);
        }
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The state adapter may hand back a fragment restored from saved state instead of calling
        // getItem. The arguments are reapplied here so that fragment stays in step with the
        // current lists.
        HomeMallChildFragment fragment = (HomeMallChildFragment) super.instantiateItem(container, position);
        if (mIdList != null) {
            fragment.updateArguments(indexList.get(position), shortName, listTitle.get(position), mIdList.get(position));
        } else {
            fragment.updateArguments(indexList.get(position), shortName, listTitle.get(position), null);

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return listTitle.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitle.get(position);
    }

    //更改 PagerAdapter+ViewPager 的缓存策略， 关键就是重写getItemPosition,当调用notifyDataSetChanged时重新更新视图
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

}

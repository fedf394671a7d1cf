/*
 * Base activity that shows a title bar above a TabLayout linked to a NoScrollViewPager, with one
 * fragment per tab. onCreate reads the intent, inflates the layout and binds the views with
 * ButterKnife. It then fills the title bar from the subclass hooks, builds the pager adapter from
 * getTabNames and getFragments, and attaches the tabs to it. Taps on the back or more controls
 * reach onClick, which passes them on to onBack or onMore.
 */
package com.garbezo.xiaoba.life.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.TabLayoutAdapter;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.widget.NoScrollViewPager;

import java.util.List;

@SuppressWarnings({"ConstantConditions", "unused", "RedundantFieldInitialization"})
public abstract class TabPagerActivity extends BaseActivity {
    @Bind(R.id.tablayout)
    protected TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    protected NoScrollViewPager mViewPager;
    @Bind(R.id.top_bar_title)
    protected TextView mTvTitle;
    @Bind(R.id.top_bar_back_hint)
    protected TextView mTvTitleLeft;
    @Bind(R.id.top_bar_back)
    protected ImageView mIvTitleLeft;
    @Bind(R.id.top_bar_more_hint)
    protected TextView mTvTitleRight;
    @Bind(R.id.top_bar_more)
    protected ImageView mIvTitleRight;

    @SuppressWarnings("UnusedParameters")
    protected void handleIntent(Intent intent) {
    }

    /**
     * @return 标题栏文本
     */
    protected abstract String getTitleText();

    /**
     * @return 全部的TabList
     */
    protected abstract List<String> getTabNames();

    /**
     * @return 全部的Fragments
     */
    protected abstract List<BaseFragment> getFragments();

    /**
     * @return 返回按钮图标
     */
    @DrawableRes
    protected int getBackDrawableRes() {
        return R.drawable.xb_title_back;
    }

    /**
     * @return 返回按钮文字
     */
    protected String getBackText() {
        return "返回";
    }

    /**
     * @return 右点按钮图标
     */
    @DrawableRes
    protected int getMoreDrawableRes() {
        return R.drawable.transparent;
    }

    /**
     * @return 右点按钮文字
     */
    protected String getMoreText() {
        return "";
    }

    /**
     * @return 下划线两侧左右边距，为0表示不需要调整左右边距
     */
    protected int getIndicatorMargin() {
        return 25;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any other hook, so a subclass can store intent extras in fields that
        // getTitleText, getTabNames and getFragments then read.
        handleIntent(getIntent());
        setContentView(R.layout.activity_tablayout_viewpager);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and every field used below depends on it.
        ButterKnife.bind(this);

        mTvTitle.setText(getTitleText());

        mIvTitleLeft.setImageResource(getBackDrawableRes());
        mTvTitleLeft.setText(getBackText());

        mIvTitleRight.setImageResource(getMoreDrawableRes());
        mTvTitleRight.setText(getMoreText());

        List<String> tabNames = getTabNames();

        mViewPager.setAdapter(new TabLayoutAdapter(this, tabNames, getFragments()));
        // An offscreen limit equal to the tab count keeps every tab's page alive; for example,
        // with 4 tabs up to 4 pages are kept on each side of the current one, so switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(tabNames.size());
        mViewPager.setNoScroll(disableViewPagerScroll());

        // setupWithViewPager creates the tabs from the pager's adapter, so it has to run after
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);

        int margin = getIndicatorMargin();
        // The default of 25 is passed as equal left and right indicator margins; zero or a
        // negative value leaves the indicator unchanged.
        if (margin > 0) {
            UIUtils.setTabLayoutIndicator(mTabLayout, margin, margin);
        }

        UIUtils.setTabLayoutDivider(mTabLayout);
    }

    /**
     * 是否禁用左右滑动，默认不禁用
     *
     * @return 是否禁用左右滑动
     */
    protected boolean disableViewPagerScroll() {
        return false;
    }

    /**
     * 切换tablayout界面
     *
     * @param index 从0开始，0表示从左至右第一个tab
     */
    protected void switchTabPager(int index) {
        // The field is null before ButterKnife.bind has run in onCreate, and getTabAt returns null
        // for an index outside 0 to count minus 1, so an invalid index is ignored.
        if (mTabLayout != null) {
            TabLayout.Tab tab = mTabLayout.getTabAt(index);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * 更改TabPager模式
     *
     * @param mode {@link TabLayout#MODE_FIXED},{@link TabLayout#MODE_SCROLLABLE}
     */
    protected void switchTabMode(int mode) {
        if (mTabLayout != null) {
            mTabLayout.setTabMode(mode);
        }
    }

    // Empty hook for the right-hand controls; subclasses override it to act on a tap.
    protected void onMore(View view) {
    }

    @OnClick({R.id.top_bar_back_container, R.id.top_bar_back, R.id.top_bar_back_hint,
            R.id.top_bar_more_container, R.id.top_bar_more, R.id.top_bar_more_hint})
    @Override
    public void onClick(View v) {
        // Each side has an icon, a text and a container, and all three lead to the same action.
        switch (v.getId()) {
            case R.id.top_bar_back:
            case R.id.top_bar_back_hint:
            case R.id.top_bar_back_container:
                onBack(v);
                break;
            case R.id.top_bar_more:
            case R.id.top_bar_more_hint:
            case R.id.top_bar_more_container:
                onMore(v);
                break;
        }
    }
}

/*
 * Abstract fragment that shows a title bar above a row of tab titles and a paged area of child
 * fragments. initView inflates and binds the layout and fills the title bar from overridable
 * getters. It then builds a title navigator for the indicator and a pager adapter from the
 * subclass's tab names and fragments. ViewPagerHelper links the two, so tapping a title or swiping
 * keeps both on the same page.
 */
package com.garbezo.xiaoba.life.base;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.TabLayoutAdapter;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.widget.NoScrollViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public abstract class TabPagerFragment extends BaseFragment {
    /**
     * These fields are filled by ButterKnife.bind in initView and set back to null by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.magic_indicator)
    protected MagicIndicator magicIndicator;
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

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_tab_pager, null);
        // Binding must come before the setters below, because every view field stays null until it
        // runs.
        ButterKnife.bind(this, view);

        mTvTitle.setText(getTitleText());
        mIvTitleLeft.setImageResource(getBackDrawableRes());
        mTvTitleLeft.setText(getBackText());
        mIvTitleRight.setImageResource(getMoreDrawableRes());
        mTvTitleRight.setText(getMoreText());

        final List<String> tabNames = getTabNames();
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(enableFixedMode());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            // The navigator adapter keeps the list from its own getTabNames call, separate from
            // tabNames above. A null list gives zero titles here.
            List<String> mTitleDataList = getTabNames();

            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(UIUtils.getColor(R.color.Black));
                colorTransitionPagerTitleView.setSelectedColor(UIUtils.getColor(R.color.Red));
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(UIUtils.getColor(R.color.Red));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        // 设置竖线分隔符
        if (enableDividerLine()) {
            LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // The divider padding is 12 dp, converted to pixels for the screen density.
            titleContainer.setDividerPadding(UIUtil.dip2px(activity, 12));
            titleContainer.setDividerDrawable(UIUtils.getDrawable(R.drawable.xb_divider_line_vertical));
        }

        mViewPager.setAdapter(new TabLayoutAdapter(this, tabNames, getFragments()));
        // The off-screen limit is set to the tab count, so no page is dropped while switching:
        // with five tabs, every page stays alive.
        mViewPager.setOffscreenPageLimit(tabNames.size());
        mViewPager.setNoScroll(disableViewPagerScroll());
        // Forwards the pager's scroll and selection events to the indicator, so its line and title
        // colours follow the pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        return view;
    }

    protected boolean disableViewPagerScroll() {
        return false;
    }

    /**
     * 每个文字是否都能均分平均分，都能均分父view
     */
    protected boolean enableFixedMode() {
        // initView passes this to the navigator's adjust mode. Returning false lets the titles
        // keep their own widths.
        return true;
    }

    /**
     * 是否在文字间添加分隔线
     */
    protected boolean enableDividerLine() {
        return true;
    }

    /**
     * 模拟点击Tab切换标题
     */
    protected void switchTabPager(int position) {
        // Works only after initView has bound mViewPager. The indicator follows through
        // ViewPagerHelper.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    // 标题
    protected abstract String getTitleText();

    protected String getBackText() {
        return "返回";
    }

    @DrawableRes
    protected int getBackDrawableRes() {
        return R.drawable.xb_title_back;
    }

    /**
     * The right side of the title bar defaults to empty text and a transparent image, so it shows
     * nothing unless a subclass overrides these.
     */
    protected String getMoreText() {
        return "";
    }

    @DrawableRes
    protected int getMoreDrawableRes() {
        return R.drawable.transparent;
    }

    // 内容主体
    protected abstract List<String> getTabNames();

    /**
     * Supplies one fragment per page, passed to TabLayoutAdapter together with the tab names.
     * getTabNames also sets the off-screen page limit, so it must not return null.
     */
    protected abstract List<BaseFragment> getFragments();

}

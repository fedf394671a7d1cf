/*
 * Abstract list fragment whose top view is a TabLayout built from the subclass's tab names, where
 * each tab selection reloads the list. getTopView registers this fragment as the only selection
 * listener before it adds tabs, so the first tab, selected as it is added, already goes through
 * onTabSelected(Tab). That callback checks the login first, then hands the tab text to
 * onTabSelected(String), which calls onReload by default.
 */
package com.garbezo.xiaoba.life.base;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

public abstract class TabRefreshFragment extends RefreshListFragment implements
        View.OnClickListener, TabLayout.OnTabSelectedListener {

    protected TabLayout tabLayout;

    @Override
    protected View getTopView() {
        View view = View.inflate(activity, R.layout.layout_top_tab, null);

        this.tabLayout = (TabLayout) view.findViewById(R.id.top_tab_content);
        // Clearing the listeners and tabs first means a second getTopView call does not stack
        // duplicate listeners or tabs.
        this.tabLayout.clearOnTabSelectedListeners();
        this.tabLayout.addOnTabSelectedListener(this);
        this.tabLayout.removeAllTabs();
        // 更新TabLayout数据
        List<String> tabs = getTabNames();
        int i = 0;
        for (String tab : tabs) {
            if (i == 0) {
                this.tabLayout.addTab(tabLayout.newTab().setText(tab), true);
            } else {
                this.tabLayout.addTab(tabLayout.newTab().setText(tab));
            }
            i++;
        }
        // A wrapped indicator takes precedence. Otherwise the indicator is inset by
        // getIndicatorMargin on both sides, 10 by default, and a value of 0 or less leaves it
        // unchanged.
        if (getIndicatorWrap()) {
            UIUtils.setTabLayoutIndicator(tabLayout);
        } else {
            int margin = getIndicatorMargin();
            if (margin > 0) {
                UIUtils.setTabLayoutIndicator(this.tabLayout, margin, margin);
            }
        }
        // 设置分隔线Divider的样式
        int dividerWidth = getDividerPadding();
        UIUtils.setTabLayoutDivider(tabLayout, dividerWidth);
        return view;
    }
    protected boolean getIndicatorWrap() {
        return false;
    }

    protected int getIndicatorMargin() {
        return 10;
    }

    protected int getDividerPadding() {
        return 12;
    }

    protected void switchTabItem(int index) {
        // tabLayout is null until getTopView has run. An index with no tab, such as 3 when there
        // are three tabs, makes getTabAt return null and is only logged.
        if (tabLayout == null) {
            LogUtils.w("switchTabItem: tabLayout is null");
            return;
        }

        LogUtils.d("will switch to tab item: " + index);
        TabLayout.Tab tabAt = tabLayout.getTabAt(index);
        if (null != tabAt) {
            tabAt.select();
        } else {
            LogUtils.w("switchTabItem: tabAt is null");
        }
    }

    protected void switchTabMode(int mode) {
        if (tabLayout == null) {
            LogUtils.w("switchTabMode: tabLayout is null");
        } else {
            tabLayout.setTabMode(mode);
        }
    }
    protected abstract List<String> getTabNames();

    protected void onTabSelected(String tabStr) {
        onReload();
    }

    @Override
    protected int getTopMargin() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // When no user is logged in, the page is handed to handleUnlogin and the tab text is never
        // used.
        if (!MyApplication.isLogin()) {
            handleUnlogin(pager, recyclerView);
            return;
        }

        CharSequence tabStr = tab.getText();
        if (null != tabStr) {
            onTabSelected(tabStr.toString());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}

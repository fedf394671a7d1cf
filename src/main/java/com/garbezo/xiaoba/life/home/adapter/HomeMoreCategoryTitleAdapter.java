/*
 * Supplies the tabs of a vertical tab layout, one per category entry. The tab count follows the
 * list size, and each tab's text is the entry's name, shown at size 14 with two fixed text
 * colours.
 */
package com.garbezo.xiaoba.life.home.adapter;

import com.garbezo.xiaoba.life.home.bean.HomeCategoryTotalBean;

import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * The left column of the "more categories" page: one vertical tab per top-level category.
 */
public class HomeMoreCategoryTitleAdapter implements TabAdapter {

    private final List<HomeCategoryTotalBean.DataBean.ListBean> data;

    public HomeMoreCategoryTitleAdapter(List<HomeCategoryTotalBean.DataBean.ListBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs, so getTitle is never asked for a position.
        return data == null ? 0 : data.size();
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        // The position indexes data directly, so it must stay below getCount.
        return new ITabView.TabTitle.Builder()
                .setContent(data.get(position).getName())
                .setTextColor(0xFFFF4A3F, 0xFF333333)
                .setTextSize(14)
                .build();
    }

    @Override
    public int getBackground(int position) {
        // Every tab gets 0 here in place of a background resource id.
        return 0;
    }
}

/*
 * Binds each child category to a row with its name and a nested three-column grid of that child's
 * own children. The grid layout is set once when a holder is built. A fresh
 * CategoryRightParentAdapter is attached on every bind, so a recycled row never keeps the previous
 * item's sub-list.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.HomeCategoryTotalBean;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.RecyclerViewAtViewPager2;

import java.util.List;

public class CategoryRightParentTopTitleAdapter extends BaseQuickAdapter<HomeCategoryTotalBean.DataBean.ListBean.ChildrenBean, CategoryRightParentTopTitleAdapter.MyViewHolder> {

    private List<HomeCategoryTotalBean.DataBean.ListBean.ChildrenBean> mData;

    public CategoryRightParentTopTitleAdapter(List<HomeCategoryTotalBean.DataBean.ListBean.ChildrenBean> data) {
        super(R.layout.home_fragment_category_title, data);
        mData = data;
    }

    @Override
    protected void convert(MyViewHolder helper, final HomeCategoryTotalBean.DataBean.ListBean.ChildrenBean item) {
        helper.tv_title_name.setText(item.getName());
        // A new nested adapter per bind ties the inner list to the current item, while the
        // holder's grid setup from construction is reused.
        CategoryRightParentAdapter adapter = new CategoryRightParentAdapter(item.getChildren());
        helper.recyclerView.setAdapter(adapter);
    }

    public class MyViewHolder extends BaseViewHolder {
        TextView tv_title_name;
        RecyclerViewAtViewPager2 recyclerView;

        public MyViewHolder(View view) {
            super(view);
            tv_title_name = view.findViewById(R.id.tv_title_name);
            recyclerView = view.findViewById(R.id.recyclerView);
            // Runs once per holder and reads the outer adapter's mContext, which is why
            // MyViewHolder is an inner rather than a static class.
            RecyclerViewHelper.getInstance().initGridLayout(mContext, recyclerView, 3);
        }
    }

}

/*
 * Shows each second- or third-level category as a row with an icon and a name. Tapping a row opens
 * the search screen preset to goods in that category, using the category name as the keyword.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.HomeCategoryTotalBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.List;

/**
 * <p>Description: 二级分类，三级分类</p>
 */
public class CategoryRightParentAdapter extends
    BaseQuickAdapter<HomeCategoryTotalBean.DataBean.ListBean.ChildrenBean.ChildrenBean1, CategoryRightParentAdapter.MyViewHolder> {
    private List<HomeCategoryTotalBean.DataBean.ListBean.ChildrenBean.ChildrenBean1> mData;

    public class MyViewHolder extends BaseViewHolder {
        CircleImageView iv_icon;
        TextView tv_name;

        public MyViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    /**
     * Rows are laid out with home_item_category_parent, and the list is handed to BaseQuickAdapter
     * for binding.
     */
    public CategoryRightParentAdapter(List<HomeCategoryTotalBean.DataBean.ListBean.ChildrenBean.ChildrenBean1> data) {
        super(R.layout.home_item_category_parent, data);
        this.mData = data;
    }

    @Override
    protected void convert(MyViewHolder helper, final HomeCategoryTotalBean.DataBean.ListBean.ChildrenBean.ChildrenBean1 item) {
        // A placeholder resource is passed for the icon load.
        NetImageUtils.display(helper.iv_icon, item.getIcon(), R.mipmap.common_placeholder_avatar);
        helper.tv_name.setText(item.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search arguments: the category name becomes the keyword, its numeric id is sent
                // as a string under "second_category", the type is fixed to "goods", and back_home
                // is set to 1.
                Bundle bundle = new Bundle();
                bundle.putString("keyword", item.getName());
                bundle.putString("second_category", String.valueOf(item.getId()));
                bundle.putString("search_type", "goods");
                bundle.putInt("back_home",1);
                // mContext comes from BaseQuickAdapter and must be an Activity for this cast.
                UIRouterUtils.openRouterUri((Activity)mContext,"xblife://home/search",bundle);
            }
        });
    }
}

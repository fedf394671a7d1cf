/*
 * Shows shop search results, one row per shop with its logo, name, follower count and a horizontal
 * strip of that shop's goods. Each bind sets up the nested RecyclerView and gives it a new
 * HomeSearchShopImageAdapter built from the shop's goods. Tapping a row opens the shop home for a
 * logged-in user and the login screen otherwise.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.ShopSearchBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

public class SearchShopResultAdapter extends BaseQuickAdapter<ShopSearchBean.Shop, SearchShopResultAdapter.MyViewHolder> {
    private Context mContext;

    public SearchShopResultAdapter(Context context, List<ShopSearchBean.Shop> list) {
        super(R.layout.home_search_shop_result, list);
        mContext = context;
    }

    @Override
    protected void convert(MyViewHolder helper, final ShopSearchBean.Shop item) {
        // Runs on every bind, so a reused row's nested list is reconfigured and receives a fresh
        // adapter for the current shop instead of keeping the previous shop's goods.
        RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.HORIZONTAL, helper.recyclerView);
        List<ShopSearchBean.Goods> data = item.getGoods();
        HomeSearchShopImageAdapter searchShopImageAdapter = new HomeSearchShopImageAdapter(mContext, data);
        helper.recyclerView.setAdapter(searchShopImageAdapter);

        // The store placeholder image is passed along with the logo URL.
        NetImageUtils.display(helper.iv_store_logo, item.getLogo(), R.mipmap.offline_placeholder_store_1);
        helper.tv_shop_name.setText(item.getShop_name());
        // The follower count is appended directly after a fixed label text.
        helper.tv_follow_user_count.setText("关注人数" + item.getFollow_user_count());

        helper.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Login state is read when the row is tapped, not when it is bound, so a login
                // made after the list appears takes effect without a rebind. The shop id is passed
                // as a string along with the shop name and an empty third argument.
                if (UserServiceUtils.isLogin() == true) {
                    MyRouterUtils.goToShopHome(mContext, String.valueOf(item.getId()), item.getShop_name(), "");
                } else {
                    // An empty Bundle is passed, so the login screen receives no extra arguments.
                    MyRouterUtils.goToLogin(mContext, new Bundle());
                }
            }
        });
    }

    protected class MyViewHolder extends BaseViewHolder {
        ImageView iv_store_logo;
        TextView tv_shop_name;
        TextView tv_self_support;
        RecyclerView recyclerView;
        TextView tv_follow_user_count;

        public MyViewHolder(View view) {
            super(view);
            iv_store_logo = view.findViewById(R.id.iv_store_logo);
            tv_shop_name = view.findViewById(R.id.tv_shop_name);
            tv_self_support = view.findViewById(R.id.tv_self_support);
            recyclerView = view.findViewById(R.id.mRecyclerView);
            tv_follow_user_count = view.findViewById(R.id.tv_follow_user_count);
        }
    }
}

/*
 * Shows shop goods thumbnails through Fresco; tapping one opens that goods detail page, passing
 * "0" and the goods id to the router.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.ShopSearchBean;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;

import java.util.List;

public class HomeSearchShopImageAdapter extends BaseQuickAdapter<ShopSearchBean.Goods, BaseViewHolder> {
    /**
     * This hides the base adapter's field of the same name; the click listener reads this one,
     * which is set from the constructor argument.
     */
    private Context mContext;

    public HomeSearchShopImageAdapter(Context mContext, List<ShopSearchBean.Goods> data) {
        super(R.layout.home_item_search_shop_image, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopSearchBean.Goods item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_shop_goods_image);
        FrescoUtils.showBasicPic(item.getThumb(), simpleDraweeView);
        // A listener is set on each bind so a recycled row opens the item it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRouterUtils.openGoodsDetail(mContext, "0", String.valueOf(item.getId()));
            }
        });
    }
}

/*
 * Binds goods beans into item_taobao_goods rows; BaseQuickAdapter owns the list and calls convert
 * for each row. A row shows the title, the reserve price with a yen sign, the final price and the
 * image, and a status of "0" marks it invalid by showing an overlay and dimming the container.
 */
package com.garbezo.xiaoba.life.module.trade.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.module.trade.bean.TaobaoGoodsBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;

import java.util.ArrayList;

public class TaobaoGoodsAdapter extends BaseQuickAdapter<TaobaoGoodsBean, BaseViewHolder> {

    public TaobaoGoodsAdapter() {
        super(R.layout.item_taobao_goods, new ArrayList<TaobaoGoodsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TaobaoGoodsBean item) {
        helper.setText(R.id.item_taobao_goods_desc, item.getTitle());
        helper.setText(R.id.item_taobao_goods_price_old, "\u00A5" + item.getReserve_price());
        helper.setText(R.id.item_taobao_goods_price, item.getZk_final_price());
        ImageView imageView = helper.getView(R.id.item_taobao_goods_icon);
        NetImageUtils.loadGoodsImage(item.getPict_url(), imageView);
        // Calling equals on the literal means a null status does not throw; anything but "0", null
        // included, counts as valid. Both branches reset visibility and alpha because rows are
        // recycled.
        if ("0".equals(item.getStatus())) {
            helper.setVisible(R.id.item_taobao_goods_invalid, true);
            helper.setAlpha(R.id.item_taobao_goods_container, 0.5f);
        } else {
            helper.setVisible(R.id.item_taobao_goods_invalid, false);
            helper.setAlpha(R.id.item_taobao_goods_container, 1.0f);
        }
    }
}

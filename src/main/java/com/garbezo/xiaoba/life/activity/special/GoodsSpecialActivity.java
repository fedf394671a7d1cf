/*
 * Base for goods-centred special pages: it turns off pull refresh and the more icon and labels the
 * more entry as a share action. It sends goods clicks from the page's JavaScript bridge to the
 * goods detail screen, tagged with the subclass's special type.
 */
package com.garbezo.xiaoba.life.activity.special;

import android.content.Intent;

import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;

public abstract class GoodsSpecialActivity extends H5SpecialActivity{

    @Override
    protected boolean enableRefresh() {
        return false;
    }

    @Override
    protected boolean enableMoreIcon() {
        return false;
    }

    @Override
    protected String getMoreText() {
        return "分享";
    }

    protected abstract String getSpecialType();

    @Override
    protected void goToGoodsDetail(String goodsId) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("product_id", goodsId);
        // 商品来源为专题
        intent.putExtra("product_from", "special");
        intent.putExtra("specialType", getSpecialType());
        // Request code 11 equals REQUEST_CHECK_DOUBLE_CALL, so onActivityResult re-arms the goRec
        // guard when detail returns, as in the parent's own launch.
        startActivityForResult(intent, 11);
    }

}

/*
 * Builds each review row in two parts. The merchant-response block gets padding and a rounded
 * background. Below it, a nested image grid with three columns is filled by a new
 * OfflineEvaluteImageAdapter on every bind, so a recycled row never keeps the images from its
 * earlier position.
 */
package com.garbezo.xiaoba.life.offline.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;

import java.util.ArrayList;
import java.util.List;

public class OfflineEvaluteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OfflineEvaluteAdapter(List<String> data) {
        super(R.layout.offline_item_evalute, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout rlMerchantResponse = helper.getView(R.id.rl_merchant_response);
        int padding16 = ConvertUtils.dp2px(16);
        // dp2px keeps the 16 dp padding and the 5 dp corner radius physically constant across
        // densities.
        rlMerchantResponse.setPadding(padding16, padding16, padding16, padding16);
        ShapeHelper.getInstance().setRectRoundBg(rlMerchantResponse, Color.parseColor("#F8F8F8"), ConvertUtils.dp2px(5));

        RecyclerView imageRecyclerView = helper.getView(R.id.mImageRecyclerView);
        // mContext here is the field inherited from BaseQuickAdapter; the helper makes the nested
        // list a grid three columns wide.
        RecyclerViewHelper.getInstance().initGridLayout(mContext, imageRecyclerView, 3);
        // Recycled rows keep their item decorations, so the divider is added only when none
        // exists; without this check each rebind would stack another divider and widen the gaps.
        if (imageRecyclerView.getItemDecorationCount() == 0) imageRecyclerView.addItemDecoration(new RecyclerViewDivider(2, ConvertUtils.dp2px(10)));
        // Builds five entries that all repeat one fixed URL; the item string is not read.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            images.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic2e7vsaj30ci08cglz.jpg");
        }
        // Replaces any adapter left from an earlier bind of this view.
        OfflineEvaluteImageAdapter imageAdapter = new OfflineEvaluteImageAdapter(mContext, images);
        imageRecyclerView.setAdapter(imageAdapter);
    }
}

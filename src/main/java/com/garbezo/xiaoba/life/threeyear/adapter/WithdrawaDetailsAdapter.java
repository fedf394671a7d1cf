/*
 * Shows each string in the list as an image loaded through GlideImageUtils with only its top
 * corners rounded by a radius of 4, and opens a preview of the whole list when one image is
 * tapped.
 */
package com.garbezo.xiaoba.life.threeyear.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawaDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WithdrawaDetailsAdapter(Context mContext, List<String> data) {
        super(R.layout.three_year_withdrawal_details_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView iv_order_category = helper.getView(R.id.iv_order_category);

        GlideImageUtils.getInstance().showRadiusImageTopOnly(mContext, iv_order_category, item, 4);

        iv_order_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time, so it matches the row's
                // current place. mData is cast to ArrayList, so the list passed to the constructor
                // must be one.
                UIRouterUtils.goToPreviewPic((Activity) mContext, (ArrayList<String>) mData, helper.getLayoutPosition());
            }
        });
    }
}

/*
 * Binds address rows with the same layout and data as MineAddressAdapter, but in a muted style: a
 * grey row background at half opacity, a grey name circle and grey badge colors.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.bean.AddressBean;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class MineAddressAdapterFail extends BaseQuickAdapter<AddressBean.ListBean, BaseViewHolder> {

    public MineAddressAdapterFail(List<AddressBean.ListBean> adressData) {
        super(R.layout.mine_adapter_mine_address, adressData);


    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.ListBean item) {
        helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#EFEFEF"));
        // Alpha 0.5 applies to the whole row container, so every child, the edit button included,
        // is drawn at half opacity.
        helper.setAlpha(R.id.ll_item, 0.5f);
        helper.setBackgroundRes(R.id.tv_surname, R.drawable.common_bg_circle_gray);
        helper.setBackgroundColor(R.id.tv_default, Color.parseColor("#E4E4E4"));
        helper.setTextColor(R.id.tv_default, Color.parseColor("#BFBFBF"));
        // The badge still shows only for is_default "1", but here the circle style does not change
        // with it.
        if ("1".equals(item.getIs_default())) {
            helper.setGone(R.id.tv_default, true);
        } else {
            helper.setGone(R.id.tv_default, false);
        }
        // Name and initial are set only when the name is non-empty; otherwise the views keep
        // whatever text they already hold.
        if (item.getRealname() != null && item.getRealname().length() > 0) {
            StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_nickname), item.getRealname());
            StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_surname), item.getRealname().substring(0, 1));
        }
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_phone), item.getMobile());
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_detail), item.getAddress_name() + " " + item.getDetail_address());
        // tv_edit taps are delivered through the adapter's child-click listener, as in
        // MineAddressAdapter.
        helper.addOnClickListener(R.id.tv_edit);
    }


}

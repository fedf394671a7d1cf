/*
 * Binds the user's address list: a circle holding the first character of the recipient's name, the
 * name, the phone, the combined region and detail address, and a badge shown only for the default
 * address. Taps on the edit button are reported through the adapter's child-click listener rather
 * than handled here.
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

public class MineAddressAdapter extends BaseQuickAdapter<AddressBean.ListBean, BaseViewHolder> {

    public MineAddressAdapter(List<AddressBean.ListBean> adressData) {
        super(R.layout.mine_adapter_mine_address, adressData);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.ListBean item) {
        // The badge colors are set on every bind, whatever the default state.
        helper.setBackgroundColor(R.id.tv_default, Color.parseColor("#FFE7DE"));
        helper.setTextColor(R.id.tv_default, Color.parseColor("#F9591B"));
        // Only the string "1" marks the default address, which gets an orange circle with white
        // text and a visible badge. Anything else, including null, gets a light circle with orange
        // text and no badge.
        if ("1".equals(item.getIs_default())) {
            helper.setBackgroundRes(R.id.tv_surname, R.drawable.common_bg_circle_orange);
            helper.setTextColor(R.id.tv_surname, Color.parseColor("#FFFFFF"));
            helper.setGone(R.id.tv_default, true);
        } else {
            helper.setBackgroundRes(R.id.tv_surname, R.drawable.common_bg_circle_ffe7de);
            helper.setGone(R.id.tv_default, false);
            helper.setTextColor(R.id.tv_surname, Color.parseColor("#F9591B"));
        }

        // The circle shows the first character of the name. A null or empty name clears both views.
        if (item.getRealname() != null && item.getRealname().length() > 0) {
            StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_nickname), item.getRealname());
            StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_surname), item.getRealname().substring(0, 1));
        } else {
            helper.setText(R.id.tv_nickname, "");
            helper.setText(R.id.tv_surname, "");
        }
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_phone), item.getMobile());
        // Region name and detail address are joined with a single space.
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_detail), item.getAddress_name() + " " + item.getDetail_address());
        // Registers tv_edit so that its taps reach the adapter's OnItemChildClickListener with
        // this row's position.
        helper.addOnClickListener(R.id.tv_edit);
    }
}

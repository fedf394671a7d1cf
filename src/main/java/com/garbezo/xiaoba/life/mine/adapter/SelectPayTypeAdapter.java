/*
 * Binds a list of wallet payment options and their checked state. Row labels and icons come from
 * the row position, not the item string: 0 is balance, 1 Alipay, 2 WeChat and 3 bank card. Checked
 * state lives in a static map shared by all instances, which the constructor fills with false for
 * each index and convert reads on every bind. Changes made through getIsChecked or setIsChecked
 * show on rows only when those rows are bound again.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.mine.R;

import java.util.HashMap;
import java.util.List;

/**
 * @Title:SelectPayTypeAdapter
 * 〈一句话功能简述〉 选择钱包支付方式
 */
public class SelectPayTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> mData;


    public SelectPayTypeAdapter(Context mContext, List<String> mData) {
        super(R.layout.mine_item_pay_type, mData);
        this.mData = mData;
        // Because the field is static, building a new map here resets selection for every
        // instance; a null list fails at size().
        isChecked = new HashMap<>();
        for (int j = 0; j < mData.size(); j++) {
            isChecked.put(j, false);
        }
        setIsChecked(isChecked);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_pay_icon = (ImageView) helper.getView(R.id.iv_pay_type_icon);
        TextView tv_discount_describe = (TextView) helper.getView(R.id.tv_pay_describe);
        TextView tv_pay_type = (TextView) helper.getView(R.id.tv_pay_type);
        // Only the balance row shows the discount description; positions above 3 leave the icon,
        // text and description as the recycled view had them.
        int position = helper.getLayoutPosition();
        if (position == 0) {
            /*余额*/
            iv_pay_icon.setImageResource(R.mipmap.mine_remain_money_icon);
            tv_discount_describe.setVisibility(View.VISIBLE);
            tv_pay_type.setText("余额");

        } else if (position == 1) {
            /*支付宝*/
            iv_pay_icon.setImageResource(R.mipmap.mine_alipay_icon);
            tv_discount_describe.setVisibility(View.GONE);
            tv_pay_type.setText("支付宝");
        } else if (position == 2) {
            /*微信*/
            iv_pay_icon.setImageResource(R.mipmap.mine_wx_icon);
            tv_discount_describe.setVisibility(View.GONE);
            tv_pay_type.setText("微信");
        }else if(position == 3){
            /*银行卡*/
            iv_pay_icon.setImageResource(R.mipmap.mine_bank_logo_icon);
            tv_discount_describe.setVisibility(View.GONE);
            tv_pay_type.setText("银行卡");
        }
        View view_line = helper.getView(R.id.view_bottom_line);
        // Hides the divider under the last row, e.g. with four options only position 3 has no
        // line.
        if (position == mData.size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
        ImageView iv_check = (ImageView) helper.getView(R.id.iv_check);
        // A missing key reads as null and is treated as unchecked.
        Boolean flag = isChecked.get(position);
        if (flag != null && flag) {
            iv_check.setImageResource(R.mipmap.common_tick_round_selected_icon);
        } else {
            iv_check.setImageResource(R.mipmap.common_tick_round_default_icon);
        }
    }

    /**
     * Static, so the map built by the last constructed adapter is the one every instance reads.
     */
    public static HashMap<Integer, Boolean> isChecked;

    public static void setIsChecked(HashMap<Integer, Boolean> objectBooleanHashMap) {
        isChecked = objectBooleanHashMap;
    }

    public static HashMap<Integer, Boolean> getIsChecked() {
        return isChecked;
    }
}

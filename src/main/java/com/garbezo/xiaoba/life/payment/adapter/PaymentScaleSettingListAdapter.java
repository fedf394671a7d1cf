/*
 * Shows scale-setting rows as single-select items, each labelled by its position counted from one,
 * and keeps one chosen row in selectPosition. A tap stores that row's layout position and reports
 * it to the listener given to setListener. It then rebinds every row, so only the row whose
 * position matches draws the selected background and white text. setPosition lets the caller
 * preset the choice, and because the field starts at 0 the first row shows as selected until then.
 */
package com.garbezo.xiaoba.life.payment.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.beans.PayWaterChargesDean;
import com.garbezo.xiaoba.life.payment.utils.citypicker.NumberUtils;

import java.util.List;

public class PaymentScaleSettingListAdapter extends BaseQuickAdapter<PayWaterChargesDean.DataBean.ListBean.ScaleSettingListBean, PaymentScaleSettingListAdapter.MyViewHolder> {
    private onItemClickListener listener;
    private List<PayWaterChargesDean.DataBean.ListBean.ScaleSettingListBean> mData;
    private final BaseActivity activity;
    /**
     * Index of the highlighted row, compared against each holder's layout position in convert.
     */
    private int selectPosition = 0;

    public PaymentScaleSettingListAdapter(BaseActivity activity, List<PayWaterChargesDean.DataBean.ListBean.ScaleSettingListBean> data) {
        super(R.layout.living_scale_setting_list_item, data);
        mData = data;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final MyViewHolder helper, PayWaterChargesDean.DataBean.ListBean.ScaleSettingListBean item) {
        // The label ignores the item's own fields: it is 基础服务 plus NumberUtils.toChinese of the
        // position plus one, so the row at position 0 is passed the value 1.
        helper.tv_markup_scale.setText("基础服务"+ NumberUtils.toChinese(helper.getLayoutPosition()+1));
        helper.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than at bind time, so the
                // listener gets the row's current place even after rows have moved.
                selectPosition = helper.getLayoutPosition();//先获取一下position
                listener.onItemClick(selectPosition);
                // Only this full rebind clears the old highlight; without it the previously chosen
                // row would keep its selected style.
                notifyDataSetChanged();

            }
        });
        // Both branches set the background and the text colour, because a recycled holder would
        // otherwise keep the style of the row it showed before.
        if (selectPosition == helper.getLayoutPosition()) {
            helper.ll_bg.setBackgroundResource(R.drawable.living_pay_water_chages_text_service_select);
            helper.tv_markup_scale.setTextColor(Color.parseColor("#ffffff"));
        } else {
            helper.ll_bg.setBackgroundResource(R.drawable.living_pay_water_chages_text_service_unselect);
            helper.tv_markup_scale.setTextColor(Color.parseColor("#333333"));
        }

    }

    protected class MyViewHolder extends BaseViewHolder {

        RelativeLayout ll_bg;
        TextView tv_credits_scale;
        TextView tv_markup_scale;

        public MyViewHolder(View view) {
            super(view);
            ll_bg = view.findViewById(R.id.ll_bg);
            tv_markup_scale = view.findViewById(R.id.tv_markup_scale);

        }
    }

    /**
     * Changes the choice without notifying the list, so the new highlight appears only on the next
     * bind or after a refresh the caller triggers.
     */
    public void setPosition(int positon) {
        selectPosition = positon;
    }

    public interface onItemClickListener {

        void onItemClick(int position);
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }
}

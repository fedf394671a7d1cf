/*
 * Adapter for a list of recharge goods in which the user picks one item. Each item's choose flag
 * lives in the beans in mData. chooseChanged and notChoose rewrite those flags and redraw the
 * whole list, obtainChooseItem reads them back, and convert styles each card from the same flags.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.adapter;

import cn.wj.android.colorcardview.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.bean.RechargeItemBean;

import java.util.ArrayList;

public class RechargeItemAdapter extends BaseQuickAdapter<RechargeItemBean, BaseViewHolder> {


    private int type;

    public RechargeItemAdapter(int type) {
        super(R.layout.rechargecenter_adapter_phone_item, new ArrayList<RechargeItemBean>());

        this.type = type;
    }

    /**
     * Clears the choose flag on every item and redraws all rows, so obtainChooseItem returns null
     * afterwards.
     */
    public void notChoose() {
        for (RechargeItemBean itemBean : mData) {
            itemBean.setChoose(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns early for an unsupported or already chosen item; otherwise it clears every flag
     * before setting this one, so at most one item is chosen at a time. position must be a valid
     * index into mData.
     */
    public void chooseChanged(int position) {
        if (mData.get(position).isNonsupport())
            return;

        if (mData.get(position).isChoose())
            return;

        for (RechargeItemBean itemBean : mData) {
            itemBean.setChoose(false);
        }
        mData.get(position).setChoose(true);

        notifyDataSetChanged();
    }

    /**
     * Returns the first chosen item, or null when the list is empty or nothing is chosen.
     */
    public RechargeItemBean obtainChooseItem() {
        for (RechargeItemBean itemBean : mData) {
            if (itemBean.isChoose())
                return itemBean;
        }
        return null;
    }



    /**
     * 重置数据
     */
    public void resetData() {
        // Empties the backing list in place and redraws, which also drops any selection.
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeItemBean item) {
        helper.setText(R.id.tv_title, item.getXb_goods_name());
        helper.setText(R.id.tv_price, String.format("赠%s积分", item.getPrice()));
        CardView cvContainer = helper.getView(R.id.cv_container);
        // The unsupported check comes first, so an unsupported item is drawn grey even if its
        // choose flag is set.
        if(item.isNonsupport()) {
            //不支持
            cvContainer.setCardBackgroundColor(0xffdcdcdc);
            helper.setTextColor(R.id.tv_title, 0xff333333);
            helper.setTextColor(R.id.tv_price, 0xff999999);
            helper.setVisible(R.id.tv_return, false);
        } else if(item.isChoose()) {
            //选中
            cvContainer.setCardBackgroundColor(0xfffee3e3);
            helper.setTextColor(R.id.tv_title, 0xffe6212f);
            helper.setTextColor(R.id.tv_price, 0xffe6212f);
            // tv_return is shown only in the chosen state; both other branches hide it, which
            // matters because recycled views keep earlier visibility.
            helper.setVisible(R.id.tv_return, true);
        } else {
            //未选中
            cvContainer.setCardBackgroundColor(0xffffffff);
            helper.setTextColor(R.id.tv_title, 0xff333333);
            helper.setTextColor(R.id.tv_price, 0xff999999);
            helper.setVisible(R.id.tv_return, false);
        }
    }
}

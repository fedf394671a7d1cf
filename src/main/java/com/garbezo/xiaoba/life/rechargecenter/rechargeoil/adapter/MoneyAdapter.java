/*
 * Binds the list of recharge amounts, showing each as a formatted price with "元". It keeps single
 * selection through chooseChanged and can drop the selection (chooseReset) or all rows (clear).
 * convert styles each row as disabled, chosen or plain in that order of precedence.
 * obtainChooseItem returns the first chosen item, or null.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.adapter;

import android.text.TextPaint;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.MoneyBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;

/**
 * Description:选择充值套餐列表
 * 已被选择 、 不可选 、新选的
 */
public class MoneyAdapter extends BaseQuickAdapter<MoneyBean.ListBean, BaseViewHolder> {



    public MoneyAdapter() {
        super(R.layout.rechargecenter_adapter_money, new ArrayList<MoneyBean.ListBean>());
    }


    /**
     * 选择变更
     *
     * @param position 选中项
     */
    public void chooseChanged(int position) {
        // The index goes straight into mData, so an out-of-range value throws. Disabled and
        // already-chosen rows return before anything changes.
        final MoneyBean.ListBean item = mData.get(position);
        if(item.isDisable()){
            return;
        }

        boolean chooseState = item.isChoose();
        if(chooseState){
            return;
        }

        // Every flag is cleared and then one is set, leaving at most one chosen item.
        for (MoneyBean.ListBean listBean : mData) {
            listBean.setChoose(false);
        }
        item.setChoose(true);
        notifyDataSetChanged();
    }

    /**
     * Clears the choose flag on every item, disabled ones included, then redraws all rows.
     */
    public void chooseReset(){
        for (MoneyBean.ListBean listBean : mData) {
            listBean.setChoose(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the backing list in place and refreshes, leaving zero rows.
     */
    public void clear(){
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * obtain  choose item data
     */
    public MoneyBean.ListBean obtainChooseItem(){
        // Unlike ComboAdapter, this does not skip disabled items, so a disabled item with its
        // choose flag set would be returned.
        for (MoneyBean.ListBean listBean : mData) {
            if(listBean.isChoose()){
                return listBean;
            }
        }
        return null;
    }


    @Override
    protected void convert(BaseViewHolder helper, MoneyBean.ListBean item) {
        RelativeLayout container = helper.getView(R.id.cv_container);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextPaint tvPaint = tvMoney.getPaint();

        // recharge_price goes through StringUtils.strToTwoPointsDouble and gets the "元" suffix.
        tvMoney.setText(String.format("%s元",
                StringUtils.strToTwoPointsDouble(item.getRecharge_price())));


        // Each branch sets colour and fake-bold because the TextView's paint is reused when
        // holders are recycled.
        if (item.isDisable()) {
            helper.setBackgroundRes(R.id.cv_container, R.drawable.rechargecenter_border_round_large_un_orange);
            tvMoney.setTextColor(UN_BLACK_COLOR);
            tvPaint.setFakeBoldText(false);
        } else if (item.isChoose()) {
            helper.setBackgroundRes(R.id.cv_container, R.drawable.rechargecenter_border_round_large_orange);
            tvMoney.setTextColor(SEL_ORANGE_COLOR);
            tvPaint.setFakeBoldText(true);
        } else {
            helper.setBackgroundRes(R.id.cv_container, R.drawable.rechargecenter_border_round_large_un_orange);
            tvMoney.setTextColor(UN_BLACK_COLOR);
            tvPaint.setFakeBoldText(false);
        }
    }


    /**
     * ARGB colour ints for the chosen and plain or disabled states, held as instance fields.
     */
    public final int SEL_ORANGE_COLOR = 0xffff5d3c;
    public final int UN_BLACK_COLOR = 0xff666666;

}

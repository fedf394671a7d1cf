/*
 * Binds the combo list, where each row is disabled, chosen or plain, and the state picks the
 * border, text colours and bold weight. chooseChanged enforces a single selection across mData and
 * ignores disabled or already-chosen rows. obtainChooseItem returns the selected, non-disabled
 * item for the caller to read.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.adapter;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.ComboBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;

/**
 * Description:已有套餐展示列表
 * 已被选择 、新选的、不可选 的状态
 */
public class ComboAdapter extends BaseQuickAdapter<ComboBean.ListBean, BaseViewHolder> {

    public ComboAdapter() {
        super(R.layout.rechargecenter_adapter_combo, new ArrayList<ComboBean.ListBean>());
    }


    /**
     * 选择变更
     *
     * @param position 选中项
     */
    public void chooseChanged(int position) {
        // The index goes straight into mData, so an out-of-range value throws
        // IndexOutOfBoundsException.
        ComboBean.ListBean item = mData.get(position);
        if (item.isDisable()) {
            return;
        }

        // Re-selecting the chosen row returns early and skips a needless full refresh.
        boolean chooseState = item.isChoose();
        if (chooseState) {
            return;
        }

        // Every flag is cleared before the new one is set, so at most one row is chosen after this
        // runs.
        for (ComboBean.ListBean listBean : mData) {
            listBean.setChoose(false);
        }
        item.setChoose(true);
        notifyDataSetChanged();
    }

    public ComboBean.ListBean obtainChooseItem() {
        for (ComboBean.ListBean listBean : mData) {
            // Disabled rows are skipped even if their choose flag is set, for example by incoming
            // data. The method returns null when no enabled row is chosen or the list is empty.
            if (listBean.isDisable()) {
                continue;
            }
            if (listBean.isChoose()) {
                return listBean;
            }
        }
        return null;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, ComboBean.ListBean item) {
        helper.setText(R.id.tv_type, item.getName()); //机油等
        // return_rates is formatted by StringUtils.strToTwoPointsDouble and wrapped as "赠: " +
        // value + "%".
        helper.setText(R.id.tv_return, "赠: " + StringUtils.strToTwoPointsDouble(item.getReturn_rates()) + "%");//赠:15%

        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvReturn = helper.getView(R.id.tv_return);
        // The paint belongs to a recycled view, so every branch below sets fake-bold explicitly.
        // Otherwise bold from a chosen row would stay on the next row bound to that holder.
        TextPaint tvPaint = tvType.getPaint();

        // Disabled is tested first, so a row flagged both disabled and chosen is drawn as
        // disabled.
        if (item.isDisable()) {
            helper.setBackgroundRes(R.id.cv_container, R.drawable.rechargecenter_border_round_large_un_orange);
            tvType.setTextColor(UN_BLACK_COLOR);
            tvReturn.setTextColor(UN_GRAY_COLOR);
            tvPaint.setFakeBoldText(false);
        } else if (item.isChoose()) {
            helper.setBackgroundRes(R.id.cv_container, R.drawable.rechargecenter_border_round_large_orange);
            tvType.setTextColor(SEL_ORANGE_COLOR);
            tvReturn.setTextColor(SEL_ORANGE_COLOR);
            tvPaint.setFakeBoldText(true);
        } else {
            helper.setBackgroundRes(R.id.cv_container, R.drawable.rechargecenter_border_round_large_un_orange);
            tvType.setTextColor(UN_BLACK_COLOR);
            tvReturn.setTextColor(UN_GRAY_COLOR);
            tvPaint.setFakeBoldText(false);
        }
    }


    /**
     * ARGB colour ints used by convert. They are per-instance final fields, not static constants.
     */
    public final int SEL_ORANGE_COLOR = 0xffff5d3c;
    public final int UN_BLACK_COLOR = 0xff666666;
    public final int UN_GRAY_COLOR = 0xff999999;

}

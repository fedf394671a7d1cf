/*
 * Fills one row per transfer record in a BaseQuickAdapter list. The library calls convert with
 * each RecordList item. convert shows the related user's head picture and nickname, the record's
 * formatted name in parentheses, and the formatted mobile number. No click handling is set up
 * here, and the constructor's list becomes the adapter's data.
 */
package com.garbezo.xiaoba.life.assets.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.bean.TransferRecordBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BalanceTransferRecordAdapter extends BaseQuickAdapter<TransferRecordBean.RecordList, BaseViewHolder> {
    private List<String> data = new ArrayList<>();
    private BaseActivity activity;

    public BalanceTransferRecordAdapter(BaseActivity activity, List<TransferRecordBean.RecordList> recordLists) {
        super(R.layout.assets_item_transfer_record, recordLists);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferRecordBean.RecordList item) {
        NetImageUtils.loadRoundImage((CircleImageView) helper.getView(R.id.iv_logo), item.getRelation().getHeadPic(), 4, R.mipmap.common_user_default_icon);
        helper.setText(R.id.tv_name, item.getRelation().getNickname());
        // The parentheses are added here around whatever formatName returns, so the formatter
        // itself returns the bare name.
        helper.setText(R.id.tv_real_name, "(" + StringUtils.formatName(item.getName()) + ")");
        helper.setText(R.id.tv_phone, StringUtils.formatPhoneNumber(item.getMobile()));

    }
}

/*
 * Binds a list of call-record beans to rows of the call_item_contact_detail_call_record layout
 * through BaseQuickAdapter. BaseQuickAdapter inflates the layout, creates a MyViewHolder for it
 * and calls convert once per row to fill that row's two text views.
 */
package com.garbezo.xiaoba.life.call.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.bean.ContactDetailBean;

import java.util.List;

/**
 * 联系人详情下的通话记录 adapter
 */
public class ContactDetailCallRecordAdapter extends BaseQuickAdapter<ContactDetailBean.RecordListBean,
        ContactDetailCallRecordAdapter.MyViewHolder> {
    private List<ContactDetailBean.RecordListBean> mData;
    private boolean mIsMultiNumber;

    public ContactDetailCallRecordAdapter(List<ContactDetailBean.RecordListBean> data, boolean isMultiNumber) {
        super(R.layout.call_item_contact_detail_call_record, data);
        this.mData = data;
        this.mIsMultiNumber = isMultiNumber;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final MyViewHolder helper, final ContactDetailBean.RecordListBean item) {
        helper.tv_connect_time.setText(item.getConnect_time());
        // The second text view joins the dialled number and the talk time with two spaces, so a
        // number 123 and a talk time 02:15 show as "123  02:15".
        helper.tv_talk_time.setText(String.format("%s  %s", item.getCall_mobile(), item.getTalk_time()));
    }

    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_connect_time, tv_talk_time;

        /**
         * Looks up both text views once when the row is created, so convert can set their text
         * without searching the view tree on every bind.
         */
        public MyViewHolder(View view) {
            super(view);
            tv_connect_time = (TextView) view.findViewById(R.id.tv_connect_time);
            tv_talk_time = (TextView) view.findViewById(R.id.tv_talk_time);
        }
    }
}

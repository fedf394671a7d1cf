/*
 * Binds call-history records. A record with a user shows that user's name above the number;
 * otherwise it shows the number above its area, or the number alone. Tapping a row dials the
 * number through CallNumberUtil and, once that reports success, opens the make-call route with a
 * request code. Tapping the tip icon opens the contact detail route for the record. The handlers
 * cast mContext to BaseActivity and Activity, so the adapter must run inside a BaseActivity.
 */
package com.garbezo.xiaoba.life.call.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.activity.MakeCallActivity;
import com.garbezo.xiaoba.life.call.bean.ContactDetailBean;
import com.garbezo.xiaoba.life.call.callback.CallNumberListener;
import com.garbezo.xiaoba.life.call.util.CallNumberUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;

import java.util.List;

/**
 * 通话记录列表适配器
 */
public class CallRecordAdapter extends BaseQuickAdapter<ContactDetailBean.RecordListBean, CallRecordAdapter.MyViewHolder> {

    private List<ContactDetailBean.RecordListBean> mData;

    public CallRecordAdapter(List<ContactDetailBean.RecordListBean> data) {
        super(R.layout.call_item_call_record, data);
        mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final MyViewHolder helper, final ContactDetailBean.RecordListBean item) {
        // A record counts as a friend only when it carries a user object; the flag is passed on to
        // the detail route.
        boolean isFriend = false;
        ContactDetailBean.RecordListBean.User user = item.getUser();
        if (user != null) {
            isFriend = true;
            helper.tv_content2.setVisibility(View.VISIBLE);
            helper.tv_content1.setText(user.getName());
            helper.tv_content2.setText(item.getCall_mobile());
        } else {
            isFriend = false;
            helper.tv_content1.setText(item.getCall_mobile());
            // The second line is hidden when there is no area, so a recycled row never shows a
            // previous record's area.
            if (!TextUtils.isEmpty(item.getArea())) {
                helper.tv_content2.setVisibility(View.VISIBLE);
                helper.tv_content2.setText(item.getArea());
            } else {
                helper.tv_content2.setVisibility(View.GONE);
            }
        }
        helper.tv_time.setText(item.getConnect_time());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The make-call route opens only from onCallSuccess, and it is given
                // MakeCallActivity.REQUEST_CODE_MAKE_CALL.
                CallNumberUtil.callNumber((BaseActivity) mContext, item.getCall_mobile(), new CallNumberListener() {
                    @Override
                    public void onCallSuccess() {
                        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://call/makeCall",
                                null, MakeCallActivity.REQUEST_CODE_MAKE_CALL);
                    }
                });
            }
        });
        // isFriend is assigned more than once and so is not effectively final; this copy lets the
        // anonymous listener capture it.
        boolean finalIsFriend = isFriend;
        helper.iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail route receives the record id, the friend flag, and isFromRecord set
                // to true.
                bundle.putString("id", item.getId());
                bundle.putBoolean("isFriend", finalIsFriend);
                bundle.putBoolean("isFromRecord", true);
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://call/contact/detail", bundle);
            }
        });
    }

    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_content1;
        TextView tv_content2;
        TextView tv_time;
        ImageView iv_tip;


        public MyViewHolder(View view) {
            super(view);
            tv_content1 = (TextView) view.findViewById(R.id.tv_content1);
            tv_content2 = (TextView) view.findViewById(R.id.tv_content2);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            iv_tip = (ImageView) view.findViewById(R.id.iv_tip);
        }
    }
}

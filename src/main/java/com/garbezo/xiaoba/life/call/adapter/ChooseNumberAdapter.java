/*
 * Lists phone numbers and dials the tapped one through CallNumberUtil. When the call succeeds, it
 * dismisses the popup given through setPopup, if any, then opens the make-call route with
 * MakeCallActivity.REQUEST_CODE_MAKE_CALL. The divider is hidden on the last row.
 */
package com.garbezo.xiaoba.life.call.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.activity.MakeCallActivity;
import com.garbezo.xiaoba.life.call.callback.CallNumberListener;
import com.garbezo.xiaoba.life.call.util.CallNumberUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.popup.BasePopup;

import java.util.List;

/**
 * 选择号码列表适配器
 */
public class ChooseNumberAdapter extends BaseQuickAdapter<String, ChooseNumberAdapter.MyViewHolder> {

    /**
     * Optional; when it is null, a successful call only opens the make-call route.
     */
    private BasePopup popup;
    private List<String> mData;

    public ChooseNumberAdapter(List<String> data) {
        super(R.layout.call_item_phone_number, data);
        mData = data;
    }

    public void setPopup(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final MyViewHolder helper, final String item) {
        helper.tv_number.setText(item);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallNumberUtil.callNumber((BaseActivity) mContext, item, new CallNumberListener() {

                    @Override
                    public void onCallSuccess() {
                        // The popup is dismissed before the next route opens.
                        if (popup != null) {
                            popup.dismiss();
                        }
                        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://call/makeCall",
                                null, MakeCallActivity.REQUEST_CODE_MAKE_CALL);
                    }
                });
            }
        });
        // Compares the layout position with the last index of mData. For example, with three
        // numbers only position 2 loses its divider, and the else branch restores the divider on
        // recycled rows.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.cut_line.setVisibility(View.GONE);
        } else {
            helper.cut_line.setVisibility(View.VISIBLE);
        }
    }

    protected class MyViewHolder extends BaseViewHolder {
        View cut_line;
        TextView tv_number;

        public MyViewHolder(View view) {
            super(view);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            cut_line = view.findViewById(R.id.cut_line);
        }
    }
}

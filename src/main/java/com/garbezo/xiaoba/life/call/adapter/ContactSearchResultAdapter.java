/*
 * Shows address-book search results as rows of call_item_contact, each holding a contact name.
 * Tapping a row opens the contact detail screen through the UI router, passing that contact's id.
 * It then finishes the current screen, so the search page is closed once the detail screen opens.
 */
package com.garbezo.xiaoba.life.call.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.bean.CallAddressBookListBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;

import java.util.List;

/**
 * 通讯录搜索结果显示
 */

public class ContactSearchResultAdapter extends BaseQuickAdapter<CallAddressBookListBean, ContactSearchResultAdapter.MyViewHolder> {
    private List<CallAddressBookListBean> mData;

    public ContactSearchResultAdapter(List<CallAddressBookListBean> data) {
        super(R.layout.call_item_contact, data);
        mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(MyViewHolder helper, final CallAddressBookListBean item) {
        helper.contact_name.setText(item.getName());
        // The click listener is set again on every bind, so a recycled row opens the contact it
        // now shows, which the listener reads through the final item parameter.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                // isFriend is passed as true for every search result.
                bundle.putBoolean("isFriend", true);
                // The route opens before the host screen finishes, and mContext must be a
                // BaseActivity here, because it is cast to Activity for the route and to
                // BaseActivity for the finish call that follows.
                UIRouterUtils.openRouterUri(((Activity) mContext), "xblife://call/contact/detail", bundle);
                ((BaseActivity) mContext).finish();
            }
        });
    }


    protected class MyViewHolder extends BaseViewHolder {
        TextView contact_name;
        View cut_line;

        public MyViewHolder(View view) {
            super(view);
            contact_name = (TextView) view.findViewById(R.id.contact_name);
            cut_line = view.findViewById(R.id.cut_line);
        }
    }
}

/*
 * Lists string options and lets the user toggle any number of them. The selected set lives in
 * mSelectedList, and each row's background colour and close icon follow whether its text is in
 * that list. A tap changes membership and restyles the row directly, without notifying the
 * adapter.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.home.R;

import java.util.ArrayList;
import java.util.List;

public class MultiChooseAdapter extends BaseQuickAdapter<String, MultiChooseAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Selection is keyed by the string itself, so duplicate option texts select and deselect
     * together.
     */
    private List<String> mSelectedList = new ArrayList<>();

    public MultiChooseAdapter(Context context, List<String> data) {
        super(R.layout.home_item_multi_choose, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final MyViewHolder helper, final String item) {
        helper.tv_name.setText(item);
        // Every bind restyles the row because views are recycled: a row reused for an unselected
        // item must drop the highlight.
        if (mSelectedList.contains(item)) {
            helper.tv_name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_FEE4CD));
            helper.iv_close.setVisibility(View.VISIBLE);
        } else {
            helper.tv_name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_FFFFFFFF));
            helper.iv_close.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedList.contains(item)) {
                    // remove(Object) drops the first equal entry, matching the single add in the
                    // other branch.
                    mSelectedList.remove(item);
                    helper.tv_name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_FFFFFFFF));
                    helper.iv_close.setVisibility(View.GONE);
                } else {
                    mSelectedList.add(item);
                    helper.tv_name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_FEE4CD));
                    helper.iv_close.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Looks up the two child views once per holder, so convert uses fields instead of searching
     * the view on each bind.
     */
    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_name;
        ImageView iv_close;

        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_close = view.findViewById(R.id.iv_close);
        }
    }
}

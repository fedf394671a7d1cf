/*
 * Single-choice list of strings, where mSelectedPos holds the chosen index or -1. A tap toggles:
 * tapping the chosen row clears the choice, and tapping another row moves it. notifyDataSetChanged
 * then rebinds every row, so the old highlight clears and the new row gets the tinted background
 * and close icon.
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

import java.util.List;

public class SingleChooseAdapter extends BaseQuickAdapter<String,SingleChooseAdapter.MyViewHolder> {


    /**
     * -1 means nothing is selected; otherwise it is a layout position.
     */
    private int mSelectedPos = -1;
    private Context mContext;
    public SingleChooseAdapter(Context context, List<String> data) {
        super(R.layout.home_item_multi_choose,data);
        mContext = context;
    }

    @Override
    protected void convert(final SingleChooseAdapter.MyViewHolder helper, final String item) {
        // The position is captured at bind time and used later in the click handler; every change
        // triggers a full rebind, so the captured value stays current.
        final int position=helper.getLayoutPosition();
        helper.tv_name.setText(item);
        if(position == mSelectedPos){
            helper.tv_name.setBackgroundColor(ContextCompat.getColor(mContext,R.color.text_FEE4CD));
            helper.iv_close.setVisibility(View.VISIBLE);
        }else{
            helper.tv_name.setBackgroundColor(ContextCompat.getColor(mContext,R.color.text_FFFFFFFF));
            helper.iv_close.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position==mSelectedPos)
                    mSelectedPos=-1;
                else
                    mSelectedPos=position;
                // A full refresh is needed because the previously chosen row must also redraw
                // without its highlight.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Looks up the two views once per holder so convert can reach them as fields.
     */
    protected class MyViewHolder extends BaseViewHolder {

        TextView tv_name;
        ImageView iv_close;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            iv_close = (ImageView) view.findViewById(R.id.iv_close);
        }
    }


}

/*
 * Shows a plain list of profession strings, one per row, through a custom holder that finds its
 * text view once when the row is created rather than on every bind.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.mine.R;

import java.util.List;

public class ProfessionChooseAdapter extends BaseQuickAdapter<String, ProfessionChooseAdapter.MyViewHolder> {

    public ProfessionChooseAdapter(List<String> mList) {
        super(R.layout.mine_item_profession, mList);
    }

    @Override
    protected void convert(MyViewHolder helper, String item) {

        helper.tv_content.setText(item);
    }

    class MyViewHolder extends BaseViewHolder {
        private TextView tv_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_content= (TextView) itemView.findViewById(R.id.tv_content);

        }
    }
}

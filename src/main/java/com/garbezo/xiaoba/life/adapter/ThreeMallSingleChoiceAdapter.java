/*
 * Shows strings as a single-choice list, keeping the choice as one position index where -1 means
 * none. Tapping a row, setSelectedPosition or setSelectedStr moves the index and redraws every
 * row. getSelectedStr maps it back to the string and returns an empty string when nothing is
 * chosen.
 */
package com.garbezo.xiaoba.life.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class ThreeMallSingleChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> mData;
    private int selectedPosition = -1;

    public ThreeMallSingleChoiceAdapter(List<String> data) {
        super(R.layout.three_mall_item_single_choice,data);
        mData = data;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public String getSelectedStr() {
        if (selectedPosition == -1) {
            return "";
        } else {
            return mData.get(selectedPosition);
        }
    }

    public void setSelectedStr(String selectedStr) {
        if (mData != null) {
            // indexOf picks the first equal string, and an unknown string yields -1, which clears
            // the choice.
            selectedPosition = mData.indexOf(selectedStr);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_name, StringUtils.notNullStr(item));

        ImageView selectIcon = helper.getView(R.id.iv_select_icon);
        final int layoutPosition = helper.getLayoutPosition();

        if (layoutPosition == selectedPosition) {
            selectIcon.setImageResource(R.mipmap.three_mall_share_checked);
        } else {
            selectIcon.setImageResource(R.mipmap.three_mall_share_unchecked);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the position at bind time; notifyDataSetChanged rebinds all rows, so
                // the old tick is cleared and the new one drawn.
                selectedPosition = layoutPosition;
                notifyDataSetChanged();
            }
        });

    }

}

/*
 * Lists bank-card type labels and highlights the one row whose position equals mSelectPos. Tapping
 * can select only the row at position 0; a tap on any other row shows a toast instead.
 * getBankCardType and setSelectedPos translate between row positions and card-type codes: 0→0,
 * 1→2, 2→3 and 3→5.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.mine.R;

import java.util.List;

public class ChooseBankCardAdapter extends BaseQuickAdapter<String, ChooseBankCardAdapter.MyViewHolder> {

    private int mSelectPos = 0;

    /**
     * 同时初始化数据和布局
     */
    public ChooseBankCardAdapter(List<String> data) {
        super(R.layout.mine_bank_card_type_item, data);
    }


    @Override
    protected void convert(MyViewHolder helper, final String item) {
        helper.tv_type.setText(item);
        // The position is read once at bind time and used both for the highlight check and inside
        // the click handler.
        final int position = helper.getLayoutPosition();
        if (position == mSelectPos) {
            helper.tv_type.setBackgroundResource(R.drawable.bg_color_f02e1e_radius4);
            helper.tv_type.setTextColor(Color.parseColor("#F02E1E"));
            helper.iv_bank_selected.setVisibility(View.VISIBLE);
        } else {
            helper.tv_type.setBackgroundResource(R.drawable.bg_color_f5f5f5_radius4);
            helper.tv_type.setTextColor(Color.parseColor("#333333"));
            helper.iv_bank_selected.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    mSelectPos = position;
                    // A full refresh repaints every row, so the old highlight is cleared and the
                    // new one is drawn.
                    notifyDataSetChanged();
                } else {
                    // 该卡号类型暂不可用
                    ((BaseActivity) mContext).showToast("该卡号类型暂不可用");
                }
            }
        });
    }

    /**
     * 获取用户选择的银行类型
     */
    public int getBankCardType() {

        // Maps the row position to its card-type code; for example, the row at position 2 gives
        // code 3. Any position past 3 falls back to 0.
        if (mSelectPos == 0) {
            return 0;
        } else if (mSelectPos == 1) {
            return 2;
        } else if (mSelectPos == 2) {
            return 3;
        } else if (mSelectPos == 3) {
            return 5;
        } else {
            return 0;
        }
    }

    /**
     * 设置已经选中的银行类型
     */
    public void setSelectedPos(int bankCardType) {
        // Inverse of getBankCardType; for example, code 5 selects row 3. A code other than 0, 2, 3
        // or 5 leaves the selection unchanged, but the list is still refreshed.
        if (bankCardType == 0) {
            mSelectPos = 0;
        } else {
            if (bankCardType == 2) {
                mSelectPos = 1;
            } else if (bankCardType == 3) {
                mSelectPos = 2;
            } else if (bankCardType == 5) {
                mSelectPos = 3;
            }
        }
        notifyDataSetChanged();
    }

    protected class MyViewHolder extends BaseViewHolder {

        TextView tv_type;
        ImageView iv_bank_selected;

        public MyViewHolder(View view) {
            super(view);
            tv_type = view.findViewById(R.id.tv_type);
            iv_bank_selected = view.findViewById(R.id.iv_bank_selected);
        }
    }

}

/*
 * Shows a fixed menu of six income categories whose icon and label depend only on the row's layout
 * position. The strings in the list are never read, so the list mainly decides how many rows
 * appear.
 */
package com.garbezo.xiaoba.life.earning.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.earning.R;

import java.util.List;

public class MicroIncomeCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MicroIncomeCategoryAdapter(Context mContext, List<String> list) {
        super(R.layout.earning_micro_item_income_category, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Layout position counts header rows too, so adding a header would shift every label down
        // by one category.
        int layoutPosition = helper.getLayoutPosition();
        ImageView iv_category = helper.getView(R.id.iv_category);
        TextView tv_category_name = helper.getView(R.id.tv_category_name);
        // Positions 0 to 5 each get one icon and label; a row at position 6 or later keeps
        // whatever its recycled view last showed, or the layout defaults.
        if (layoutPosition == 0) {
            iv_category.setImageResource(R.mipmap.earning_upgrade_icon);
            tv_category_name.setText("分享销巴生活");
        } else if (layoutPosition == 1) {
            iv_category.setImageResource(R.mipmap.earning_do_share_icon);
            tv_category_name.setText("升级VIP会员");
        } else if (layoutPosition == 2) {
            iv_category.setImageResource(R.mipmap.earning_do_sign_icon);
            tv_category_name.setText("每天做任务");
        } else if (layoutPosition == 3) {
            iv_category.setImageResource(R.mipmap.earning_game_icon);
            tv_category_name.setText("爱上玩游戏");
        } else if (layoutPosition == 4) {
            iv_category.setImageResource(R.mipmap.earning_buy_icon);
            tv_category_name.setText("购买更多刚需品");
        } else if (layoutPosition == 5) {
            iv_category.setImageResource(R.mipmap.earning_evaluate_icon);
            tv_category_name.setText("交易成功去评价");
        }
    }
}

/*
 * Renders ranking rows with BaseQuickAdapter using the item_user_rank layout. Each row shows the
 * user's avatar and total, the nickname passed through StringUtils.encryptNickName, and a rank
 * number whose background and text colour depend on the row's position.
 */
package com.garbezo.xiaoba.life.adapter.team;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.response.team.MyRankListBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;

import java.util.List;

public class RankListAdapter extends BaseQuickAdapter<MyRankListBean.DataBean.RankListBean, BaseViewHolder> {

    /**
     * Kept from the constructor to look up colour resources in convert.
     */
    private Context mContext;

    public RankListAdapter(Context context, List<MyRankListBean.DataBean.RankListBean> data) {
        super(R.layout.item_user_rank, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRankListBean.DataBean.RankListBean item) {
        int position = helper.getLayoutPosition();

        NetImageUtils.loadHeadImage(item.getAvatar(), ((ImageView) helper.getView(R.id.iv_rank_user_icon)));
        helper.setText(R.id.tv_user_rank, StringUtils.notNullStr(item.getTotal()));
        helper.setText(R.id.tv_user_name, StringUtils.encryptNickName(item.getNickname()));
        //排行
        TextView tv_rank_xuhao = helper.getView(R.id.tv_rank_xuhao);
        // Layout positions 0 to 6 get the highlighted icon with white text; position 7 and later
        // get the white background with dark text.
        if (position > 6) {
            tv_rank_xuhao.setBackgroundResource(R.mipmap.rank_xuhao_white);
            tv_rank_xuhao.setTextColor(mContext.getResources().getColor(R.color.text_FF111111));
        } else {
            tv_rank_xuhao.setBackgroundResource(R.mipmap.user_ten_before_icon);
            tv_rank_xuhao.setTextColor(mContext.getResources().getColor(R.color.text_FFFFFFFF));
        }
        tv_rank_xuhao.setText(StringUtils.notNullStr(item.getRank()));
    }
}

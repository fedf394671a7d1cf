/*
 * Lists navigation columns with icon, title, optional remark and a follow button. Taps go to a
 * listener through three callbacks, and each passes the position captured at bind time. The
 * adapter never changes the follow state itself. The caller must update is_favorite and refresh
 * before the button changes.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.bean.IndexNavBean;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

//首页导航栏目
public class HomeNavigationListAdapter extends BaseQuickAdapter<IndexNavBean.IndexNavInfo, HomeNavigationListAdapter.MyViewHolder> {

    private Context mContext;
    private List<IndexNavBean.IndexNavInfo> mData;
    /**
     * This may be null. In that case both the follow button and the row ignore taps.
     */
    private OnClickListener mOnClickListener;

    public HomeNavigationListAdapter(Context context, List<IndexNavBean.IndexNavInfo> data) {
        super(R.layout.home_item_navigation_list, data);
        this.mContext = context;
        this.mData = data;
    }

    public void setOnClickListener(OnClickListener onAttentionListener) {
        this.mOnClickListener = onAttentionListener;
    }

    @Override
    protected void convert(final MyViewHolder helper, final IndexNavBean.IndexNavInfo item) {
        // Captured once per bind and used by both click handlers, so the list must be refreshed
        // after items move.
        final int position = helper.getLayoutPosition();
        // Shows the default placeholder until the icon loads.
        NetImageUtils.display(helper.iv_icon, item.getIcon(), R.mipmap.common_placeholder_default);
        helper.tv_title.setText(item.getName());
        // Null or empty remarks hide the subtitle, so a recycled row never shows an old remark.
        if (!TextUtils.isEmpty(item.getRemark())) {
            helper.tv_subtitle.setText(item.getRemark());
            helper.tv_subtitle.setVisibility(View.VISIBLE);
        } else helper.tv_subtitle.setVisibility(View.GONE);
        // Only the value 1 counts as followed. Any other value, such as 0 or 2, shows the follow
        // style.
        if (item.getIs_favorite() == 1) {//是否关注
            helper.tv_attention.setText("已关注");
            helper.tv_attention.setTextColor(Color.parseColor("#CCCCCC"));
            helper.tv_attention.setBackgroundResource(R.drawable.common_shape_bg_cccccc_radius16);
        } else {
            helper.tv_attention.setText("关 注");
            helper.tv_attention.setTextColor(Color.parseColor("#F9591B"));
            helper.tv_attention.setBackgroundResource(R.drawable.common_shape_bg_f9591b_radius16);
        }

        helper.tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击关注、取消关注事件
                if (mOnClickListener != null) {
                    // The choice is read from the item when tapped. Until the caller changes
                    // is_favorite and rebinds, another tap sends the same callback again.
                    if (item.getIs_favorite() == 1) {
                        mOnClickListener.cancelAttention(position);
                    } else mOnClickListener.addAttention(position);
                }
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//item点击事件
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Callbacks get an adapter position, not an item. Implementations read the item from their own
     * copy of the list.
     */
    public interface OnClickListener {
        void addAttention(int position);//添加关注

        void cancelAttention(int position);//取消关注

        void onItemClick(int position);//item点击事件
    }

    /**
     * Finds the four views once for each inflated row.
     */
    protected class MyViewHolder extends BaseViewHolder {
        private ImageView iv_icon;
        private TextView tv_title;
        private TextView tv_subtitle;
        private TextView tv_attention;

        public MyViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_title = view.findViewById(R.id.tv_title);
            tv_subtitle = view.findViewById(R.id.tv_subtitle);
            tv_attention = view.findViewById(R.id.tv_attention);
        }

    }

}

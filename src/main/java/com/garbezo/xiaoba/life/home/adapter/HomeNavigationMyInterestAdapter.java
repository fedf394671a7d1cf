/*
 * Shows an icon for each navigation interest. A row tap sends its bind-time position to an
 * optional listener.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.bean.IndexNavBean;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

//首页导航兴趣
public class HomeNavigationMyInterestAdapter extends BaseQuickAdapter<IndexNavBean.IndexNavInfo, HomeNavigationMyInterestAdapter.MyViewHolder> {

    private Context mContext;
    private List<IndexNavBean.IndexNavInfo> mData;
    /**
     * This may be null, and then row taps do nothing.
     */
    private OnClickListener mOnClickListener;

    public HomeNavigationMyInterestAdapter(Context context, List<IndexNavBean.IndexNavInfo> data) {
        super(R.layout.home_item_navigation_my_interest, data);
        this.mContext = context;
        this.mData = data;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected void convert(MyViewHolder helper, IndexNavBean.IndexNavInfo item) {
        // Shows the default placeholder until the icon loads.
        NetImageUtils.display(helper.iv_icon, item.getIcon(), R.mipmap.common_placeholder_default);

        // Captured at bind time, so it stays the old index if items move without a rebind.
        final int position = helper.getLayoutPosition();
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
     * Only a row tap is reported. The implementation maps the position back to its own data.
     */
    public interface OnClickListener {
        void onItemClick(int position);//item点击事件
    }

    protected class MyViewHolder extends BaseViewHolder {
        private ImageView iv_icon;

        public MyViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
        }

    }

}

/*
 * Lists credit games: convert loads the game logo through FrescoUtils into a SimpleDraweeView,
 * fills the name and description, and sets a row click handler that forwards the game id to the
 * OnItemClickListener. Fast repeated taps are filtered by MyCommonUtils before the listener is
 * called. The holder finds its views once when a row is inflated, so each bind only assigns
 * values.
 */
package com.garbezo.xiaoba.life.earning.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.List;

public class GameListAdapter extends BaseQuickAdapter<TaskAndGameListBean.Games.CreditGameInfo, GameListAdapter.MyViewHolder> {
    private Context mContext;
    private List<TaskAndGameListBean.Games.CreditGameInfo> mList;

    /**
     * Read at click time, so setting it after rows are bound still takes effect; while it is null,
     * clicks do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public GameListAdapter(Context mContext, List<TaskAndGameListBean.Games.CreditGameInfo> list) {
        super(R.layout.earning_item_game, list);
        this.mContext = mContext;
        this.mList = list;
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(MyViewHolder helper, final TaskAndGameListBean.Games.CreditGameInfo item) {
        FrescoUtils.showBasicPic(item.getGame_logo(), helper.iv_icon);
        helper.tv_title.setText(item.getGame_name());
        helper.tv_subtitle.setText(item.getGame_description());

        // A new handler is attached on every bind, so a recycled row always reports the id of the
        // item it shows now rather than the one it showed before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyCommonUtils.isFastDoubleClick(view))
                    return;

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item.getGame_id());
                }
            }
        });
    }

    protected class MyViewHolder extends BaseViewHolder {

        SimpleDraweeView iv_icon;
        TextView tv_title;
        TextView tv_subtitle;
        ImageView tv_to_do;

        public MyViewHolder(View view) {
            super(view);

            iv_icon = (SimpleDraweeView) view.findViewById(R.id.iv_icon);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
            tv_to_do = (ImageView) view.findViewById(R.id.tv_to_do);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String gameId);
    }
}

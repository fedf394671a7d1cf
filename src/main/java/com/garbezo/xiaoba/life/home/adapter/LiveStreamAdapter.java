/*
 * Shows live-stream entries as cards with a cover, host avatar and nickname. It registers two item
 * types, and the base multi-item adapter picks each entry's layout from that entry's item type.
 * Tapping a card puts the stream key, play URL, nickname and avatar into a Bundle and opens the
 * watch screen through a router URI.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.LiveStreamListBean;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

import java.util.List;

public class LiveStreamAdapter extends BaseMultiItemQuickAdapter<LiveStreamListBean.LiveStreamBean, BaseViewHolder> {

    /**
     * Used for image loading and, cast to Activity, for navigation, so callers must pass an
     * Activity.
     */
    private Context activity;
    private List<LiveStreamListBean.LiveStreamBean> data;
    /**
     * 单条直播view
     */
    public static final int VIEW_TYPE1 = 1;
    /**
     * 多条直播view
     */
    public static final int VIEW_TYPE2 = 2;


    public LiveStreamAdapter(Context mContext, List<LiveStreamListBean.LiveStreamBean> data) {
        super(data);
        // Entries of item type 1 or 2 map to these layouts; convert binds the same view ids for
        // both, so both layouts must contain them.
        addItemType(VIEW_TYPE1, R.layout.home_item_live_single);
        addItemType(VIEW_TYPE2, R.layout.home_item_live_multi);
        this.activity = mContext;
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveStreamListBean.LiveStreamBean item) {
        ImageView live_cover = helper.getView(R.id.iv_live_bg);
        CircleImageView civ_live_icon = helper.getView(R.id.iv_user_icon);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        // A border width of 0 dp removes the ring around the avatar.
        civ_live_icon.setBorderWidthDp(0);
        GlideImageUtils.getInstance().showImage(activity, live_cover, item.getCover_image());
        // getUser must be non-null for every entry; it is read here and again on click.
        GlideImageUtils.getInstance().showImage(activity, civ_live_icon, item.getUser().getAvatar());
        tv_user_name.setText(item.getUser().getNickname());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("key", item.getKey());
                bundle.putString("play_url", item.getPlay_url());
                bundle.putString("user_name", item.getUser().getNickname());
                bundle.putString("avatar", item.getUser().getAvatar());
                UIRouterUtils.openRouterUri((Activity) activity, "xblife://live_stream/streaming/watchLiveStream", bundle);

            }
        });
    }
}

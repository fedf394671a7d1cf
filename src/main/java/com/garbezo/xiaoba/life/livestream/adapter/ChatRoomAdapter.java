/*
 * Binds live-room chat messages to rows that show a sender name and the message text.
 * BaseQuickAdapter calls convert for each row being shown, which fills both views from a
 * LiveRoomMode and attaches click listeners that only write the sender's name and user id to the
 * log under the tag "LivePlay".
 */
package com.garbezo.xiaoba.life.livestream.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.livestream.R;
import com.garbezo.xiaoba.life.livestream.mvp.mode.LiveRoomMode;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

/**
 * @desc 直播间聊天消息适配器
 */
public class ChatRoomAdapter extends BaseQuickAdapter<LiveRoomMode, BaseViewHolder> {

    /**
     * Every row inflates the same chat item layout, and the given context is kept in the inherited
     * mContext.
     */
    public ChatRoomAdapter(Context mContext) {
        super(R.layout.live_stream_item_chat_room);
        this.mContext = mContext;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final LiveRoomMode item) {

        // Both listeners are set again on every bind and replace those from the row's previous
        // item, so a recycled view always logs the message it now shows.
        final TextView tvUserName = helper.getView(R.id.tvUserName);
        final TextView tvChatContent = helper.getView(R.id.tvChatContent);

        tvUserName.setText(StringUtils.notNullStr(item.getName()));
        tvChatContent.setText(StringUtils.notNullStr(item.getContent()));


        //用户名控件点击事件
        tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("LivePlay", "用户姓名--》" + item.getName());
                Log.e("LivePlay", "用户姓名--》" + item.getName());
                Log.e("LivePlay", "用户memberId--》" + item.getSenderUserId());
            }
        });

        //消息文本控件点击事件
        tvChatContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("LivePlay", "用户姓名--》" + item.getName());
                Log.e("LivePlay", "用户姓名--》" + item.getName());
                Log.e("LivePlay", "用户memberId--》" + item.getSenderUserId());
            }
        });
    }
}

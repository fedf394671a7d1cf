/*
 * Adds the audience's controls on top of the shared live-room float view: it inflates the audience
 * bottom bar, shows the close button, and handles three extra clicks after the base class has
 * handled its own. The chat bar opens the keyboard input, close hands the exit to the supplied
 * ImagCloseListener, and the shop opens a dialog for this chatroom.
 */
package com.garbezo.xiaoba.life.livestream.mvp.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.livestream.R;
import com.garbezo.xiaoba.life.livestream.dialog.LiveRoomShopDialog;
import com.garbezo.xiaoba.life.livestream.mvp.impl.ImagCloseListener;
import com.garbezo.xiaoba.life.livestream.mvp.mode.JoinLiveRoomType;
import com.garbezo.xiaoba.life.livestream.mvp.mode.UserInfoMode;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

//观众
public class AudienceLiveFloatViewController extends BaseLiveFloatViewController {
    private  LiveRoomShopDialog liveRoomShopDialog;
    private ImagCloseListener imagCloseListener;

    public AudienceLiveFloatViewController(BaseActivity activity, FrameLayout fraLiveFloatContainar, UserInfoMode userInfoMode, String chatroomId,ImagCloseListener listener) {
        super(activity, fraLiveFloatContainar, userInfoMode, chatroomId);
        // bottomView and imgClose are inherited and already usable once the base constructor has
        // returned.
        bottomView.findViewById(R.id.llAudienceBottom).setOnClickListener(this);
        bottomView.findViewById(R.id.ll_shop).setOnClickListener(this);
        imgClose.setVisibility(View.VISIBLE);
        imgClose.setOnClickListener(this::onClick);
        this.imagCloseListener = listener;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.llAudienceBottom) {
            showKeyBoardAndInputView();
        }else if(v.getId() == R.id.imgClose ){
            // Without a listener, only a toast is shown and the room is not left.
            if (imagCloseListener == null) {
                ToastUtils.showToast("closeListener为空喔");
                return;
            }
            imagCloseListener.exitLiveRoom();
        }else if (v.getId() == R.id.ll_shop) {
            // The dialog is built once, on the first shop click, and the same instance is shown
            // again on later clicks.
            if (liveRoomShopDialog == null){
                liveRoomShopDialog = new LiveRoomShopDialog(activity, R.style.DialogThemeFullscreen,JoinLiveRoomType.AUDIENCE.getValue(),chatroomId);
            }
            liveRoomShopDialog.show();
        }
    }

    @Override
    public View addBootmView() {
        return LayoutInflater.from(activity).inflate(R.layout.live_stream_bottom_audience_view, null);
    }

}

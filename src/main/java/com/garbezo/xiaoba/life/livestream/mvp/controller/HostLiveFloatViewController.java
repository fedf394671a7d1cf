/*
 * Drives the host's bottom control bar over the live video. It inflates the host layout into the
 * base controller's bottomView and routes its buttons to a HostOprListener for flipping the
 * camera, setting the beauty level and closing the room. The beauty seek bar stays hidden until
 * its button is tapped, forwards every progress change live, and hands over the final level when
 * hidden again. Closing goes through a confirm dialog whose onConfirm ends in
 * closeRoomNeedCloseTeaching, and the shop dialog is built on first use and kept so that this step
 * can reach it later.
 */
package com.garbezo.xiaoba.life.livestream.mvp.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.livestream.R;
import com.garbezo.xiaoba.life.livestream.dialog.CloseLiveRoomTipsDialog;
import com.garbezo.xiaoba.life.livestream.dialog.LiveRoomShopDialog;
import com.garbezo.xiaoba.life.livestream.mvp.impl.HostOprListener;
import com.garbezo.xiaoba.life.livestream.mvp.mode.JoinLiveRoomType;
import com.garbezo.xiaoba.life.livestream.mvp.mode.UserInfoMode;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

public class HostLiveFloatViewController extends BaseLiveFloatViewController implements CloseLiveRoomTipsDialog.IDialogClickListener {

    /**
     * May be null; each button path checks it and shows a toast instead, except
     * closeRoomNeedCloseTeaching, which calls it without a check.
     */
    private HostOprListener hostOprListener;
    private SeekBar beauty_level_seekBar;
    /**
     * Stays null until the shop button is first tapped.
     */
    private LiveRoomShopDialog liveRoomShopDialog;

    public HostLiveFloatViewController(BaseActivity activity, FrameLayout fraLiveFloatContainar, UserInfoMode userInfoMode, String chatroomId, int progress, HostOprListener hostOprListener) {
        super(activity, fraLiveFloatContainar, userInfoMode, chatroomId);
        this.hostOprListener = hostOprListener;

        bottomView.findViewById(R.id.tvChat).setOnClickListener(this);
        imgClose.setVisibility(View.GONE);
        //直播发起
        bottomView.findViewById(R.id.ll_flip_camera).setOnClickListener(this);
        bottomView.findViewById(R.id.ll_beautify_camera).setOnClickListener(this);
        bottomView.findViewById(R.id.ll_close_room).setOnClickListener(this);
        bottomView.findViewById(R.id.ll_shop).setOnClickListener(this);

        beauty_level_seekBar = (SeekBar) bottomView.findViewById(R.id.beauty_level_seekBar);
        beauty_level_seekBar.setVisibility(View.GONE);
        // The change listener is attached only after this, so setting the starting level does not
        // call onSeekBarProgressChanged.
        beauty_level_seekBar.setProgress(progress);
        beauty_level_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires on every step, whether dragged by the user or set in code, so the host
                // sees the level while sliding.
                if (hostOprListener != null) {
                    hostOprListener.onSeekBarProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own shared views first; the branches below only react to the
        // host ids.
        super.onClick(v);
        if (v.getId() == R.id.tvChat) {
            showKeyBoardAndInputView();
        } else if (v.getId() == R.id.ll_flip_camera) {
            if (hostOprListener != null) {
                hostOprListener.flipCamera();
            } else {
                ToastUtils.showToast("hostOprListener 不可为空喔");
            }

        } else if (v.getId() == R.id.ll_beautify_camera) {
            if (hostOprListener != null) {
                // The button toggles the bar. A tap while it is showing hides it and applies its
                // current level: slid to 60 and then tapped, beauty(60) is called. A tap while it
                // is hidden only shows it.
                if (beauty_level_seekBar.getVisibility() == View.VISIBLE) {
                    beauty_level_seekBar.setVisibility(View.GONE);
                    hostOprListener.beauty(beauty_level_seekBar.getProgress());
                } else {
                    beauty_level_seekBar.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtils.showToast("hostOprListener 不可为空喔");
            }

        } else if (v.getId() == R.id.ll_close_room) {
            // A new dialog is built on each tap; the room only closes through onConfirm.
            CloseLiveRoomTipsDialog closeLiveRoomTipsDialog = new CloseLiveRoomTipsDialog(activity, "取消", "确认", "您正在直播，确认关闭直播吗？");
            closeLiveRoomTipsDialog.setIDialogClickListener(this);
            closeLiveRoomTipsDialog.show();
        } else if (v.getId() == R.id.ll_shop) {
            // Created once and reused, so later taps show the same dialog with the state it
            // already loaded.
            if (liveRoomShopDialog == null) {
                liveRoomShopDialog = new LiveRoomShopDialog(activity, R.style.DialogThemeFullscreen, JoinLiveRoomType.HOST.getValue(), chatroomId);
            }
            liveRoomShopDialog.show();
        }
    }

    /**
     * Supplies the host layout for the base controller's bottom area; it is inflated with no
     * parent, so it is not attached here.
     */
    @Override
    public View addBootmView() {
        return LayoutInflater.from(activity).inflate(R.layout.live_stream_bottom_host_view, null);
    }

    @Override
    public void onConfirm() {
        //关闭房间
        if (hostOprListener != null) {
            // Only reached with a listener present, which closeRoomNeedCloseTeaching needs because
            // it calls the listener unchecked.
            closeRoomNeedCloseTeaching();
        } else {
            ToastUtils.showToast("hostOprListener 不可为空喔");
        }

    }

    @Override
    public void onCancel() {

    }

    public void  closeRoomNeedCloseTeaching(){
        // The shop dialog exists only if the shop button was tapped before; otherwise the room
        // closes without this step.
        if (liveRoomShopDialog !=null){
            liveRoomShopDialog.closeRoomNeedCloseTeaching();
        }
        hostOprListener.closeLiveRoom();
    }
}

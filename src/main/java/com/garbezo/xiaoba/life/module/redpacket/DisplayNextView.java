/*
 * Ends the first half of the red-packet flip. When that rotation finishes, it sets the open-packet
 * image. It then posts a SwapViews onto fl_contain with direction 0 if helper.which is false, or 1
 * otherwise, to run the second half. Finally it asks the helper to consume the packet on the
 * server.
 */
package com.garbezo.xiaoba.life.module.redpacket;

import android.view.animation.Animation;

import com.garbezo.xiaoba.life.R;

/* 动画开始的旋转，会触发此次方法的执行 ，重新设置了动画开始执行的Runnable*/
public class DisplayNextView implements Animation.AnimationListener {

    private static final int IMAGE1 = R.mipmap.icon_open_red_package;

    private String redPackId;
    private RedPacketHelper helper;

    public DisplayNextView(RedPacketHelper helper, String redPackId) {
        this.helper = helper;
        this.redPackId = redPackId;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Both branches set the same image; only the SwapViews direction differs, and SwapViews
        // flips helper.which.
        if (!helper.which) {
            helper.iv_open.setImageResource(IMAGE1);
            helper.fl_contain.post(new SwapViews(helper, 0));
        } else {
            helper.iv_open.setImageResource(IMAGE1);
            helper.fl_contain.post(new SwapViews(helper, 1));
        }

        // The consume request starts while the second half of the flip is still only posted, not
        // finished.
        helper.openRedPacket(redPackId);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

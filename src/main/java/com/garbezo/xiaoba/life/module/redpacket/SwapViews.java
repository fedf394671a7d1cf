/*
 * Runs the second half of the red-packet flip after DisplayNextView posts it. It builds a 500 ms
 * decelerating Rotate3d back to 0 around fl_contain's centre, from 180 when direction is 0 and
 * from -180 otherwise. It also toggles helper.which so the next tap flips the opposite way.
 */
package com.garbezo.xiaoba.life.module.redpacket;

import android.view.animation.DecelerateInterpolator;

/*动画旋转完成将显示的View切换，重新触发动画  ** 动画结束的旋转，会触发此次方法的执行*/
public class SwapViews implements Runnable {

    private final int mdirection;
    private RedPacketHelper helper;

    public SwapViews(RedPacketHelper helper, int direction) {
        this.helper = helper;
        mdirection = direction;
    }

    @Override
    public void run() {
        // The centre is measured when run, after the post, from the current size of fl_contain.
        float centerX = helper.fl_contain.getWidth() / 2.0f;
        float centerY = helper.fl_contain.getHeight() / 2.0f;
        Rotate3d rotation;

        if (mdirection == 0) {//从180度转回0度
            rotation = new Rotate3d(180, 0, centerX, centerY, 0f, false);
            // Direction 0 follows a rotation toward -180, so which becomes true and the next tap
            // turns toward 180.
            helper.which = true;
        } else {
            helper.which = false;
            rotation = new Rotate3d(-180, 0, centerX, centerY, 0f, false);
        }

        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new DecelerateInterpolator());
        helper.fl_contain.startAnimation(rotation);
    }
}

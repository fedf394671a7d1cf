/*
 * Animates an ImageView by showing a sequence of drawable frames in an endless loop. The
 * constructor starts the loop at frame 0. Each step posts a delayed task that sets one frame and
 * then schedules the next frame. `stop()` sets a flag, and the next step then drops the view
 * reference and schedules nothing more.
 */
package com.garbezo.xiaoba.life.helper;

import android.widget.ImageView;

public class LoadingAnimationHelper {
    private int mDuration;
    private int[] mResId;
    private int mLastFrame;
    private ImageView mImageView;
    // 0 means stopped
    private int isDestroy = -1;

    public LoadingAnimationHelper(ImageView imageView, int[] resId, int duration) {
        mImageView = imageView;
        mResId = resId;
        mDuration = duration;
        // With three frames this is 2, so the positions run 0, 1, 2, 0, 1, and so on. An empty
        // array gives -1, and the first posted task then reads `mResId[0]` out of bounds.
        mLastFrame = resId.length - 1;

        initAnimation(0);
    }

    public void stop() {
        isDestroy = 0;
    }

    private void initAnimation(final int position) {
        // A task posted before `stop()` still shows its frame. Only the call it makes afterwards
        // sees the flag and ends the chain.
        if (isDestroy == 0) {
            if (mImageView != null) {
                mImageView = null;
            }
            return;
        }

        if (mImageView != null) {
            // The first frame appears only after one full `mDuration`, not immediately.
            mImageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mImageView.setBackgroundResource(mResId[position]);

                    //此处递归,不一定非得用递归,我这里默认循环放图片
                    initAnimation(position == mLastFrame ? 0 : position + 1);
                }
            }, mDuration);
        }
    }
}

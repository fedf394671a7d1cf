/*
 * An ImageView that draws a CountdownDrawable as a thin bar across the bottom of another view.
 * startCountdown gives the drawable the duration and skip offset and shows the view, setProgress
 * moves it forward, and reset clears it back to zero. setAnchorId must be called while the view's
 * parent is a RelativeLayout, because it uses RelativeLayout layout params.
 */
package com.quatatix.vivask.videoAd;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quatatix.vivacn.common.utils.Dips;
import com.quatatix.vivask.base.views.CountdownDrawable;

/**
 * 跳过视图
 */
public class SkipCountdownView extends ImageView {

    /**
     * 跳过视图的画布
     */
    private CountdownDrawable imageDrawable;

    private final int heightPixels;

    public SkipCountdownView(Context context) {
        super(context);
        imageDrawable = new CountdownDrawable(context);
        setImageDrawable(imageDrawable);
        // The bar is 2dp tall, converted to pixels for this device.
        heightPixels = Dips.dipsToIntPixels(2.0f, context);
    }

    public void reset() {
        // The drawable's own reset may not clear its progress, so progress is set to 0 explicitly
        // afterwards.
        imageDrawable.reset();
        imageDrawable.setProgress(0);
    }

    public void setProgress(final int progress) {
        imageDrawable.setProgress(progress);
    }

    public void startCountdown(final int duration, final int skipOffset) {
        imageDrawable.setDurationAndSkipOffset(duration, skipOffset);
        setVisibility(VISIBLE);
    }

    @Deprecated
    CountdownDrawable getImageViewDrawable() {
        return imageDrawable;
    }

    @Deprecated
    void setImageViewDrawable(final CountdownDrawable imageCountdownDrawable) {
        this.imageDrawable = imageCountdownDrawable;
    }

    public void setAnchorId(final int id) {
        // The bar fills the parent's width and is bottom-aligned with the view whose id is given.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, heightPixels);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, id);
        setLayoutParams(layoutParams);
    }
}

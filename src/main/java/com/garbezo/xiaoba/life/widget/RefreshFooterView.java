/*
 * A load-more footer for SwipeToLoadLayout that follows the drag through its callbacks. As the
 * user pulls, an arrow flips between two rotation animations and the text between its pull and
 * release prompts, depending on whether the drag distance has reached the footer height. It then
 * shows a progress bar while loading and a success icon on completion. The rotated flag records
 * which animation last ran, so an animation starts only when the drag crosses the threshold.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.utils.UIUtils;

/**
 * 自定义SwipeLoadMoreFooterLayout实现类
 */
public class RefreshFooterView extends SwipeLoadMoreFooterLayout {

    private TextView tvLoadMore;
    private ProgressBar progressBar;
    private ImageView ivArrow, ivSuccess;

    private Animation rotateUp;
    private Animation rotateDown;

    /**
     * Threshold compared against the drag distance in onMove.
     */
    private int mFooterHeight = UIUtils.dip2Px(60);

    /**
     * True after the pull-state animation has run; it is reset on completion and reset so the next
     * drag starts from the same state.
     */
    private boolean rotated = false;

    public RefreshFooterView(Context context) {
        this(context, null);
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rotateUp = AnimationUtils.loadAnimation(context, R.anim.refresh_rotate_up);
        rotateDown = AnimationUtils.loadAnimation(context, R.anim.refresh_rotate_down);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivArrow = (ImageView) findViewById(R.id.refresh_footer_arrow);
        tvLoadMore = (TextView) findViewById(R.id.refresh_footer_load_more);
        ivSuccess = (ImageView) findViewById(R.id.refresh_footer_success);
        progressBar = (ProgressBar) findViewById(R.id.refresh_footer_progress);
    }

    @Override
    public void onPrepare() {
        ivSuccess.setVisibility(GONE);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            ivSuccess.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            ivArrow.setVisibility(VISIBLE);
            if (-y >= mFooterHeight) {
                // The first move below the threshold always runs rotateUp because rotated starts
                // false; each later crossing runs the opposite animation once.
                if (rotated) {
                    ivArrow.clearAnimation();
                    ivArrow.startAnimation(rotateDown);
                    rotated = false;
                }
                tvLoadMore.setText("松开加载更多");
            } else {
                if (!rotated) {
                    ivArrow.clearAnimation();
                    ivArrow.startAnimation(rotateUp);
                    rotated = true;
                }
                tvLoadMore.setText("上拉加载更多");
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Stops any arrow rotation before the arrow is hidden, so the arrow does not resume
        // mid-animation on the next drag.
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        tvLoadMore.setText("加载中……");
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        rotated = false;
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        ivSuccess.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }

    @Override
    public void onReset() {
        rotated = false;
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        ivSuccess.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

}

package com.garbezo.xiaoba.life.widget.avatarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * A row of up to three round avatars overlapping by a third of their size, for "who joined".
 * {@link #addData(String)} slides a new avatar in at the end and lets the first one go.
 */
public class DiscussionAvatarView extends ViewGroup {

    private static final int MAX_COUNT = 3;
    private static final long ANIMATION_MILLIS = 400;

    /** Number of leading children that are fading out and about to be removed. */
    private int mFadingCount;

    public DiscussionAvatarView(Context context) {
        super(context);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the first three avatars of urls. */
    public void initDatas(ArrayList<String> urls) {
        removeAllViews();
        mFadingCount = 0;
        if (urls == null) {
            return;
        }
        for (int i = 0; i < urls.size() && i < MAX_COUNT; i++) {
            addView(createAvatar(urls.get(i)));
        }
    }

    /** Adds an avatar at the end, fading in; with the row full, the first one fades out. */
    public void addData(String url) {
        if (getChildCount() - mFadingCount >= MAX_COUNT) {
            final View first = getChildAt(mFadingCount);
            mFadingCount++;
            first.animate().alpha(0f).setDuration(ANIMATION_MILLIS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    if (first.getParent() == DiscussionAvatarView.this) {
                        mFadingCount--;
                        removeView(first);
                    }
                }
            }).start();
        }
        View avatar = createAvatar(url);
        avatar.setAlpha(0f);
        addView(avatar);
        avatar.animate().alpha(1f).setDuration(ANIMATION_MILLIS).start();
    }

    private View createAvatar(String url) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.loadCircleImageView(getContext(), url, imageView, true, Color.WHITE);
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size == 0) {
            size = (int) (24 * getResources().getDisplayMetrics().density);
        }
        int childSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        int count = Math.max(1, Math.min(getChildCount(), MAX_COUNT + 1));
        int width = size + (count - 1) * size * 2 / 3;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            int left = i * size * 2 / 3;
            getChildAt(i).layout(left, 0, left + size, size);
        }
    }
}

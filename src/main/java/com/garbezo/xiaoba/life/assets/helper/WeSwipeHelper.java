/*
 * Serves as a RecyclerView item touch listener. onInterceptTouchEvent picks the row under each
 * down and takes the gesture once it turns horizontal; onTouchEvent then moves that row's swipe
 * view, and settle animates it open or shut on up or cancel. dragHolder, dragging, downX, downY
 * and startTranslation carry one gesture between the two callbacks, and each down starts them
 * afresh. openHolder records the row left open; recoverAll clears it and animates every shifted
 * child back to zero.
 */
package com.garbezo.xiaoba.life.assets.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch handling behind {@link WeSwipe}: a row whose ViewHolder implements
 * {@link SwipeLayoutTypeCallBack} can be dragged to the left by at most its swipe width, which
 * uncovers the view lying under it (e.g. a delete button). On release the row settles open or
 * closed. Only one row is open at a time; touching another row or the open row's on-screen part
 * closes it first.
 */
public class WeSwipeHelper implements RecyclerView.OnItemTouchListener {

    /**
     * Implemented by the ViewHolders of rows that can be swiped.
     */
    public interface SwipeLayoutTypeCallBack {
        /** How far the row may slide, in pixels. */
        float getSwipeWidth();

        /** The view that slides. */
        View needSwipeLayout();

        /** The part of the row that stays on screen. */
        View onScreenView();
    }

    /**
     * Milliseconds for every settle and recover animation.
     */
    private static final long SETTLE_DURATION = 200;

    private final RecyclerView recyclerView;
    /**
     * Pixels a finger must move before a move can become a drag.
     */
    private final int touchSlop;
    /**
     * Release speed, in pixels per second, above which direction rather than distance decides open
     * or closed.
     */
    private final int minFlingVelocity;
    /**
     * Gates only the start of a drag; a down still closes an open row when false.
     */
    private boolean enable = true;

    /** Holder being dragged, or null. */
    private RecyclerView.ViewHolder dragHolder;
    /** Holder left open, or null. */
    private RecyclerView.ViewHolder openHolder;
    private float downX;
    private float downY;
    /**
     * Translation at touch down, so dragging a half-open row continues from where it is.
     */
    private float startTranslation;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    WeSwipeHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        ViewConfiguration configuration = ViewConfiguration.get(recyclerView.getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    void setEnable(boolean enable) {
        this.enable = enable;
        if (!enable) {
            // So no row stays open while swipes are off.
            recoverAll(null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                dragging = false;
                dragHolder = null;
                downX = e.getX();
                downY = e.getY();
                // Drops the last gesture's samples so the release speed reflects this one only.
                obtainVelocityTracker().clear();
                velocityTracker.addMovement(e);
                RecyclerView.ViewHolder holder = findSwipeHolder(e.getX(), e.getY());
                if (openHolder != null && holder != openHolder) {
                    // A touch outside the open row closes it and is consumed.
                    recoverAll(null);
                    return true;
                }
                // A tap on the visible part of the open row closes it too; a touch on its
                // uncovered area, such as a button, falls through to the children and may start a
                // drag.
                if (holder != null && holder == openHolder && isOnScreenViewHit(holder, e)) {
                    recoverAll(null);
                    return true;
                }
                // Only a candidate: returning false lets the children see the down, and a drag
                // starts only once a move passes the slop test.
                if (enable && holder != null) {
                    dragHolder = holder;
                    startTranslation = swipeView(holder).getTranslationX();
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker != null) {
                    velocityTracker.addMovement(e);
                }
                if (dragHolder == null) {
                    return false;
                }
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                // Example: with a slop of 16, dx 20 and dy 5 starts the drag, while dx 20 and dy
                // 30 is left to the list.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    // Keeps ancestors from taking the gesture; returning true routes the rest of
                    // it to onTouchEvent.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragHolder = null;
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // After the gesture is taken, events come here instead of to onInterceptTouchEvent, so the
        // tracker is fed here too.
        if (velocityTracker != null) {
            velocityTracker.addMovement(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging && dragHolder != null) {
                    float width = ((SwipeLayoutTypeCallBack) dragHolder).getSwipeWidth();
                    float translation = startTranslation + e.getX() - downX;
                    // Clamps between -width and 0 so the row moves only left. Example: width 200,
                    // start 0, finger 250 left gives -250, held at -200.
                    translation = Math.max(-width, Math.min(0, translation));
                    swipeView(dragHolder).setTranslationX(translation);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && dragHolder != null) {
                    // A cancel settles by position alone, since speed is read only on an up.
                    settle(dragHolder, e.getActionMasked() == MotionEvent.ACTION_UP);
                }
                dragging = false;
                dragHolder = null;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Slides every row back to closed; callback, when given, runs once they all are.
     */
    void recoverAll(final RecoverCallback callback) {
        // Only current children of the list are checked, and only views with a nonzero translation
        // are collected.
        List<View> open = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof SwipeLayoutTypeCallBack) {
                View view = swipeView(holder);
                if (view != null && view.getTranslationX() != 0) {
                    open.add(view);
                }
            }
        }
        // Cleared before the animations end, so a down during them is not taken as closing an open
        // row.
        openHolder = null;
        if (open.isEmpty()) {
            if (callback != null) {
                callback.recoverEnd();
            }
            return;
        }
        // An array lets the Runnables share a countdown; with three open views recoverEnd runs
        // once, after the third animation ends.
        final int[] left = {open.size()};
        for (View view : open) {
            animateTo(view, 0, new Runnable() {
                @Override
                public void run() {
                    left[0]--;
                    if (left[0] == 0 && callback != null) {
                        callback.recoverEnd();
                    }
                }
            });
        }
    }

    private void settle(RecyclerView.ViewHolder holder, boolean released) {
        View view = swipeView(holder);
        float width = ((SwipeLayoutTypeCallBack) holder).getSwipeWidth();
        float velocity = 0;
        if (released && velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            velocity = velocityTracker.getXVelocity();
        }
        boolean open;
        // Example: width 200, released slowly at -120 opens since 120 exceeds 100, at -80 it
        // closes, and a fast leftward flick opens even from -10.
        if (Math.abs(velocity) > minFlingVelocity) {
            open = velocity < 0;
        } else {
            open = -view.getTranslationX() > width / 2;
        }
        // A zero width never records an open row, even after a leftward flick.
        openHolder = open && width > 0 ? holder : null;
        animateTo(view, open ? -width : 0, null);
    }

    private void animateTo(final View view, float target, final Runnable end) {
        ValueAnimator animator = ValueAnimator.ofFloat(view.getTranslationX(), target);
        animator.setDuration(SETTLE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationX((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also follows a cancel, so the recover countdown still reaches
                // zero then.
                if (end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private RecyclerView.ViewHolder findSwipeHolder(float x, float y) {
        View child = recyclerView.findChildViewUnder(x, y);
        if (child == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        // Rows whose holder lacks the callback give null, so they are never dragged and a down on
        // them closes any open row.
        return holder instanceof SwipeLayoutTypeCallBack ? holder : null;
    }

    private boolean isOnScreenViewHit(RecyclerView.ViewHolder holder, MotionEvent e) {
        View onScreen = ((SwipeLayoutTypeCallBack) holder).onScreenView();
        if (onScreen == null) {
            return false;
        }
        int[] rvLocation = new int[2];
        int[] location = new int[2];
        recyclerView.getLocationOnScreen(rvLocation);
        onScreen.getLocationOnScreen(location);
        // The event is in list coordinates, so the list's screen position is added. Example: list
        // at screen (0, 300), touch at (50, 40) tests screen point (50, 340).
        float x = e.getX() + rvLocation[0];
        float y = e.getY() + rvLocation[1];
        return x >= location[0] && x < location[0] + onScreen.getWidth()
                && y >= location[1] && y < location[1] + onScreen.getHeight();
    }

    private static View swipeView(RecyclerView.ViewHolder holder) {
        return ((SwipeLayoutTypeCallBack) holder).needSwipeLayout();
    }

    private VelocityTracker obtainVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        return velocityTracker;
    }
}

/*
 * Draws a vertical strip of the strings given to setData, splitting the view's height evenly among
 * them, and maps each touch back to an entry by the same split. Down and move events that reach a
 * new in-range entry call the listener with that entry's text, show a centered popup with it,
 * store the index in choose so onDraw paints it white, and redraw. Up or cancel clears the choice
 * and schedules the popup to close 800 ms later; a fresh touch before then cancels that pending
 * close. The popup and its TextView are built on first use and then reused.
 */
package com.garbezo.xiaoba.life.widget.pinnedlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

/**
 * 右侧字母条
 */
public class BladeView extends View {
    private OnItemClickListener mOnItemClickListener;
    private TextView mPopupText;
    private PopupWindow mPopupWindow;
    private List<String> mData;
    /**
     * Index of the highlighted entry, or -1 when none; reset on every up or cancel.
     */
    int choose = -1;
    Paint paint = new Paint();
    boolean showBkg = false;
    /**
     * Overwritten for each entry in onDraw, so after a draw it holds the baseline of the last
     * entry.
     */
    private float yPos;
    private Handler handler = new Handler();

    /**
     * Posted with a delay by dismissPopup and removed at the start of showPopup, so touching again
     * within the delay keeps the popup open.
     */
    Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPopupWindow != null)
                mPopupWindow.dismiss();
        }
    };

    public BladeView(Context context) {
        super(context);
    }

    public BladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BladeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The list is kept as given and no redraw is requested here; it is read on every draw and
     * touch.
     */
    public void setData(List<String> data) {
        mData = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBkg) {
            canvas.drawColor(Color.parseColor("#00000000"));
        }
        int height = getHeight();
        int width = getWidth();
        if (mData == null || mData.isEmpty())
            return;
        // Integer division: a height of 520 with 26 entries gives rows of 20 px, and any remainder
        // is left empty at the bottom.
        int singleHeight = height / mData.size();// 获取每一个字母的高度
        for (int i = 0; i < mData.size(); i++) {
            // The paint is reset after each entry, so every setting is applied again on each pass.
            paint.setColor(Color.parseColor("#999FA7"));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setTextSize(32);
            paint.setAntiAlias(true);
            if (i == choose) {
                paint.setColor(Color.parseColor("#FFFFFF"));
            }
            float xPos = width / 2 - paint.measureText(mData.get(i)) / 2;
            // Baseline sits at the bottom of row i: with 20 px rows, entry 0 is drawn at y 20 and
            // entry 1 at y 40.
            yPos = singleHeight * i + singleHeight;// 距离容器顶部距离
            canvas.drawText(mData.get(i), xPos, yPos, paint);
            paint.reset();

        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches are handled here and true is always returned, so this view takes the whole
        // gesture even when it has no data.
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        if (mData == null)
            return true;
        // Example: y 130 in a 520 px view with 26 entries gives 130 / 520 * 26 = 6.5, truncated to
        // 6. Truncation toward zero maps a point slightly above the top to 0; indices outside
        // 0..size-1 are skipped below.
        final int c = (int) (y / getHeight() * mData.size());// 把点击区域的y坐标根据获取的字母条目长度转换其对应的索引角标，也就是点击区域y对应的索引
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showBkg = true;
                // Comparing with oldChoose keeps the listener from firing again while the finger
                // stays in the same row.
                if (oldChoose != c && c >= 0 && c < mData.size()) {
                    performItemClicked(c);
                    choose = c;
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (oldChoose != c && c >= 0 && c < mData.size()) {
                    performItemClicked(c);
                    choose = c;
                    invalidate();
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showBkg = false;
                choose = -1;
                dismissPopup();
                invalidate();
                break;
        }
        return true;

    }

    /**
     * 显示PopupWindow
     *
     * @param c
     */
    private void showPopup(int c) {
        // Cancels a close still pending from the previous gesture so it cannot hide the popup
        // during this one.
        handler.removeCallbacks(dismissRunnable);
        if (mPopupWindow == null) {
            mPopupText = new TextView(getContext());
            mPopupText.setBackgroundResource(R.drawable.common_popu_c0c8d2_filled_bg_circle);
            mPopupText.setTextColor(Color.parseColor("#ffffff"));
            mPopupText.setTextSize(42);
            StringUtils.setTextStyle(mPopupText, true);
            mPopupText.setGravity(Gravity.CENTER);
            mPopupWindow = new PopupWindow(mPopupText, 168, 168);
        }

        String text = mData.get(c);
        mPopupText.setText(text);
        // When already visible, only the text changes; otherwise the popup is shown at the center
        // of the root view.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.update();
        } else {
            mPopupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 隐藏PopupWindow
     */
    private void dismissPopup() {
        handler.postDelayed(dismissRunnable, 800);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public interface OnItemClickListener {
        void onItemClick(String position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The listener receives the entry's text, not its index, and the popup is shown only when a
     * listener is set.
     */
    private void performItemClicked(int position) {
        if (mOnItemClickListener != null) {
            String text = mData.get(position);
            mOnItemClickListener.onItemClick(text);
            showPopup(position);
        }
    }
}

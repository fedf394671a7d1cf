/*
 * TextSwitcher that shows one string at a time from a list, advancing on a Handler loop.
 * setText(size, padding, color) stores the styling, setAnimTime installs this view as its own
 * factory and sets slide animations, and setTextStillTime creates the ScrollHandler that start,
 * stop and destroy post to or clear. Set the styling before setAnimTime, because installing the
 * factory builds the text views at once. Each tick with a non-empty list increments currentId and
 * shows the entry at currentId modulo the list size, and a click reports that same entry.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播文本
 */

public class NoticeSwitcherView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;

    private Context mContext;
    /**
     * 文本大小
     */
    private float mTextSize = 16;
    /**
     * 文本默认padding
     */
    private int mPadding = 5;
    /**
     * 文本默认颜色
     */
    private int textColor = Color.BLACK;

    /**
     * 当前位置
     */
    private int currentId = -1;

    /**
     * Null until setTextStillTime runs; until then startAutoScroll, stopAutoScroll and
     * destroyAutoScroll do nothing.
     */
    private Handler handler;

    private ArrayList<String> textList;

    public NoticeSwitcherView(Context context) {
        this(context, null);
        mContext = context;
    }

    public NoticeSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        textList = new ArrayList<>();
    }

    /**
     * 文本属性初始化
     */
    public void setText(final float size, final int padding, final int color) {
        // Only views made by makeView after this call use these values, so call it before
        // setAnimTime.
        mTextSize = size;
        mPadding = padding;
        textColor = color;
    }

    /**
     * 文本切换动画时间
     */
    public void setAnimTime(final long outDuration) {
        try {
            // ViewSwitcher accepts only two children, so installing the factory a second time
            // throws IllegalStateException; catching it lets a later call still replace the
            // animations.
            setFactory(this);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // The duration also serves as the slide distance in pixels: 500 gives a 500 ms slide in
        // from 500 px below and out to 500 px above.
        Animation in = new TranslateAnimation(0, 0, outDuration, 0);
        in.setDuration(outDuration);
        in.setInterpolator(new AccelerateInterpolator());
        Animation out = new TranslateAnimation(0, 0, 0, -outDuration);
        out.setDuration(outDuration);
        out.setInterpolator(new AccelerateInterpolator());
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 每个公告停留时长
     */
    public void setTextStillTime(final long textStillTime) {
        // ScrollHandler keeps a strong reference to this view, plus the still time in milliseconds
        // that it waits between ticks.
        handler = new ScrollHandler(this,textStillTime);
    }

    /**
     * 传入集合
     */
    public void setTextList(final List<String> titles) {
        textList.clear();
        textList.addAll(titles);
        // Resetting to -1 makes the next tick show index 0.
        currentId = -1;
    }

    /**
     * 开始轮播
     */
    public void startAutoScroll() {
        if (handler != null) {
            // Removing any pending tick first keeps repeated starts from running two loops at
            // once.
            handler.removeMessages(FLAG_START_AUTO_SCROLL);
            handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
        }
    }

    /**
     * 停止轮播
     */
    public void stopAutoScroll() {
        if (handler != null) {
            handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
        }
    }

    public void destroyAutoScroll() {
        if (handler != null) {
            // A null token removes every pending message and callback, both ticks and stop
            // requests.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public View makeView() {
        TextView t = new TextView(mContext);
        // Each entry shows as a single line; a click calls performSwitch to report the current
        // entry.
        t.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        t.setTextSize(mTextSize);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                performSwitch();
            }
        });
        return t;
    }

    static class ScrollHandler extends Handler {

        private NoticeSwitcherView view;
        private long time;

        ScrollHandler(NoticeSwitcherView view,long time) {
            this.view = view;
            this.time = time;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case FLAG_START_AUTO_SCROLL:
                    if (view.textList.size() > 0) {
                        // With three entries, currentId runs 0, 1, 2, 3 and shows entries 0, 1, 2,
                        // 0.
                        view.currentId++;
                        view.setText(view.textList.get(view.currentId % view.textList.size()));
                    }
                    // This reschedules the loop even while the list is empty.
                    sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, time);
                    break;
                case FLAG_STOP_AUTO_SCROLL:
                    removeMessages(FLAG_START_AUTO_SCROLL);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 点击当前文本
     */
    public void performSwitch() {
        // A currentId of -1 means nothing has been shown since the last setTextList, so clicks are
        // ignored.
        if (itemClickListener != null && textList.size() > 0 && currentId != -1) {
            int position = currentId % textList.size();
            itemClickListener.onItemClick(position, textList.get(position));
        }
    }


    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, String text);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 获取当前公告位置
     */
    public int getPosition() {
        // Returns -1 before the first tick. With an empty list currentId stays -1 and is returned.
        if (textList.size() == 0) {
            return currentId;
        }
        return currentId % textList.size();
    }

}

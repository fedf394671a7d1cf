/*
 * Shows a burst of coin icons rising from the bottom of this layout, plays a matching sound, and
 * can pulse a separate arrow view. addGoldIcon picks a sound and a coin count from the type, adds
 * hidden ImageViews, and starts a main-thread Handler tick every 230 ms. Each tick reveals and
 * animates one, two or three coins, depending on the type, until all are shown. arrowAnimal drives
 * a five-pulse arrow animation through the same Handler using a second message code. The tick
 * counters and type are fields shared between the public calls and the Handler, and destroyView
 * releases the player and drops pending ticks.
 */
package com.garbezo.xiaoba.life.mine.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garbezo.xiaoba.life.mine.R;

import java.util.ArrayList;
import java.util.List;

public class GoldMovingView extends RelativeLayout {
    /**
     * Holds only the coins from the latest addGoldIcon call; ticks take them from the last entry
     * backwards.
     */
    private List<ImageView> goldList = new ArrayList<>();  //金币列表

    /**
     * Set to null by destroyView; the coin-building loops check it and stop once the view has been
     * torn down.
     */
    private Context mContext;

    /**
     * Created on first use and reused by later calls, so each new sound must start with reset().
     */
    private MediaPlayer mediaPlayer;

    /**
     * Runs on the main looper so view visibility and animators are touched on the UI thread;
     * message 0 drives coin ticks and message 1 drives arrow pulses.
     */
    @SuppressLint("HandlerLeak")
    private Handler updateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // index counts coins already revealed, so the chain of ticks ends on the first
                // tick after the last group has been shown.
                if (index < goldList.size()) {
                    startGoldAnimal(animType);
                    // Each tick schedules the next one, so coin groups launch 230 ms apart,
                    // matching the 230 ms pop-in of each coin.
                    updateHandler.sendEmptyMessageDelayed(0, 230);
                } else {
                    updateHandler.removeMessages(0);
                }
            } else if (msg.what == 1) {
                // Allows five pulses, for arrowIndex 0 through 4, then stops re-posting.
                if (arrowIndex < 5) {
                    animatorArrow(ivArrow);
                    updateHandler.sendEmptyMessageDelayed(1, 230);
                    arrowIndex++;
                } else {
                    updateHandler.removeMessages(1);
                }
            }


        }
    };
    /**
     * Number of coins already revealed in the current burst; it is advanced by startGoldAnimal and
     * read by the Handler.
     */
    private int index;
    /**
     * Type of the current burst, saved so each Handler tick knows how many coins to reveal.
     */
    private int animType;
    /**
     * Target of the arrow pulse, set by arrowAnimal and read on each message-1 tick.
     */
    private View ivArrow;
    private int arrowIndex;

    public GoldMovingView(Context context) {
        this(context, null);
    }

    public GoldMovingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldMovingView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GoldMovingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
    }

    /**
     * 添加金币动画
     * 1、签到
     * 2、首次答题
     * 3、开通城市合伙人
     *
     * @param type 开金币类型
     */
    public void addGoldIcon(final int type) {

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset() returns the player to its idle state, which setDataSource requires on a reused
        // player.
        mediaPlayer.reset();
        try {
            AssetFileDescriptor fd = null;
            // Type 1, 2 or 3 selects the asset; with any other type fd stays null, setDataSource
            // throws, and the catch below absorbs it.
            if (type == 1) {
                fd = mContext.getAssets().openFd("sounds/gold_normal.mp3");
            } else if (type == 2) {
                fd = mContext.getAssets().openFd("sounds/gold_vip.mp3");
            } else if (type == 3) {
                fd = mContext.getAssets().openFd("sounds/gold_city.mp3");
            }
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mediaPlayer.prepareAsync();
            // Playback is started from the prepared callback, because prepareAsync returns before
            // the source is ready.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (Exception e) {
            // A failed sound is only logged, and the coin setup below still runs.
            e.printStackTrace();
        }
        // Resets the shared burst state before new coins are added, so the next ticks start from
        // the end of the fresh list.
        animType = type;
        goldList.clear();
        index = 0;
        // One params object is shared by every coin, so all coins sit stacked at the bottom
        // centre; their visible motion comes only from the translation animators.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, 1); // 特别为 底部金币添加的 居中显示
        layoutParams.addRule(CENTER_HORIZONTAL, 1); // 特别为 底部金币添加的 居中显示

        // Coin counts are 5, 10 and 15, revealed 1, 2 and 3 per tick, so every type finishes in
        // five ticks: at 230, 460, 690, 920 and 1150 ms, with the stop check at 1380 ms.
        if (type == 1) {
            for (int i = 0; i < 5; i++) {
                // destroyView nulls mContext, so this ends the loop instead of creating views for
                // a torn-down widget.
                if (mContext == null) {
                    return;
                }
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.mipmap.mine_icon_gold);
                // Hidden until its tick, so the coin does not appear before its pop-in animation
                // starts.
                imageView.setVisibility(GONE);
                goldList.add(imageView);
                addView(imageView, layoutParams);
            }
            updateHandler.sendEmptyMessageDelayed(0, 230);
        } else if (type == 2) {
            for (int i = 0; i < 10; i++) {
                if (mContext == null) {
                    return;
                }
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.mipmap.mine_icon_gold);
                imageView.setVisibility(GONE);
                goldList.add(imageView);
                addView(imageView, layoutParams);
            }
            updateHandler.sendEmptyMessageDelayed(0, 230);
        } else if (type == 3) {
            for (int i = 0; i < 15; i++) {
                if (mContext == null) {
                    return;
                }
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.mipmap.mine_icon_gold);
                imageView.setVisibility(GONE);
                goldList.add(imageView);
                addView(imageView, layoutParams);
            }
            updateHandler.sendEmptyMessageDelayed(0, 230);
        }

    }

    /**
     * 箭头动画
     */
    public void arrowAnimal(View view) {
        ivArrow = view;
        arrowIndex = 0;
        // The first pulse waits 230 * 2 + 120 = 580 ms, which lines it up after the third coin
        // tick at 690 ms minus one tick; later pulses follow every 230 ms.
        updateHandler.sendEmptyMessageDelayed(1, 230 * 2 + 120);
    }


    /**
     * 执行动画
     *
     * @param type
     */
    private void startGoldAnimal(int type) {
        if (type == 1) {
            if (index < goldList.size()) {
                // Counts back from the end, e.g. type 1 with 5 coins: index 0 shows entry 4, then
                // 3, 2, 1 and 0.
                ImageView imageView = goldList.get(goldList.size() - 1 - index);
                imageView.setVisibility(VISIBLE);
                animatorStyleOne(imageView);
                index += 1;
            }
        } else if (type == 2) {
            if (index < goldList.size()) {
                ImageView imageView1 = goldList.get(goldList.size() - 1 - index);
                // Type 2 takes a pair per tick. For example, with 10 coins and index 0, it takes
                // entries 9 and 8, and index becomes 2. Because 10 is even, the last tick takes
                // entries 1 and 0.
                ImageView imageView2 = goldList.get(goldList.size() - 1 - (index + 1));
                imageView1.setVisibility(VISIBLE);
                imageView2.setVisibility(VISIBLE);
                List<ImageView> list = new ArrayList<>();
                list.add(imageView1);
                list.add(imageView2);
                animatorStyleTwo(list);
                index += 2;
            }
        } else if (type == 3) {
            if (index < goldList.size()) {
                ImageView imageView1 = goldList.get(goldList.size() - 1 - index);
                ImageView imageView2 = goldList.get(goldList.size() - 1 - (index + 1));
                // Type 3 takes three per tick. For example, with 15 coins and index 0, it takes
                // entries 14, 13 and 12, and index becomes 3.
                ImageView imageView3 = goldList.get(goldList.size() - 1 - (index + 2));
                imageView1.setVisibility(VISIBLE);
                imageView2.setVisibility(VISIBLE);
                imageView3.setVisibility(VISIBLE);
                List<ImageView> list = new ArrayList<>();
                list.add(imageView1);
                list.add(imageView2);
                list.add(imageView3);
                animatorStyleThree(list);
                index += 3;
            }
        }
    }

    /**
     * 弹出动画
     *
     * @param imageView
     */
    private void animatorStyleOne(ImageView imageView) {
        if (imageView == null) {
            return;
        }

        // The coin grows from nothing to full size in 230 ms while rising for 680 ms.
        ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(imageView, "scaleX", 0, 1);
        animatorX1.setDuration(230);
        ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(imageView, "scaleY", 0, 1);
        animatorY1.setDuration(230);

        // Moves 240 pixels upward from the coin's laid-out position at the bottom of this layout.
        ObjectAnimator transYAni = ObjectAnimator.ofFloat(imageView, "translationY", 0, -240);
        transYAni.setDuration(680);

        ObjectAnimator animatorX2 = ObjectAnimator.ofFloat(imageView, "scaleX", 1, 0);
        animatorX2.setDuration(450);
        ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(imageView, "scaleY", 1, 0);
        animatorY2.setDuration(450);

        AnimatorSet animatorSet = new AnimatorSet();
        // Each before() is relative to the play() anchor, so the 450 ms shrink starts when the 230
        // ms pop-in ends. It therefore finishes at 230 + 450 = 680 ms, exactly when the rise ends.
        animatorSet.play(animatorX1)
                .with(animatorY1)
                .with(transYAni)
                .before(animatorX2)
                .before(animatorY2);
        animatorSet.start();
    }

    private void animatorStyleTwo(List<ImageView> imageViews) {
        // Needs both coins of the pair; a list with fewer entries animates nothing.
        if (imageViews == null || imageViews.size() <= 1) {
            return;
        }

        ImageView imageView1 = imageViews.get(0);
        ImageView imageView2 = imageViews.get(1);

        //动画1
        ObjectAnimator imageView1_ani_X1 = ObjectAnimator.ofFloat(imageView1, "scaleX", 0, 1);
        imageView1_ani_X1.setDuration(230);
        ObjectAnimator imageView1_ani_Y1 = ObjectAnimator.ofFloat(imageView1, "scaleY", 0, 1);
        imageView1_ani_Y1.setDuration(230);
        ObjectAnimator imageView1_ani_tran_Y = ObjectAnimator.ofFloat(imageView1, "translationY", 0, -240);
        imageView1_ani_tran_Y.setDuration(680);
        // Keyframes 0, 80, 0 make the first coin bow 80 pixels right and return to centre over the
        // same 680 ms as the rise.
        ObjectAnimator imageView1_ani_tran_X = ObjectAnimator.ofFloat(imageView1, "translationX", 0, 80, 0);
        imageView1_ani_tran_X.setDuration(680);
        imageView1_ani_tran_X.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator imageView1_ani_X2 = ObjectAnimator.ofFloat(imageView1, "scaleX", 1, 0);
        imageView1_ani_X2.setDuration(450);
        ObjectAnimator imageView1_ani_Y2 = ObjectAnimator.ofFloat(imageView1, "scaleY", 1, 0);
        imageView1_ani_Y2.setDuration(450);
        //动画2
        ObjectAnimator imageView2_ani_X1 = ObjectAnimator.ofFloat(imageView2, "scaleX", 0, 1);
        imageView2_ani_X1.setDuration(230);
        ObjectAnimator imageView2_ani_Y1 = ObjectAnimator.ofFloat(imageView2, "scaleY", 0, 1);
        imageView2_ani_Y1.setDuration(230);
        ObjectAnimator imageView2_ani_tran_Y = ObjectAnimator.ofFloat(imageView2, "translationY", 0, -240);
        imageView2_ani_tran_Y.setDuration(680);
        // The mirror of the first coin's drift, so the pair splits left and right as they rise.
        ObjectAnimator imageView2_ani_tran_X = ObjectAnimator.ofFloat(imageView2, "translationX", 0, -80, 0);
        imageView2_ani_tran_X.setDuration(680);
        imageView2_ani_tran_X.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator imageView2_ani_X2 = ObjectAnimator.ofFloat(imageView2, "scaleX", 1, 0);
        imageView2_ani_X2.setDuration(450);
        ObjectAnimator imageView2_ani_Y2 = ObjectAnimator.ofFloat(imageView2, "scaleY", 1, 0);
        imageView2_ani_Y2.setDuration(450);


        AnimatorSet animatorSet1 = new AnimatorSet();
        AnimatorSet animatorSet2 = new AnimatorSet();

        //设置动画时间 插值器
        animatorSet1.play(imageView1_ani_X1)
                .with(imageView1_ani_Y1)
                .with(imageView1_ani_tran_Y)
                .with(imageView1_ani_tran_X)
                .before(imageView1_ani_X2)
                .before(imageView1_ani_Y2);

        // Both sets start in the same frame, so the pair moves in step.
        animatorSet1.start();
        animatorSet2.play(imageView2_ani_X1)
                .with(imageView2_ani_Y1)
                .with(imageView2_ani_tran_Y)
                .with(imageView2_ani_tran_X)
                .before(imageView2_ani_X2)
                .before(imageView2_ani_Y2);

        animatorSet2.start();
    }

    private void animatorStyleThree(List<ImageView> imageViews) {
        // Needs all three coins; a shorter list animates nothing.
        if (imageViews == null || imageViews.size() <= 2) {
            return;
        }

        ImageView imageView1 = imageViews.get(0);
        ImageView imageView2 = imageViews.get(1);
        ImageView imageView3 = imageViews.get(2);

        //动画1
        ObjectAnimator imageView1_ani_X1 = ObjectAnimator.ofFloat(imageView1, "scaleX", 0, 1);
        imageView1_ani_X1.setDuration(230);
        ObjectAnimator imageView1_ani_Y1 = ObjectAnimator.ofFloat(imageView1, "scaleY", 0, 1);
        imageView1_ani_Y1.setDuration(230);
        ObjectAnimator imageView1_ani_tran_Y = ObjectAnimator.ofFloat(imageView1, "translationY", 0, -240);
        imageView1_ani_tran_Y.setDuration(680);
        ObjectAnimator imageView1_ani_tran_X = ObjectAnimator.ofFloat(imageView1, "translationX", 0, 80, 0);
        imageView1_ani_tran_X.setDuration(680);
        imageView1_ani_tran_X.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator imageView1_ani_X2 = ObjectAnimator.ofFloat(imageView1, "scaleX", 1, 0);
        imageView1_ani_X2.setDuration(450);
        ObjectAnimator imageView1_ani_Y2 = ObjectAnimator.ofFloat(imageView1, "scaleY", 1, 0);
        imageView1_ani_Y2.setDuration(450);
        //动画2
        ObjectAnimator imageView2_ani_X1 = ObjectAnimator.ofFloat(imageView2, "scaleX", 0, 1);
        imageView2_ani_X1.setDuration(230);
        ObjectAnimator imageView2_ani_Y1 = ObjectAnimator.ofFloat(imageView2, "scaleY", 0, 1);
        imageView2_ani_Y1.setDuration(230);
        ObjectAnimator imageView2_ani_tran_Y = ObjectAnimator.ofFloat(imageView2, "translationY", 0, -240);
        imageView2_ani_tran_Y.setDuration(680);
        ObjectAnimator imageView2_ani_tran_X = ObjectAnimator.ofFloat(imageView2, "translationX", 0, -80, 0);
        imageView2_ani_tran_X.setDuration(680);
        imageView2_ani_tran_X.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator imageView2_ani_X2 = ObjectAnimator.ofFloat(imageView2, "scaleX", 1, 0);
        imageView2_ani_X2.setDuration(450);
        ObjectAnimator imageView2_ani_Y2 = ObjectAnimator.ofFloat(imageView2, "scaleY", 1, 0);
        imageView2_ani_Y2.setDuration(450);
        //动画3
        ObjectAnimator imageView3_ani_X1 = ObjectAnimator.ofFloat(imageView3, "scaleX", 0, 1);
        imageView3_ani_X1.setDuration(230);
        ObjectAnimator imageView3_ani_Y1 = ObjectAnimator.ofFloat(imageView3, "scaleY", 0, 1);
        imageView3_ani_Y1.setDuration(230);
        // The third coin has no sideways drift, so it rises straight up between the left and right
        // coins.
        ObjectAnimator imageView3_ani_tran_Y = ObjectAnimator.ofFloat(imageView3, "translationY", 0, -240);
        imageView3_ani_tran_Y.setDuration(680);

        ObjectAnimator imageView3_ani_X2 = ObjectAnimator.ofFloat(imageView3, "scaleX", 1, 0);
        imageView3_ani_X2.setDuration(450);
        ObjectAnimator imageView3_ani_Y2 = ObjectAnimator.ofFloat(imageView3, "scaleY", 1, 0);
        imageView3_ani_Y2.setDuration(450);


        AnimatorSet animatorSet1 = new AnimatorSet();
        AnimatorSet animatorSet2 = new AnimatorSet();
        AnimatorSet animatorSet3 = new AnimatorSet();

        //设置动画时间 插值器
        animatorSet1.play(imageView1_ani_X1)
                .with(imageView1_ani_Y1)
                .with(imageView1_ani_tran_Y)
                .with(imageView1_ani_tran_X)
                .before(imageView1_ani_X2)
                .before(imageView1_ani_Y2);
        animatorSet1.start();

        animatorSet2.play(imageView2_ani_X1)
                .with(imageView2_ani_Y1)
                .with(imageView2_ani_tran_Y)
                .with(imageView2_ani_tran_X)
                .before(imageView2_ani_X2)
                .before(imageView2_ani_Y2);

        animatorSet2.start();

        animatorSet3.play(imageView3_ani_X1)
                .with(imageView3_ani_Y1)
                .with(imageView3_ani_tran_Y)
                .before(imageView3_ani_X2)
                .before(imageView3_ani_Y2);
        animatorSet3.start();

    }


    /**
     * 箭头放大 动画
     */
    private void animatorArrow(View view) {

        if (view == null) {
            return;
        }

        //动画1
        ObjectAnimator arrow_ani_X1 = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.15f);
        arrow_ani_X1.setDuration(100);
        ObjectAnimator arrow_ani_Y1 = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.15f);
        arrow_ani_Y1.setDuration(100);

        ObjectAnimator arrow_ani_X2 = ObjectAnimator.ofFloat(view, "scaleX", 1.15f, 1.0f);
        arrow_ani_X2.setDuration(100);
        ObjectAnimator arrow_ani_Y2 = ObjectAnimator.ofFloat(view, "scaleY", 1.15f, 1.0f);
        arrow_ani_Y2.setDuration(100);


        AnimatorSet animatorSet = new AnimatorSet();

        //设置动画时间 插值器
        animatorSet.play(arrow_ani_X1)
                .with(arrow_ani_Y1)
                .before(arrow_ani_X2)
                .before(arrow_ani_Y2);
        animatorSet.start();

    }


    /**
     * Call at teardown: releases the native player, nulls the context so coin loops stop early,
     * and removes every pending coin and arrow message so no tick fires afterwards.
     */
    public void destroyView() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mContext = null;
        if (updateHandler != null) {
            updateHandler.removeCallbacksAndMessages(null);
        }
    }
}

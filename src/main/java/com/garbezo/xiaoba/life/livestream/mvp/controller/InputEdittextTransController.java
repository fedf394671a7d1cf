/*
 * Moves the chat input bar and the video-side layout up above the soft keyboard and puts them back
 * when the keyboard hides. init must run first: it stores the views and creates the
 * KeyboardHeightProvider that reports keyboard heights to the two callbacks here. On show,
 * positions are computed from the parent's height and the views' current tops. On hide, a
 * raise-view event is posted at once and both translations are cleared after 200 ms.
 */
package com.garbezo.xiaoba.life.livestream.mvp.controller;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.livestream.mvp.impl.KeyboardHeightListener;
import com.garbezo.xiaoba.life.livestream.utils.KeyboardHeightProvider;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

import org.github.jimu.msg.EventManager;

/**
 * 输入框 推动布局
 */
public class InputEdittextTransController implements KeyboardHeightListener {
    private View parentView;
    private LinearLayout llInputCoiner;
    private BaseActivity activity;
    private ConstraintLayout view_constraintLayout;
    private KeyboardHeightProvider keyboardHeightProvider;
    public void init(BaseActivity activity, View parentView, LinearLayout llInputCoiner, ConstraintLayout view_constraintLayout) {
        this.parentView = parentView;
        this.llInputCoiner = llInputCoiner;
        this.activity = activity;
        this.view_constraintLayout = view_constraintLayout;
        // Registers this object as the receiver of keyboard show and hide heights.
        keyboardHeightProvider = new KeyboardHeightProvider(activity, parentView, this);
    }

    /**
     * 显示键盘
     */
    @Override
    public void onKeyboardHeightShow(int keyboardHeight) {
        Log.e("tag", "显示键盘--->" + keyboardHeight);
        // Postpones the positioning to a later message on the view's queue instead of running it
        // inside the callback.
        parentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("tag", "llInputCoiner.getHeight()--->" + llInputCoiner.getHeight());
                showKeyBoardAndView(keyboardHeight);
            }
        }, 1);

    }

    /**
     * 显示 键盘监听,让   输入框和  推动视频页布局一起显示
     */
    private void showKeyBoardAndView(int keyboardHeight) {
        // The Y in parent coordinates where the input bar's top must sit so its bottom meets the
        // keyboard's top.
        int targetY = parentView.getHeight() - keyboardHeight - llInputCoiner.getHeight();
        Log.e("tag", "llInputCoiner.getHeight()--->" + llInputCoiner.getHeight());
        // Example: parent 2000 px, keyboard 800, bar 100 tall with top at 1900 gives targetY 1100
        // and a translation of -800.
        float targetTransitionY = targetY - llInputCoiner.getTop();
        llInputCoiner.setTranslationY(targetTransitionY);


        int layoutTargetY = parentView.getHeight() - keyboardHeight - view_constraintLayout.getHeight();

        Log.e("tag", "parentView.getHeight()--->" + parentView.getHeight());
        Log.e("tag", "view_constraintLayout.getHeight()--->" + view_constraintLayout.getHeight());

        // Places the layout's bottom 20 dp plus the bar's height above the keyboard so it stays
        // clear of the input bar. With parent 2000, keyboard 800, layout 600 tall at top 1200, 20
        // dp = 60 px and bar 100, the translation is -760.
        float layoutTargetTransitionY = layoutTargetY - view_constraintLayout.getTop() - AppUiUtils.dip2Px(activity, 20) - llInputCoiner.getHeight();

        view_constraintLayout.setTranslationY(layoutTargetTransitionY);
        //输入框最后显示出来
        llInputCoiner.setVisibility(View.VISIBLE);
    }


    /**
     * 隐藏键盘
     */
    @Override
    public void onKeyboardHeightHide(int keyboardHeight) {
        EventManager.getInstance().postEvent(new CommonEvent(EventType.SHOW_RAISE_VIEW));
        Log.e("tag", "隐藏键盘--->" + keyboardHeight);
        // The reset waits 200 ms after the event is posted; INVISIBLE keeps the bar's space in the
        // layout.
        parentView.postDelayed(() -> {
            llInputCoiner.setTranslationY(0);
            view_constraintLayout.setTranslationY(0);
            //输入框最后隐藏
            llInputCoiner.setVisibility(View.INVISIBLE);
            Log.e("tag", "隐藏键盘完毕");
        }, 200);
    }


}

/*
 * Works like MultipleStateLayout, switching a loading, success or failure view inside a
 * FrameLayout with one cached view per state, but every constructor also applies AutoSize's
 * width-based density for a 375dp design to the hosting activity. Its own static Config points at
 * the 375 variants of the loading and failure layouts. The success view is registered by wrap or
 * onFinishInflate, the other two are inflated on first show and reused, and showView hides all
 * cached views before revealing the one asked for so the show methods can fill text, icon and
 * button.
 */
package com.garbezo.xiaoba.life.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.LoadingHelper;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import me.jessyan.autosize.AutoSize;

/**
 * 多状态布局（加载中、成功、失败），按375dp设计宽度适配
 */
public class MultipleStateLayout375 extends FrameLayout {
    private static final int LOADING = 0;
    private static final int SUCCESS = 1;
    private static final int FAILURE = -1;

    /**
     * One Config shared by every instance of this class, separate from MultipleStateLayout's; ids
     * changed after a state's first show do not cause it to be inflated again.
     */
    private static Config config = new Config();

    private SparseArray<View> views;

    public MultipleStateLayout375(Context context) {
        this(context, null);
    }

    public MultipleStateLayout375(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStateLayout375(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        views = new SparseArray<>();

        // Runs during construction, before wrap adds the target or any state view is inflated; the
        // context is cast to Activity, so building this layout from any other context, including
        // through wrap with such a target, throws ClassCastException.
        int designWidthInDp = 375;
        AutoSize.autoConvertDensityBaseOnWidth((Activity) context, designWidthInDp);
    }

    public static Config config() {
        return config;
    }

    //设置成功view
    public static MultipleStateLayout375 wrap(Activity activity) {
        // The first child of the content frame is the view set by setContentView, so the content
        // must already be in place.
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        return wrap(contentView.getChildAt(0));
    }

    public static MultipleStateLayout375 wrap(Fragment fragment) {
        // Before the fragment's view exists getView() is null and wrap throws.
        return wrap(fragment.getView());
    }

    public static MultipleStateLayout375 wrap(View target) {
        if (target == null) {
            throw new RuntimeException("content view can not be null");
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            throw new RuntimeException("parent view can not be null");
        }
        // Slot index and LayoutParams are read before removal so this layout replaces the target
        // in the same place.
        ViewGroup.LayoutParams lps = target.getLayoutParams();
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        MultipleStateLayout375 layout = new MultipleStateLayout375(target.getContext());
        parent.addView(layout, index, lps);
        layout.addView(target);
        // The target is registered as the success view without any change to its visibility.
        layout.setSuccessView(target);
        return layout;
    }

    private void setSuccessView(View target) {
        views.put(SUCCESS, target);
    }

    //展示加载进度
    public final void showLoading() {
        showLoading(null);
    }

    public final void showLoading(CharSequence text) {
        showLoading(-1, text);
    }

    public final void showLoading(int drawable, CharSequence text) {
        // The progress image is passed to LoadingHelper on each call; an empty text keeps the
        // earlier loading text.
        View view = showView(LOADING);
        if (view != null) {
            ImageView ivLoadingProgress = view.findViewById(config.loadingProgressResId);
            LoadingHelper.getInstance().showLoading(ivLoadingProgress);
            if (!TextUtils.isEmpty(text)) {
                ((TextView) view.findViewById(config.loadingTextResId)).setText(text);
            }
        }
    }

    //展示成功页面
    public final void showSuccess() {
        showView(SUCCESS);
    }

    //展示失败页面
    public final void showFailure(CharSequence text) {
        showFailure(-1, text);
    }

    //展示失败页面，可指定图标
    public final void showFailure(int drawable, CharSequence text) {
        // Restores the single-text failure form, since the view may last have been used by the
        // button variant; an icon of -1 or an empty text leaves the earlier ones.
        View view = showView(FAILURE);
        View layoutTwo = view.findViewById(config.failureLayoutTwoResId);
        if (layoutTwo != null) layoutTwo.setVisibility(View.GONE);
        View textOne = view.findViewById(config.failureTextResId);
        if (textOne != null) textOne.setVisibility(View.VISIBLE);
        if (drawable != -1) {
            ((ImageView) view.findViewById(config.failureIconResId)).setImageResource(drawable);
        }
        if (!TextUtils.isEmpty(text)) {
            ((TextView) view.findViewById(config.failureTextResId)).setText(text);
        }
    }

    //展示带提示和按钮的失败页面
    public final void showFailure(int drawable, CharSequence text, String textTip, String buttonText, final OnRouterClickListener listener) {
        // The failure view is cached; the shorter showFailure shows the single-line text again.
        View view = showView(FAILURE);
        // These lookups are not null-checked, so the 375 failure layout must contain layout two
        // and text one.
        view.findViewById(config.failureLayoutTwoResId).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(config.failureTextResId)).setVisibility(View.GONE);
        if (drawable != -1) {
            ((ImageView) view.findViewById(config.failureIconResId)).setImageResource(drawable);
        }
        if (!TextUtils.isEmpty(text)) {
            ((TextView) view.findViewById(config.failureTextTwoResId)).setText(text);
        }
        if (!TextUtils.isEmpty(textTip)) {
            TextView tx_tip = (TextView) view.findViewById(config.failureTextTipResId);
            tx_tip.setText(textTip);
        }
        // An empty buttonText leaves the button's visibility, text and listener as the last call
        // set them; no gradient styling is applied in this class.
        if (!TextUtils.isEmpty(buttonText)) {
            TextView button = (TextView) view.findViewById(config.routerButtonResId);
            button.setVisibility(View.VISIBLE);
            button.setText(buttonText);

            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dropped when MyCommonUtils.isFastDoubleClick() returns true; a null listener
                    // makes the click do nothing.
                    if (MyCommonUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (listener != null) listener.onRouterClick();
                }
            });
        }
    }

    /**
     * 按钮点击监听器
     */
    public interface OnRouterClickListener {
        void onRouterClick();
    }

    private View showView(int state) {
        // After this loop at most the requested view is visible; a state shown for the first time
        // is inflated hidden by layout and made visible below.
        int count = views.size();
        for (int i = 0; i < count; i++) {
            View tempView = views.valueAt(i);
            tempView.setVisibility(GONE);
        }
        View view = layout(state);
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
        return view;
    }

    private View layout(int state) {
        // A cached view is reused; SUCCESS cannot be inflated and throws IllegalArgumentException
        // when neither wrap nor onFinishInflate has set it.
        int index = views.indexOfKey(state);
        if (index >= 0) {
            return views.get(state);
        }

        if (state == SUCCESS) {
            throw new IllegalArgumentException("Not yet set success view");
        }

        int layoutId = state == LOADING ? config.loadingViewResId : config.failureViewResId;
        // With a null root the inflated root's layout_ attributes are dropped, and addView gives
        // it FrameLayout defaults that fill the layout.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        view.setVisibility(GONE);
        addView(view);
        views.put(state, view);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (getChildCount() == 0) return;

        // Keeps the first XML child as the success view and removes the rest.
        if (getChildCount() > 1) {
            removeViews(1, getChildCount() - 1);
        }
        setSuccessView(getChildAt(0));
    }

    /**
     * Uses the same view ids as MultipleStateLayout but names the 375 loading and failure layouts.
     */
    public static class Config {
        public int failureViewResId = R.layout.multiple_state_page_failure375;
        public int failureIconResId = R.id.multiple_state_page_failure_icon;
        public int failureTextResId = R.id.multiple_state_page_failure_text;
        public int loadingViewResId = R.layout.multiple_state_page_loading375;
        public int loadingProgressResId = R.id.iv_loading_progress;
        public int loadingTextResId = R.id.multiple_state_page_loading_text;

        public int failureLayoutTwoResId = R.id.multiple_state_page_layout_two;
        public int failureTextTwoResId = R.id.multiple_state_page_failure_text_two;
        public int failureTextTipResId = R.id.multiple_state_page_failure_text_tip;
        public int routerButtonResId = R.id.multiple_state_page_button;
    }
}

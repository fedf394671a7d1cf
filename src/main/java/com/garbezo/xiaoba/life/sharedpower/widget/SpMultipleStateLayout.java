/*
 * A FrameLayout that holds a content ("success") view plus loading and failure views, keyed by
 * state in a SparseArray, with one of them visible at a time. wrap() swaps a content view out of
 * its parent for this layout at the same index and layout params. When the layout is inflated from
 * XML, its first child becomes the success view instead. Every show call hides all registered
 * views, then looks up or lazily inflates the requested one. It then fills in icon, text and
 * button using resource ids from a single static Config.
 */
package com.garbezo.xiaoba.life.sharedpower.widget;

import android.annotation.SuppressLint;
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

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.toolkit.LoadingHelper;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

/**
 * 整个多状态布局框架(视图容器)
 */
public class SpMultipleStateLayout extends FrameLayout {

    /**
     * These are state keys into views. FAILURE is −1, which SparseArray accepts as an ordinary
     * key.
     */
    private static final int FAILURE = -1;
    private static final int LOADING = 0;
    private static final int SUCCESS = 1;

    /**
     * This one static Config is shared by every instance, and config() returns it for mutation.
     * Child ids are read on each show call, while layout ids are read only when a state view is
     * first inflated.
     */
    private static Config config = new Config();

    /**
     * Holds at most one view per state. Entries come only from setSuccessView and layout().
     */
    private SparseArray<View> views = new SparseArray<>();

    @SuppressLint("ResourceType")
    public static class Config {

        public int failureViewResId = R.layout.shared_power_multiple_state_page_failure;
        public int failureIconResId = R.id.multiple_state_page_failure_icon;

        public int loadingViewResId = R.layout.multiple_state_page_loading;
        public int loadingProgressResId = R.id.iv_loading_progress;
        public int loadingTextResId = R.id.multiple_state_page_loading_text;

        public int failureLayoutTwoResId = R.id.multiple_state_page_layout_two;
        public int failureTextTitleResId = R.id.multiple_state_page_failure_text_title;
        public int failureTextTipResId = R.id.multiple_state_page_failure_text_tip;
        public int routerButtonResId = R.id.multiple_state_page_button;
    }

    public static Config config() {
        return config;
    }

    public SpMultipleStateLayout(Context context) {
        this(context, null);
    }

    public SpMultipleStateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpMultipleStateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static SpMultipleStateLayout wrap(Activity activity) {
        // Wraps the first child of the window's content frame, so it must run after
        // setContentView. Otherwise getChildAt(0) is null and wrap(View) throws.
        return wrap(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    public static SpMultipleStateLayout wrap(Fragment fragment) {
        // getView() is null before the fragment's view is created, which makes wrap(View) throw.
        return wrap(fragment.getView());
    }

    /**
     * 将需要多状态显示的内容视图包裹进多状态布局
     */
    public static SpMultipleStateLayout wrap(View contentView) {
        if (contentView == null) {
            throw new RuntimeException("content view can not be null");
        }

        // A detached view cannot be swapped, so it is rejected rather than wrapped.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent == null) {
            throw new RuntimeException("parent view can not be null");
        }

        // The layout params and index are captured before removal, so the wrapper takes exactly
        // the content view's former slot and size.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        int index = parent.indexOfChild(contentView);

        parent.removeView(contentView);

        SpMultipleStateLayout multipleStateLayout = new SpMultipleStateLayout(contentView.getContext());

        parent.addView(multipleStateLayout, index, layoutParams);
        multipleStateLayout.addView(contentView);
        // The content view becomes the SUCCESS entry, so later showSuccess calls toggle it instead
        // of inflating.
        multipleStateLayout.setSuccessView(contentView);
        return multipleStateLayout;
    }

    private void setSuccessView(final View contentView) {
        views.put(SUCCESS, contentView);
    }

    public final void showLoading() {
        showLoading(null);
    }

    public final void showLoading(CharSequence text) {
        // −1 is the sentinel for no custom drawable; the LoadingHelper animation is then started
        // on the progress ImageView.
        showLoading(-1, text);
    }

    public final void showLoading(@DrawableRes int resId, CharSequence text) {
        View loadingView = showView(LOADING);
        if (loadingView != null) {
            // The loading layout must contain the configured progress and text ids, or these
            // lookups return null.
            ImageView imageView = loadingView.findViewById(config.loadingProgressResId);
            if (resId != -1) {
                imageView.setImageResource(resId);
            } else {
                LoadingHelper.getInstance().showLoading(imageView);
            }
            // The loading view is cached, so an empty text leaves whatever text an earlier call or
            // the layout itself set.
            if (!TextUtils.isEmpty(text)) {
                ((TextView) loadingView.findViewById(config.loadingTextResId)).setText(text);
            }
        }
    }

    public final void showSuccess() {
        showView(SUCCESS);
    }

    public final void showFailure(@DrawableRes int resId, CharSequence text) {
        // layout() either returns a cached view or inflates one for FAILURE, so the result is not
        // null-checked here.
        View failureView = showView(FAILURE);
        if (resId != -1) {
            ((ImageView) failureView.findViewById(config.failureIconResId)).setImageResource(resId);
        }
        if (!TextUtils.isEmpty(text)) {
            ((TextView) failureView.findViewById(config.failureTextTipResId)).setText(text);
        }
    }

    /**
     * 错误页面显示
     * @param resId 头部显示icon图标
     * @param isTitleTip 标题和描述语是否交换
     * @param tipMsg 描述语
     * @param btName button展示的语句
     * @param mListener 按钮点击操作
     */
    public final void showFailure(@DrawableRes int resId, boolean isTitleTip, String tipMsg, String btName, final OnRouterClickListener mListener) {

        // Both failure overloads share one cached view. Visibility, texts, the button and its
        // listener set by an earlier call persist into later ones.
        View failureView = showView(FAILURE);

        //显示隐藏布局控制
        View two = failureView.findViewById(config.failureLayoutTwoResId);

        //描述语控制
        TextView tvTitleTip = failureView.findViewById(config.failureTextTitleResId);
        TextView tvTip = failureView.findViewById(config.failureTextTipResId);

        // The simpler showFailure overload does not touch this container, so it stays visible
        // after this method has run once.
        two.setVisibility(View.VISIBLE);
        // isTitleTip decides which TextView receives tipMsg and is shown, and the other is hidden.
        // An empty tipMsg still switches visibility but keeps the old text.
        if (isTitleTip) {
            if (!TextUtils.isEmpty(tipMsg)) {
                tvTitleTip.setText(tipMsg);//标题语
            }
            tvTip.setVisibility(View.GONE);
            tvTitleTip.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(tipMsg)) {
                tvTip.setText(tipMsg);//描述语
            }
            tvTip.setVisibility(View.VISIBLE);
            tvTitleTip.setVisibility(View.GONE);
        }


        if (resId != -1) {
            ((ImageView) failureView.findViewById(config.failureIconResId)).setImageResource(resId);
        }

        // An empty btName skips this block, so a button shown by an earlier call remains with its
        // old text and listener.
        if (!TextUtils.isEmpty(btName)) {
            TextView tvButton = failureView.findViewById(config.routerButtonResId);
            tvButton.setVisibility(View.VISIBLE);
            tvButton.setText(btName);
            tvButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Rapid repeat taps are dropped before reaching the listener, so one click
                    // triggers onRouterClick at most once.
                    if (MyCommonUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (null != mListener) {
                        mListener.onRouterClick();
                    }
                }
            });
        }
    }

    private View showView(final int viewType) {
        // Every registered view is hidden, including the success content, before the target is
        // shown.
        for (int i = 0, length = views.size(); i < length; i++) {
            views.valueAt(i).setVisibility(View.GONE);
        }
        final View view = layout(viewType);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private View layout(final int viewType) {
        // Already-created views are reused, so each state inflates its layout at most once per
        // instance.
        if (views.indexOfKey(viewType) >= 0) {
            return views.get(viewType);
        }
        // The success view is never inflated. Calling showSuccess before wrap() or an XML child
        // has set it throws.
        if (viewType == SUCCESS) {
            throw new IllegalArgumentException("Not yet set success view");
        }

        // Every state other than LOADING and SUCCESS uses the failure layout.
        final int layoutId = (viewType == LOADING) ? config.loadingViewResId : config.failureViewResId;
        final View view = LayoutInflater.from(getContext())
                .inflate(layoutId, null);
        // The view starts GONE so that showView, not inflation, decides what is visible.
        view.setVisibility(View.GONE);
        addView(view);
        views.put(viewType, view);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With no XML children, no success view is registered, and showSuccess would throw until
        // one is set.
        if (getChildCount() == 0) {
            //just wait for children.
            return;
        }

        // setSuccessView with first child after inflated.
        // extra children are removed.
        if (getChildCount() > 1) {
            // Only the first child survives; any further children are removed, so one content view
            // maps to SUCCESS.
            removeViews(1, getChildCount() - 1);
        }
        setSuccessView(getChildAt(0));
    }

    public interface OnRouterClickListener {
        void onRouterClick();
    }

}

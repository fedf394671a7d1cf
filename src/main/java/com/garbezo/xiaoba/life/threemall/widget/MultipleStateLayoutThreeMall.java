/*
 * A FrameLayout that shows one of three states at a time: the success content, a loading view or a
 * failure view. The loading and failure views are inflated on first use from ids in a static
 * Config shared by every instance, so changes made through config() affect all later inflations.
 * wrap puts this layout into an existing view's slot in its parent and makes that view the success
 * content; when inflated from XML, onFinishInflate keeps only the first child for that role. The
 * constructor casts its context to Activity, so every instance needs an Activity context.
 */
package com.garbezo.xiaoba.life.threemall.widget;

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

import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.toolkit.LoadingHelper;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import me.jessyan.autosize.AutoSize;

public class MultipleStateLayoutThreeMall extends FrameLayout {

    /**
     * State keys into views; only SUCCESS must be supplied from outside.
     */
    private static final int LOADING = 0;
    private static final int SUCCESS = 1;
    private static final int FAILURE = -1;

    /**
     * Holds at most one view per state; each is also a child of this layout once created.
     */
    private SparseArray<View> views = new SparseArray<>();
    private static Config config = new Config();

    public MultipleStateLayoutThreeMall(Context context) {
        this(context, null);
    }

    public MultipleStateLayoutThreeMall(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStateLayoutThreeMall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Adjusts density to a 375-wide design before any child is inflated; the cast fails for a
        // non-Activity context.
        AutoSize.autoConvertDensityBaseOnWidth((Activity) context, 375);
    }

    public static Config config() {
        return config;
    }

    public static MultipleStateLayoutThreeMall wrap(Activity activity) {
        // Takes the first child of the content frame, i.e. the root set by setContentView.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return wrap(content);
    }

    public static MultipleStateLayoutThreeMall wrap(Fragment fragment) {
        // Null before the fragment's view exists, which makes wrap throw.
        View content = fragment.getView();
        return wrap(content);
    }

    public static MultipleStateLayoutThreeMall wrap(View content) {
        if (content == null) throw new RuntimeException("content view can not be null");
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent == null) throw new RuntimeException("parent view can not be null");
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        // The index and params are read before removal so the wrapper takes the exact slot and
        // size of the content.
        int index = parent.indexOfChild(content);
        parent.removeView(content);
        MultipleStateLayoutThreeMall multipleStatePage = new MultipleStateLayoutThreeMall(content.getContext());
        parent.addView(multipleStatePage, index, lp);
        multipleStatePage.addView(content);
        multipleStatePage.setSuccessView(content);
        return multipleStatePage;
    }

    private void setSuccessView(View view) {
        views.put(SUCCESS, view);
    }

    public final void showLoading() {
        showLoading(null);
    }

    public final void showLoading(CharSequence loadingText) {
        showLoading(-1, loadingText);
    }

    /**
     * Text is set only when non-empty; otherwise the text from an earlier call or the layout
     * stays.
     */
    public final void showLoading(int loadingRes, CharSequence loadingText) {
        View loading = showView(LOADING);
        if (loading != null) {
            ImageView iv_loading_progress = loading.findViewById(config.loadingProgressResId);
            LoadingHelper.getInstance().showLoading(iv_loading_progress);
            if (!TextUtils.isEmpty(loadingText)) {
                ((TextView) loading.findViewById(config.loadingTextResId)).setText(loadingText);
            }
        }
    }

    public final void showSuccess() {
        showView(SUCCESS);
    }

    public final void showFailure(CharSequence failureText) {
        showFailure(-1, failureText);
    }

    public final void showFailure(int failureRes, CharSequence failureText) {
        View failure = showView(FAILURE);
        // -1 keeps the current icon.
        if (failureRes != -1) ((ImageView) failure.findViewById(config.failureIconResId)).setImageResource(failureRes);
        // Empty text leaves the text view as it was, whether visible or hidden by an earlier call.
        if (!TextUtils.isEmpty(failureText)) {
            TextView tv_failure_txt = failure.findViewById(config.failureTextResId);
            tv_failure_txt.setVisibility(VISIBLE);
            tv_failure_txt.setText(failureText);
        }
    }

    /**
     * Unlike the other failure variants, this one hides the text or button when its string is
     * empty, and it replaces the button's click listener on every call.
     */
    public final void showFailure(int failureRes, String failureText, String btStr, OnRouterClickListener listener) {
        View failure = showView(FAILURE);
        if (failureRes != -1) ((ImageView) failure.findViewById(config.failureIconResId)).setImageResource(failureRes);
        TextView tv_failure_txt = failure.findViewById(config.failureTextResId);
        if (!TextUtils.isEmpty(failureText)) {
            tv_failure_txt.setVisibility(VISIBLE);
            tv_failure_txt.setText(failureText);
        } else {
            tv_failure_txt.setVisibility(GONE);
        }
        TextView tv_routerButton = failure.findViewById(config.routerButtonResId);
        if (!TextUtils.isEmpty(btStr)) {
            tv_routerButton.setVisibility(VISIBLE);
            tv_routerButton.setText(btStr);
            // A null listener still takes the click but does nothing.
            tv_routerButton.setOnClickListener(v -> {
                if (MyCommonUtils.isFastDoubleClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onRouterClick();
                }
            });
        } else {
            tv_routerButton.setVisibility(GONE);
        }
    }

    /**
     * Hides every state view created so far, then shows the requested one, creating it first if it
     * does not exist yet.
     */
    private View showView(int viewType) {
        for (int i = 0, length = views.size(); i < length; ++i) {
            views.valueAt(i).setVisibility(GONE);
        }
        View view = layout(viewType);
        if (view != null) view.setVisibility(VISIBLE);
        return view;
    }

    private View layout(int viewType) {
        // indexOfKey tells a stored view apart from an absent key.
        if (views.indexOfKey(viewType) >= 0) return views.get(viewType);
        // The success view is never inflated; it must come from wrap or an XML child first, or
        // showSuccess throws.
        if (viewType == SUCCESS) throw new IllegalArgumentException("Not yet set success view");
        int layoutId = 0;
        switch (viewType) {
            case LOADING:
                layoutId = config.loadingViewResId;
                break;
            case FAILURE:
                layoutId = config.failureViewResId;
                break;
        }
        // With a null root, the layout's own root params are dropped, and addView gives it the
        // FrameLayout default of match_parent in both directions.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        // Starts GONE; showView makes it visible right after.
        view.setVisibility(GONE);
        addView(view);
        views.put(viewType, view);
        return view;
    }

    @Override
    protected void onFinishInflate() { // 初始化完成 已经拥有子控件
        super.onFinishInflate();
        // 如果没有子控件的话，直接返回
        if (getChildCount() == 0) return;
        // 如果子控件个数大于1个的话，只保留第一个
        if (getChildCount() > 1) removeViews(1, getChildCount() - 1);
        setSuccessView(getChildAt(0));
    }

    public interface OnRouterClickListener {
        void onRouterClick();
    }

    /**
     * Public mutable ids read each time a state view is inflated or filled; they must match the
     * ids inside the configured layouts.
     */
    public static class Config {
        // mall页面失败页面布局
        public int failureViewResId = R.layout.three_mall_multiple_state_page_failure;
        public int failureIconResId = R.id.three_mall_multiple_state_page_failure_icon;
        public int failureTextResId = R.id.three_mall_multiple_state_page_failure_text;
        public int routerButtonResId = R.id.three_mall_multiple_state_page_button;

        public int loadingViewResId = R.layout.multiple_state_page_loading375;
        public int loadingProgressResId = R.id.iv_loading_progress;
        public int loadingTextResId = R.id.multiple_state_page_loading_text;
    }

}

/*
 * A FrameLayout that shows one of three page states (content, loading or failure) and hides the
 * others. wrap() puts a new instance exactly where an existing view was and registers that view as
 * the success (content) view. The loading and failure views are inflated from the layout ids in a
 * shared static Config only when first shown, then cached in a SparseArray under their state key.
 * Every show call goes through showView, which hides all cached views and then makes the requested
 * one visible. A success view must be registered through wrap or XML inflation before showSuccess,
 * or layout() throws.
 */
package com.garbezo.xiaoba.life.takeout.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.toolkit.LoadingHelper;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import me.jessyan.autosize.AutoSize;

/**
 *
 * 一个页面通常有多种状态，加载成功、加载失败、加载中等，这个控件可以帮助我们方便的管理这些状态的切换。

 */

public class MultipleStateLayoutTakeOut extends FrameLayout {


    /**
     * Keys into views, so each state has at most one cached view.
     */
    private static final int LOADING = 0;
    private static final int SUCCESS = 1;
    private static final int FAILURE = -1;

    /**
     * Static, so one Config is shared by every instance; ids changed on it apply to later
     * inflations and to every findViewById below, because the fields are read at call time.
     */
    private static Config config = new Config();
    private SparseArray<View> views = new SparseArray<>();
    /**
     * Only read by the showFailure overloads, where it is parsed with Color.parseColor, e.g.
     * "#F5F5F5".
     */
    private String rootLayoutColor;

    public MultipleStateLayoutTakeOut(Context context) {
        this(context, null);
    }

    public MultipleStateLayoutTakeOut(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStateLayoutTakeOut(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Casts the context to Activity, so constructing with any other context throws
        // ClassCastException; AutoSize then rescales density so the screen width spans 375 design
        // units.
        AutoSize.autoConvertDensityBaseOnWidth((Activity)context, 375);
    }

    /**
     * Returns the shared instance itself, so callers change its fields in place.
     */
    public static Config config() {
        return config;
    }

    /**
     * 将一个Activity包装成多状态的视图
     */
    public static MultipleStateLayoutTakeOut wrap(Activity act) {
        // The first child of the content frame is the root view passed to setContentView; if
        // nothing was set, getChildAt(0) gives null and wrap(View) throws.
        return wrap(((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * 将一个Fragment包装成多状态的视图
     */
    public static MultipleStateLayoutTakeOut wrap(Fragment fragment) {
        // getView() is null before the fragment's view exists or after it is destroyed, which
        // makes wrap(View) throw.
        return wrap(fragment.getView());
    }

    /**
     * 将一个View包装成多状态的视图
     */
    public static MultipleStateLayoutTakeOut wrap(View view) {
        //content view
        if (view == null) throw new RuntimeException("content view can not be null");

        //content view's parent
        ViewGroup parent = (ViewGroup) view.getParent();
        // The view must already be attached, because the wrapper is inserted into that same
        // parent.
        if (parent == null) throw new RuntimeException("parent view can not be null");

        //layout params
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Index and params are captured before removal so the wrapper takes the exact slot: a view
        // at index 2 with 0dp/weight 1 params leaves the wrapper at index 2 with the same params.
        int childIndex = parent.indexOfChild(view);
        //remove the content
        parent.removeView(view);

        //add multiple state layout
        MultipleStateLayoutTakeOut stateLayout = new MultipleStateLayoutTakeOut(view.getContext());
        parent.addView(stateLayout, childIndex, layoutParams);
        // The content gets default FrameLayout params and keeps its current visibility, so it
        // stays shown until another state is shown.
        stateLayout.addView(view);
        stateLayout.setSuccessView(view);
        return stateLayout;
    }

    /**
     * 设置rootLayout色值
     */
    public void setRootLayoutColor(String rootLayoutColor) {
        this.rootLayoutColor = rootLayoutColor;
    }

    /**
     * 设置成功状态的View
     */
    private void setSuccessView(View view) {
        views.put(SUCCESS, view);
    }

    /**
     * Show loading
     */
    public final void showLoading() {
        // A null message leaves the text that the cached loading view already shows, either from
        // its layout or from an earlier call.
        showLoading(null);
    }

    public final void showLoading(CharSequence message) {
        showLoading(-1, message);
    }

    public final void showLoading(int loadingIconResId, CharSequence message) {
        // The first call inflates and adds the loading view; later calls reuse it.
        View loading = showView(LOADING);
        if (loading != null) {
            ImageView progress = loading.findViewById(config.loadingProgressResId);
            LoadingHelper.getInstance().showLoading(progress);
            // Empty text is skipped rather than cleared, so a message set by an earlier call stays
            // visible.
            if (!TextUtils.isEmpty(message)) {
                TextView textView = loading.findViewById(config.loadingTextResId);
                textView.setText(message);
            }
        }
    }

    /**
     * Show success
     */
    public final void showSuccess() {
        showView(SUCCESS);
    }

    /**
     * Show failure
     */
    public final void showFailure(CharSequence message) {
        showFailure(-1, message);
    }

    public final void showFailure(int failureIconResId, CharSequence message) {
        // layout() inflates the failure view when absent, so failure is not null here.
        View failure = showView(FAILURE);

        // -1 keeps whatever icon the cached view already has, so an icon set by an earlier call
        // persists.
        if (failureIconResId != -1) {
            ImageView iconImageView = failure.findViewById(config.failureIconResId);
            iconImageView.setImageResource(failureIconResId);
        }
        // Visibility is only ever turned on here; an empty message leaves the text view as the
        // layout or the other overload last left it.
        if (!TextUtils.isEmpty(message)) {
            TextView textView = failure.findViewById(config.failureTextResId);
            textView.setVisibility(VISIBLE);
            textView.setText(message);
        }
        //设置根布局色值
        if (!TextUtils.isEmpty(rootLayoutColor)) {
            View rootLayout = failure.findViewById(config.rootLayoutResId);
            // Color.parseColor throws IllegalArgumentException for an unparsable string; the catch
            // logs it and leaves the background as it was.
            try {
                rootLayout.setBackgroundColor(Color.parseColor(rootLayoutColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示失败状态
     *
     * @param failureIconResId  图片
     * @param failureTextResId  文案提示
     * @param routerText        按钮文本
     * @param onRouterClickListener 按钮点击事件响应
     */
    public final void showFailure(int failureIconResId, String failureTextResId, String routerText, final OnRouterClickListener onRouterClickListener) {
        View failure = showView(FAILURE);

        if (failureIconResId != -1) {
            ImageView iconImageView = failure.findViewById(config.failureIconResId);
            iconImageView.setImageResource(failureIconResId);
        }

        // This overload sets visibility on the cached text view. The two-argument overload makes
        // it visible only when it sets text.
        TextView failureText = failure.findViewById(config.failureTextResId);
        // The String argument is the message text itself; an empty or null value hides the text
        // view instead of keeping old text.
        if (!TextUtils.isEmpty(failureTextResId)) {
            failureText.setVisibility(VISIBLE);
            failureText.setText(failureTextResId);
        } else {
            failureText.setVisibility(GONE);
        }

        TextView routerButton = failure.findViewById(config.routerButtonResId);
        if (!TextUtils.isEmpty(routerText)) {
            routerButton.setVisibility(VISIBLE);
            routerButton.setText(routerText);
            // The listener is replaced on each call, so only the latest callback is wired to the
            // button.
            routerButton.setOnClickListener(v -> {
                // Repeated taps in quick succession are dropped, so the callback does not run
                // twice for one double tap.
                if(MyCommonUtils.isFastDoubleClick()){
                    return;
                }
                // A null listener is allowed: the button is shown but tapping it does nothing.
                if(onRouterClickListener!=null){
                            onRouterClickListener.onRouterClick();
                        }
            });
        } else {
            routerButton.setVisibility(GONE);
        }

        //设置根布局色值
        if (!TextUtils.isEmpty(rootLayoutColor)) {
            View rootLayout = failure.findViewById(config.rootLayoutResId);
            try {
                rootLayout.setBackgroundColor(Color.parseColor(rootLayoutColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据传入的type值来显示相应的view
     *
     * @param type Pager status type
     */
    private View showView(int type) {
        //hide all of view
        for (int i = 0, length = views.size(); i < length; i++) {
            // Hides every cached view, the content included, so exactly the requested one ends up
            // visible.
            views.valueAt(i).setVisibility(GONE);
        }

        //show view by type
        View view = layout(type);
        if (view != null) {
            view.setVisibility(VISIBLE);
        }

        return view;
    }

    /**
     * 根据type加载对应的view
     */
    private View layout(int type) {
        // indexOfKey tells an absent key apart from a stored view, since get() would return null
        // for both.
        if (views.indexOfKey(type) >= 0) return views.get(type);

        // The content view is never inflated; it can only come from wrap or from onFinishInflate.
        if (type == SUCCESS) throw new IllegalArgumentException("Not yet set success view");

        // With a null root, the layout's own root params are dropped, and addView then gives
        // FrameLayout's default MATCH_PARENT params, so state views fill this layout.
        final View view = LayoutInflater.from(getContext())
                .inflate(type == LOADING ?
                        config.loadingViewResId :
                        config.failureViewResId, null);

        // Hidden before being added so it does not flash; showView makes it visible right after.
        // Being added last, it draws above the content.
        view.setVisibility(GONE);
        addView(view);
        views.put(type, view);
        return view;
    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        // Without XML children no success view is registered, and showSuccess would throw.
        if (getChildCount() == 0) return;

        //remove all child views except the first one
        if (getChildCount() > 1) {
            // Only the first XML child is kept as content; any further children are removed.
            removeViews(1, getChildCount() - 1);
        }

        setSuccessView(getChildAt(0));
    }

    public interface OnRouterClickListener {
        void onRouterClick();
    }

    /**
     * Ids of the state layouts and of the views inside them that the show methods look up; the
     * lookups assume the loading and failure layouts contain views with these ids.
     */
    public static class Config {
        public int failureViewResId = R.layout.takeout_multiple_state_page_failure;
        public int rootLayoutResId = R.id.root_layout;
        public int failureIconResId = R.id.multiple_state_page_failure_icon;
        public int failureTextResId = R.id.multiple_state_page_failure_text;
        public int routerButtonResId = R.id.multiple_state_page_button;
        public int loadingViewResId = R.layout.multiple_state_page_loading375;
        public int loadingProgressResId = R.id.iv_loading_progress;
        public int loadingTextResId = R.id.multiple_state_page_loading_text;


    }
}

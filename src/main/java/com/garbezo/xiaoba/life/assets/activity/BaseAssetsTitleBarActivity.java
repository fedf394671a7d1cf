/*
 * Builds a screen frame in createContentView. A FrameLayout holds an immersion image at the top,
 * and over it a vertical column with a 12 dp spacer, a 49 dp title bar inflated from
 * specifyTitleBarLayoutRes, a 1 dp divider and the subclass content from getLayoutRes. The view
 * fields are set only while that frame is built, so the show, hide, change and custom methods
 * throw a NullPointerException if they are called before it. Clicks on the left container call
 * onBackPressed. Clicks on the right container call onMorePressed, with fast repeats dropped.
 */
package com.garbezo.xiaoba.life.assets.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ConvertUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

/**
 * 带有标题栏的Activity的基类。
 */
public abstract class BaseAssetsTitleBarActivity extends BaseAssetsActivity {

    /**
     * 沉浸式预留的占位
     */
    private ImageView ivImmersion;
    /**
     * 标题栏的根控件
     */
    private RelativeLayout rlTitleBarRoot;

    /**
     * 标题栏左边区域，点击时返回
     */
    private LinearLayout llTitleBarLeft;
    /**
     * 标题栏右边区域：使用该区域可添加一些必要的按钮
     */
    private RelativeLayout rlTitleBarRight;
    /**
     * 标题栏中间区域：用于显示标题
     */
    private RelativeLayout rlTitleBarCenter;

    /**
     * These five are looked up by id in createTitleBarView. They stay null before that, or if the
     * title bar layout lacks the id.
     */
    private TextView tvTitleBarLeftText;
    private TextView tvTitleBarRightText;
    private ImageView ivTitleBarLeftIcon;
    private ImageView ivTitleBarRightIcon;
    private TextView tvTitleBarTitleText;

    /**
     * 标题栏底部的分割线控件
     */
    private View vTitleBarDivider;

    /**
     * The 12 dp spacer above the title bar. hideTitleBar and changeTitleBarHeight hide it, and no
     * method in this class shows it again.
     */
    private View topView;

    /**
     * 创建沉浸式View
     *
     * @param context 上下文信息
     * @return 沉浸式View
     */
    protected ImageView createImmersionView(Context context) {
        // The field must be assigned here, because the changeImmersion methods read ivImmersion.
        // An override that skips this assignment leaves those methods throwing.
        ivImmersion = new ImageView(context);
        ivImmersion.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return ivImmersion;
    }

    protected View createTitleBarView(Context context) {
        // Inflating with a null parent drops the layout root's own layout_ attributes. The size
        // comes from the params that createContentView passes to addView.
        View view = View.inflate(context, specifyTitleBarLayoutRes(), null);

        rlTitleBarRoot = view.findViewById(R.id.rl_title_bar_root);

        //左边区域，点击返回
        llTitleBarLeft = view.findViewById(R.id.ll_title_bar_left_container);
        // The left and right containers are dereferenced straight away, so a replacement title bar
        // layout must contain both ids or inflation here throws.
        llTitleBarLeft.setOnClickListener(this);

        //中间显示 标题
        rlTitleBarCenter = view.findViewById(R.id.rl_title_bar_center_container);
        //右边区域，点击触发 onMorePressed
        rlTitleBarRight = view.findViewById(R.id.rl_title_bar_right_container);
        // Right-side clicks go through onClick's fast double-click filter before onMorePressed is
        // called.
        rlTitleBarRight.setOnClickListener(this);

        ivTitleBarLeftIcon = view.findViewById(R.id.iv_title_bar_left_icon);
        tvTitleBarLeftText = view.findViewById(R.id.tv_title_bar_left_text);
        tvTitleBarTitleText = view.findViewById(R.id.tv_title_bar_title_text);
        ivTitleBarRightIcon = view.findViewById(R.id.iv_title_bar_right_icon);
        tvTitleBarRightText = view.findViewById(R.id.tv_title_bar_right_text);
        return view;
    }

    /**
     * 标题栏下方的分割线
     */
    protected View createTitleBarDividerView(Context context) {
        vTitleBarDivider = new View(context);
        // The divider starts hidden. Its color is the same default that showTitleBarDivider uses.
        vTitleBarDivider.setVisibility(View.GONE);
        vTitleBarDivider.setBackgroundColor(0xffeeeeee);
        return vTitleBarDivider;
    }

    /**
     * Subclasses may return another layout. It must define every id looked up in
     * createTitleBarView, or the matching fields stay null.
     */
    protected int specifyTitleBarLayoutRes() {
        return R.layout.assets_title_bar_default;
    }

    @Override
    public View createContentView(Context context) {
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //预留沉浸式区域
        ImageView immersionView = createImmersionView(context);
        FrameLayout.LayoutParams immersionViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Added first, so it is drawn under the column added later. Its height stays WRAP_CONTENT
        // until changeImmersionHeight sets one.
        immersionViewLayoutParams.gravity = Gravity.TOP;
        frameLayout.addView(immersionView, immersionViewLayoutParams);

        //内容区域
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        topView = new LinearLayout(context);
        // dp2px scales by screen density. For example, 12 dp becomes 36 px at density 3.0.
        LinearLayout.LayoutParams topViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(12));
        linearLayout.addView(topView, topViewLayoutParams);

        //标题栏区域
        View titleBarView = createTitleBarView(context);
        LinearLayout.LayoutParams titleBarViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(49));
        titleBarViewLayoutParams.gravity = Gravity.TOP;
        linearLayout.addView(titleBarView, titleBarViewLayoutParams);
        //标题栏区域的底部分割线
        View titleBarDividerView = createTitleBarDividerView(context);
        LinearLayout.LayoutParams titleBarDividerViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(1));
        titleBarDividerViewLayoutParams.gravity = Gravity.TOP;
        linearLayout.addView(titleBarDividerView, titleBarDividerViewLayoutParams);

        //内容填充区域
        View contentView = inflateView(getLayoutRes());
        if (contentView != null) {
            LinearLayout.LayoutParams contentViewLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            contentViewLayoutParams.gravity = Gravity.TOP;
            linearLayout.addView(contentView, contentViewLayoutParams);
        }

        // Added last, so the whole column draws over the immersion image.
        frameLayout.addView(linearLayout);
        return frameLayout;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        // Only rlTitleBarRoot is passed to StatusBarUtil for the transparent status bar, and then
        // light mode is set. The contentView argument plays no part.
        StatusBarUtil.setTransparentForImageView(this, rlTitleBarRoot);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 改变沉浸式预留区的Drawable
     */
    public final void changeImmersionDrawable(Drawable drawable) {
        ivImmersion.setImageDrawable(drawable);
    }

    /**
     * 改变沉浸式预留区的Drawable
     */
    public final void changeImmersionDrawable(int resId) {
        ivImmersion.setImageResource(resId);
    }

    /**
     * 改变沉浸式预留区的背景色
     */
    public final void changeImmersionColor(int color) {
        ivImmersion.setBackgroundColor(color);
    }

    /**
     * 改变沉浸式预留区的高度
     */
    public final void changeImmersionHeight(int height) {
        // The height is in pixels, unlike changeTitleBarHeight, which takes dp. Once the view is
        // attached its existing FrameLayout params are changed in place, so top gravity is kept.
        ViewGroup.LayoutParams layoutParams = ivImmersion.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height = height;
        }
        ivImmersion.setLayoutParams(layoutParams);
    }

    /**
     * 设置标题栏背景色
     */
    public final void changeTitleBarBgColor(int color) {
        rlTitleBarRoot.setBackgroundColor(color);
    }

    /**
     * 设置标题栏背景 Drawable
     */
    public final void changeTitleBarBackground(Drawable drawable) {
        rlTitleBarRoot.setBackground(drawable);
    }

    /**
     * 改变标题栏高度，单位：dp
     */
    public final void changeTitleBarHeight(int height) {
        // Hides the spacer as well. The value is converted from dp, so 44 gives 132 px at density
        // 3.0. Only rlTitleBarRoot's own params change, not those of the view that holds it.
        topView.setVisibility(View.GONE);
        int heightPx = ConvertUtils.dp2px(height);
        ViewGroup.LayoutParams layoutParams = rlTitleBarRoot.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
        } else {
            layoutParams.height = heightPx;
        }
        rlTitleBarRoot.setLayoutParams(layoutParams);
    }

    /**
     * 显示左边区域的图标
     */
    public final void showLeftIcon(int resId) {
        ivTitleBarLeftIcon.setVisibility(View.VISIBLE);
        ivTitleBarLeftIcon.setImageResource(resId);
    }

    /**
     * 隐藏左边区域的图标
     */
    public final void hideLeftIcon() {
        ivTitleBarLeftIcon.setVisibility(View.GONE);
    }

    /**
     * 显示左边区域的文字
     */
    public final void showLeftText(CharSequence leftText) {
        tvTitleBarLeftText.setVisibility(View.VISIBLE);
        tvTitleBarLeftText.setText(leftText);
    }

    /**
     * 隐藏左边区域的文字
     */
    public final void hideLeftText() {
        tvTitleBarLeftText.setVisibility(View.GONE);
    }

    /**
     * 显示标题，默认会居中显示
     */
    public final void showTitleBar(CharSequence title) {
        // The showTitleBar overloads all end in the four-argument form. Title text is centered by
        // default, and the text color is left alone.
        showTitleBar(title, true);
    }

    /**
     * 显示标题，可选择是否居中显示
     */
    public final void showTitleBar(CharSequence title, boolean isCenter) {
        showTitleBar(title, isCenter, null);
    }

    /**
     * 显示标题，默认会居中显示，并指定字体颜色
     */
    public final void showTitleBar(CharSequence title, Integer textColor) {
        showTitleBar(title, true, textColor);
    }

    /**
     * 显示标题，可选择是否居中显示，并指定字体颜色
     */
    public final void showTitleBar(CharSequence title, boolean isCenter, Integer textColor) {
        // Makes only the bar root visible again. A spacer hidden by hideTitleBar stays gone.
        rlTitleBarRoot.setVisibility(View.VISIBLE);
        tvTitleBarTitleText.setText(title);
        // Passing true leaves the gravity untouched, so it does not undo an earlier start
        // alignment.
        if (!isCenter) {
            tvTitleBarTitleText.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        }
        // A null color keeps the current text color. Otherwise the Integer is unboxed as an ARGB
        // int.
        if (textColor != null) {
            tvTitleBarTitleText.setTextColor(textColor);
        }
    }

    /**
     * 隐藏标题栏，请注意，如果想显示，调用显示的相关接口即可
     */
    public final void hideTitleBar() {
        topView.setVisibility(View.GONE);
        rlTitleBarRoot.setVisibility(View.GONE);
    }

    /**
     * 改变标题
     */
    public final void changeTitleText(CharSequence title) {
        tvTitleBarTitleText.setText(title);
    }

    /**
     * 显示标题栏右边的文字
     */
    public final void showRightText(CharSequence rightText) {
        tvTitleBarRightText.setVisibility(View.VISIBLE);
        tvTitleBarRightText.setText(rightText);
    }

    /**
     * 隐藏标题栏右边的文字
     */
    public final void hideRightText() {
        tvTitleBarRightText.setVisibility(View.GONE);
    }

    /**
     * 显示标题栏右边的图标
     */
    public final void showRightIcon(int resId) {
        ivTitleBarRightIcon.setVisibility(View.VISIBLE);
        ivTitleBarRightIcon.setImageResource(resId);
    }

    /**
     * 隐藏标题栏右边的图标
     */
    public final void hideRightIcon() {
        ivTitleBarRightIcon.setVisibility(View.GONE);
    }

    /**
     * 配置放到左边的布局
     */
    public final View customLeftView(@LayoutRes int leftLayoutId) {
        View leftView = inflateView(leftLayoutId);
        return customLeftView(leftView);
    }

    /**
     * 配置放到左边的布局
     */
    public final View customLeftView(View leftView) {
        // Clears everything in the left container, including what the layout put there. Clicks
        // still go back, because the listener sits on the container.
        llTitleBarLeft.removeAllViews();
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
        llTitleBarLeft.addView(leftView, linearLayoutParams);
        return leftView;
    }

    /**
     * 显示自定义视图,该自定义视图区域填充整个中间位置
     */
    public final View customCenterView(@LayoutRes int centerLayoutId) {
        return customCenterView(centerLayoutId, null);
    }

    /**
     * 显示自定义视图,该自定义视图区域填充整个中间位置
     */
    public final View customCenterView(@LayoutRes int centerLayoutId, RelativeLayout.LayoutParams layoutParams) {
        View centerView = inflateView(centerLayoutId);
        return customCenterView(centerView, layoutParams);
    }

    /**
     * 显示自定义视图,该自定义视图区域填充整个中间位置
     */
    public final View customCenterView(View centerView) {
        return customCenterView(centerView, null);
    }

    /**
     * 显示自定义视图,该自定义视图区域填充整个中间位置
     */
    public final View customCenterView(View centerView, RelativeLayout.LayoutParams layoutParams) {
        // A null view returns null before anything is cleared, so the center keeps its current
        // children. The left and right variants have no such check.
        if (centerView == null) {
            return null;
        }
        rlTitleBarCenter.removeAllViews();
        // Without params, the custom view fills the whole center container.
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        rlTitleBarCenter.addView(centerView, layoutParams);
        return centerView;
    }

    /**
     * 配置放到右边的布局
     */
    public final View customRightView(@LayoutRes int rightLayoutId) {
        View rightView = inflateView(rightLayoutId);
        return customRightView(rightView);
    }

    /**
     * 配置放到右边的布局
     */
    public final View customRightView(View rightView) {
        // Clears the right container, then pins the new view to its right edge at full height.
        // Clicks still reach onMorePressed through the container's listener.
        rlTitleBarRight.removeAllViews();
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rlTitleBarRight.addView(rightView, relativeLayoutParams);
        return rightView;
    }

    /**
     * 显示标题栏底部分割线
     */
    public final void showTitleBarDivider() {
        // Uses the same 0xffeeeeee color the divider was created with.
        showTitleBarDivider(0xffeeeeee);
    }

    /**
     * 显示标题栏底部分割线
     */
    public final void showTitleBarDivider(int color) {
        // The divider keeps its 1 dp height, and only its color changes.
        vTitleBarDivider.setVisibility(View.VISIBLE);
        vTitleBarDivider.setBackgroundColor(color);
    }

    /**
     * 隐藏标题栏底部分割线
     */
    public final void hideTitleBarDivider() {
        vTitleBarDivider.setVisibility(View.GONE);
    }

    public final View getTitleBarRootView() {
        return rlTitleBarRoot;
    }

    /**
     * Each has check is true only once createTitleBarView has found the matching view.
     */
    public final boolean hasTitleBarLeftView() {
        return llTitleBarLeft != null;
    }

    public final LinearLayout getTitleBarLeftView() {
        return llTitleBarLeft;
    }

    public final boolean hasTitleBarLeftTextView() {
        return tvTitleBarLeftText != null;
    }

    public final TextView getTitleBarLeftTextView() {
        return tvTitleBarLeftText;
    }

    public final boolean hasTitleBarLeftIconView() {
        return ivTitleBarLeftIcon != null;
    }

    public final ImageView getTitleBarLeftIconView() {
        return ivTitleBarLeftIcon;
    }

    public final boolean hasTitleBarCenterView() {
        return rlTitleBarCenter != null;
    }

    public final RelativeLayout getTitleBarCenterView() {
        return rlTitleBarCenter;
    }

    public final boolean hasTitleBarTitleTextView() {
        return tvTitleBarTitleText != null;
    }

    public final TextView getTitleBarTitleTextView() {
        return tvTitleBarTitleText;
    }

    public final boolean hasTitleBarRightView() {
        return rlTitleBarRight != null;
    }

    public final RelativeLayout getTitleBarRightView() {
        return rlTitleBarRight;
    }

    public final boolean hasTitleBarRightIconView() {
        return ivTitleBarRightIcon != null;
    }

    public final ImageView getTitleBarRightIconView() {
        return ivTitleBarRightIcon;
    }

    public final boolean hasTitleBarRightTextView() {
        return tvTitleBarRightText != null;
    }

    public final TextView getTitleBarRightTextView() {
        return tvTitleBarRightText;
    }

    @Override
    public void onViewCreated(View contentView) {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Only the two containers that this class wired up to this listener
        // are handled, and other ids fall through.
        int i = v.getId();
        if (i == R.id.ll_title_bar_left_container) {
            onBackPressed();
        } else if (i == R.id.rl_title_bar_right_container) {
            // Only the right side is filtered for fast repeats. Back clicks on the left are not
            // filtered.
            if (MyCommonUtils.isFastDoubleClick(v)) {
                return;
            }

            onMorePressed();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 点击更多
     */
    public void onMorePressed() {

    }
}

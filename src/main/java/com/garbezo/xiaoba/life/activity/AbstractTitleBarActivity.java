/*
 * Builds each screen as a layered layout: an image behind the status bar and, over it, a vertical
 * stack of a 12 dp spacer, a 49 dp title bar inflated from specifyTitleBarLayoutRes, a hidden 1 dp
 * divider and the subclass content. createContentView fills the view fields as it builds, so the
 * show, hide, change and custom methods work only after it has run, and adaptiveStatusBar needs
 * the title bar root it sets. onViewCreated then calls initView, initEvent and initData in that
 * order. Clicks on the left area go to onBackPressed, and clicks on the right area go to
 * onMorePressed, guarded against fast repeats.
 */
package com.garbezo.xiaoba.life.activity;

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

import com.blankj.utilcode.util.ConvertUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

/**
 * 描述 具有通用标题栏的Activity父类
 **/

public abstract class AbstractTitleBarActivity extends BaseActivity {
    /**
     * Image placed behind the status bar and title bar; it stays null until createImmersionView
     * runs, so the changeImmersion methods need createContentView first.
     */
    private ImageView ivImmersion;
    private LinearLayout llTitleBarLeft;
    /**
     * 左边的图标
     */
    private ImageView ivTitleBarLeftIcon;
    private TextView tvTitleBarLeftText;
    /**
     * 标题栏中间布局
     */
    private RelativeLayout rlTitleBarCenter;
    /**
     * 标题文字
     */
    private TextView tvTitleBarTitleText;
    private RelativeLayout rlTitleBarRight;

    /**
     * Hands the title bar root to StatusBarUtil for the transparent status bar and switches it to
     * light mode; rlTitleBarRoot is set only by createTitleBarView, so this must run after the
     * content view is built.
     */
    @Override
    protected void adaptiveStatusBar(View contentView) {
        //沉浸式状态栏
        StatusBarUtil.setTransparentForImageView(this, rlTitleBarRoot);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onViewCreated(View contentView) {
        // Does not call super; subclasses fill in the three hooks, which run in this fixed order.
        initView();
        initEvent();
        initData();
    }


    protected void initView() {

    }

    protected void initEvent() {

    }

    protected void initData() {

    }

    /**
     * 创建沉浸式状态栏
     */
    protected ImageView createImmersionView(Context context) {
        // Each call replaces ivImmersion, so the change methods act on the most recently created
        // image.
        ivImmersion = new ImageView(context);
        ivImmersion.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return ivImmersion;
    }

    public final void changeImmersionDrawable(Drawable drawable) {
        ivImmersion.setImageDrawable(drawable);
    }

    public final void changeImmersionDrawable(int rid) {
        ivImmersion.setImageResource(rid);
    }

    public final void changeImmersionColor(int color) {
        ivImmersion.setBackgroundColor(color);
    }

    public final void changeImmersionHeight(int height) {
        ViewGroup.LayoutParams lp = ivImmersion.getLayoutParams();
        if (lp == null) {
            // Before the view has layout params, a full-width block of the given height is
            // created; once it sits in the FrameLayout, only the height is changed, so its gravity
            // is kept.
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        ivImmersion.setLayoutParams(lp);
    }

    /**
     * 标题栏
     * 整体布局
     */
    private RelativeLayout rlTitleBarRoot;

    /**
     * 创建title Bar Vies
     */
    protected View createTitleBarView(Context context) {
        // Inflated without a parent; its size comes from the 49 dp params set in
        // createContentView.
        View titleBarView = View.inflate(context, specifyTitleBarLayoutRes(), null);
        rlTitleBarRoot = titleBarView.findViewById(R.id.rl_title_bar_root);
        // The left and right containers are dereferenced at once for click listeners, so a layout
        // from specifyTitleBarLayoutRes must contain both ids; the other views may be missing, and
        // the matching has methods then return false.
        llTitleBarLeft = titleBarView.findViewById(R.id.ll_title_bar_left_container);
        llTitleBarLeft.setOnClickListener(this);
        rlTitleBarCenter = titleBarView.findViewById(R.id.rl_title_bar_center_container);
        rlTitleBarRight = titleBarView.findViewById(R.id.rl_title_bar_right_container);
        rlTitleBarRight.setOnClickListener(this);
        ivTitleBarLeftIcon = titleBarView.findViewById(R.id.iv_title_bar_left_icon);
        tvTitleBarLeftText = titleBarView.findViewById(R.id.tv_title_bar_left_text);
        tvTitleBarTitleText = titleBarView.findViewById(R.id.tv_title_bar_title_text);
        ivTitleBarRightIcon = titleBarView.findViewById(R.id.iv_title_bar_right_icon);
        tvTitleBarRightText = titleBarView.findViewById(R.id.tv_title_bar_right_text);
        //更新标题栏底部分割线的View初始化
        bottom_cut_line = titleBarView.findViewById(R.id.bottom_cut_line);
        return titleBarView;
    }

    /**
     * 更新title bar底部的分割线
     *
     * @param visible 是否可见
     */
    public void showBottomCutLine(boolean visible){
        // bottom_cut_line is looked up in the title bar layout and is separate from the divider
        // view built in code.
        bottom_cut_line.setVisibility(visible? View.VISIBLE:View.GONE);
    }

    /**
     * 来定义topView
     */
    private View topView;
    /**
     * 标题栏分割线
     */
    private View vTitleBarDivider;

    protected View createTitleBarDividerView(Context context) {

        // The divider starts hidden, in the same light grey that showTitleBarDivider() uses by
        // default.
        vTitleBarDivider = new View(context);

        vTitleBarDivider.setVisibility(View.GONE);

        vTitleBarDivider.setBackgroundColor(0xffeeeeee);
        return vTitleBarDivider;
    }

    /**
     * 提供布局
     * 主要是两个区域 1.左边有两个选择：图片或文字
     * 2.中间显示文字
     * 3.第三个区域显示文字或者图片
     * 该方法需要子类重写，重新实现左中右block的内部UI
     *
     * @return 标题栏的布局资源id
     */
    protected int specifyTitleBarLayoutRes() {
        // Subclasses may return another layout for custom left, center and right blocks, keeping
        // the ids looked up in createTitleBarView.
        return R.layout.include_title_bar_default;
    }

    /**
     * 再进行Content content 内容的设置
     */
    @Override
    public View createContentView(Context context) {
        // 1.创建一个根布局
        FrameLayout flRoot = new FrameLayout(this);
        // The root FrameLayout stacks the immersion image and the vertical container in the same
        // area, and the container, added later, is drawn on top.
        ViewGroup.LayoutParams flRootLayoutParams = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flRoot.setLayoutParams(flRootLayoutParams);
        // 2.创建沉浸式状态栏
        ImageView immersionView = createImmersionView(context);
        FrameLayout.LayoutParams immersionViewLayoutParams = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        immersionViewLayoutParams.gravity = Gravity.TOP;
        flRoot.addView(immersionView, immersionViewLayoutParams);
        // 3.创建内容容器
        LinearLayout llContainer = new LinearLayout(this);
        llContainer.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams llContainerLayoutParams = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        llContainer.setLayoutParams(llContainerLayoutParams);
        // 4.staterbar pdding dp
        topView = new LinearLayout(context);
        // The spacer is full width and 12 dp high; changeTitleBarHeight and hideTitleBar hide it,
        // which removes that gap.
        LinearLayout.LayoutParams topViewLayoutparams = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(12));
        llContainer.addView(topView, topViewLayoutparams);
        // 5.标题栏View
        View titleBarView = createTitleBarView(context);
        LinearLayout.LayoutParams titleBarViewLayoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(49));
        titleBarViewLayoutParams.gravity = Gravity.TOP;
        llContainer.addView(titleBarView, titleBarViewLayoutParams);
        // 6.标题栏分割线View
        View titleBarDividerView = createTitleBarDividerView(context);
        LinearLayout.LayoutParams titleBarDividerViewLayoutParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(1));
        titleBarDividerViewLayoutParams.gravity = Gravity.TOP;
        // The divider sits between the title bar and the content and takes its 1 dp only while
        // visible, since it starts GONE.
        llContainer.addView(titleBarDividerView, titleBarDividerViewLayoutParams);
        // 7.子类布局View 内容区域
        View layoutView = inflateView(getLayoutRes());
        // When getLayoutRes yields no view, the screen holds only the spacer, title bar and
        // divider.
        if (layoutView != null) {
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayoutParams.gravity = Gravity.TOP;
            llContainer.addView(layoutView, linearLayoutParams);
        }
        flRoot.addView(llContainer);
        return flRoot;
    }

    /**
     * 右边的图标
     */
    private ImageView ivTitleBarRightIcon;
    /**
     * 右边的文字信息
     */
    private TextView tvTitleBarRightText;

    public final void changeTitleBarBgColor(int color) {
        rlTitleBarRoot.setBackgroundColor(color);
    }

    public final void changeTitleBarBackground(Drawable drawable) {
        rlTitleBarRoot.setBackground(drawable);
    }

    /**
     * The height is given in dp and converted to pixels, for example 56 dp at density 3 gives
     * about 168 px; the 12 dp spacer is hidden at the same time.
     */
    public final void changeTitleBarHeight(int dpValue) {
        //隐藏占位View
        topView.setVisibility(View.GONE);
        //更改标题栏高度为指定的dp高度
        int height = ConvertUtils.dp2px(dpValue);
        ViewGroup.LayoutParams layoutParams = rlTitleBarRoot.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams.height = height;
        }
        rlTitleBarRoot.setLayoutParams(layoutParams);
    }

    public final void showLeftIcon(int iconResId) {
        ivTitleBarLeftIcon.setVisibility(View.VISIBLE);
        ivTitleBarLeftIcon.setImageResource(iconResId);
    }

    public final void hideLeftIcon() {
        ivTitleBarLeftIcon.setVisibility(View.GONE);
    }

    public final void showLeftText(CharSequence message) {
        tvTitleBarLeftText.setVisibility(View.VISIBLE);
        tvTitleBarLeftText.setText(message);
    }

    public final void hideLeftText() {
        tvTitleBarLeftText.setVisibility(View.GONE);
    }

    /**
     * Passes centerInParent true and no color, so only the text and the root's visibility change.
     */
    public final void showTitleBar(CharSequence message) {
        showTitleBar(message, true);
    }

    public final void showTitleBar(CharSequence text, boolean centerInParent) {
        showTitleBar(text, centerInParent, null);
    }

    public final void showTitleBar(CharSequence text, Integer colorInt) {
        showTitleBar(text, true, colorInt);
    }

    /**
     * false switches the title to start alignment, but true leaves the gravity as it is; a null
     * color keeps the current text color. Making the root visible undoes hideTitleBar except for
     * the spacer.
     */
    public final void showTitleBar(CharSequence text, boolean centerInParent, Integer textColor) {
        rlTitleBarRoot.setVisibility(View.VISIBLE);
        tvTitleBarTitleText.setText(text);
        if (!centerInParent) {
            tvTitleBarTitleText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
        if (textColor != null) {
            tvTitleBarTitleText.setTextColor(textColor);
        }
    }


    /**
     * The spacer is hidden as well, so neither leaves a gap; the divider keeps its own visibility.
     */
    public final void hideTitleBar() {
        topView.setVisibility(View.GONE);
        rlTitleBarRoot.setVisibility(View.GONE);
    }

    public final void changeTitleText(CharSequence text) {
        tvTitleBarTitleText.setText(text);
    }

    public final void showRightText(CharSequence text) {
        tvTitleBarRightText.setVisibility(View.VISIBLE);
        tvTitleBarRightText.setText(text);
    }

    public final void hideRightText() {
        tvTitleBarRightText.setVisibility(View.GONE);
    }


    public final void showRightIcon(int iconResId) {
        ivTitleBarRightIcon.setVisibility(View.VISIBLE);
        ivTitleBarRightIcon.setImageResource(iconResId);
    }

    public final void hideRightIcon() {
        ivTitleBarRightIcon.setVisibility(View.GONE);
    }
    /**** 自定义View区域(左侧，右侧，中间) ****/

    /**
     * 将左侧区域的view 替换成自定义的view
     *
     * @param leftLayoutRes 左侧区域的Layout 资源文件
     * @return 返回自定义的左侧区域的View
     */
    public final View customLeftView(int leftLayoutRes) {
        // Inflates the layout through inflateView and puts the result in the left container.
        return customLeftView(inflateView(leftLayoutRes));
    }

    public final View customLeftView(View leftView) {
        // Everything in the left container is removed, including the default icon and text, and
        // the new view gets wrap-content width and full height, aligned to the start.
        llTitleBarLeft.removeAllViews();
        // 在此我们默认情况 自定义的View 只显示一个View
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        llTitleBarLeft.addView(leftView, lp);
        return leftView;
    }

    /**
     * 将标题栏中间区域的View 换成自定义的布局
     *
     * @param centerLayoutRes 需要更换成的布局文件资源id
     * @return 返回新的布局
     */
    public final View customCenterView(int centerLayoutRes) {
        // Every center overload ends in customCenterView(View, LayoutParams); the layout-id forms
        // inflate first.
        return customCenterView(centerLayoutRes, null);
    }

    public final View customCenterView(int centerLayoutRes, RelativeLayout.LayoutParams lp) {
        return customCenterView(inflateView(centerLayoutRes), lp);
    }

    public final View customCenterView(View centerView) {
        return customCenterView(centerView, null);
    }

    public final View customCenterView(View centerView, RelativeLayout.LayoutParams lp) {
        // A null view changes nothing and returns null; without params, the view fills the center
        // area.
        if (centerView == null) return null;
        rlTitleBarCenter.removeAllViews();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        rlTitleBarCenter.addView(centerView, lp);
        return centerView;
    }

    /**
     * 将标题栏右侧区域更换成指定的布局文件
     *
     * @param rightLayoutRes 标题栏右侧需要替换成的布局文件
     * @return 返回自定义的右侧区域View
     */
    public final View customRightView(int rightLayoutRes) {
        return customRightView(inflateView(rightLayoutRes));
    }

    public final View customRightView(View rightView) {
        // As on the left, the old right content is cleared, and the new view is pinned to the
        // right edge.
        rlTitleBarRight.removeAllViews();
        // 在此我们默认情况 自定义的View 只显示一个View
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rlTitleBarRight.addView(rightView, lp);
        return rightView;
    }

    /**
     * 显示标题栏分割线
     */
    public final void showTitleBarDivider() {
        showTitleBarDivider(0xffeeeeee);
    }

    /**
     * 显示标题栏分割线
     *
     * @param color 需要显示的分割线颜色
     */
    public final void showTitleBarDivider(int color) {
        vTitleBarDivider.setVisibility(View.VISIBLE);
        vTitleBarDivider.setBackgroundColor(color);

    }

    /**
     * 隐藏分割线
     */
    public final void hideTitleBarDivider() {
        vTitleBarDivider.setVisibility(View.GONE);
    }


    //////////////////////Getter Method

    public final View getTitleBarRootView() {
        // The getters return null until createTitleBarView has run.
        return rlTitleBarRoot;
    }

    /**
     * @return true为有左边的View ,false为左边无View
     */
    public final boolean hasTitleBarLeftView() {
        // Each has method only reports whether createTitleBarView found that view, so all are
        // false before it runs and false for ids missing from a custom layout.
        return llTitleBarLeft != null;
    }

    /**
     * 返回标题栏左边区域的View
     *
     * @return 标题栏左边区域的View
     */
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

    /**
     * @return true为有中间栏View ,false为中间无View
     */
    public final boolean hasTitleBarCenterView() {
        return rlTitleBarCenter != null;
    }

    /**
     * 返回标题栏中间布局的View
     *
     * @return 返回标题栏中间布局的View
     */
    public final RelativeLayout getTitleBarCenterView() {
        return rlTitleBarCenter;
    }

    /**
     * @return true为有标题文字View ,false为无标题文字View
     */
    public final boolean hasTitleBarTitleTextView() {
        return tvTitleBarTitleText != null;
    }

    public final TextView getTitleBarTitleTextView() {
        return tvTitleBarTitleText;
    }

    /**
     * @return true为有右边的View ,false为右边无View
     */
    public final boolean hasTitleBarRightView() {
        return rlTitleBarRight != null;
    }

    /**
     * 返回标题栏右边的View ,如果无则返回null
     */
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


    /**
     * 抽离更新标题栏底部分割线View
     */
    private View bottom_cut_line;

    /**
     * Both containers get this listener in createTitleBarView, so a subclass overriding onClick
     * for its own views has to call super to keep the title bar clicks working.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_title_bar_left_container) {
            onBackPressed();
        } else if (id == R.id.rl_title_bar_right_container) {
            //防止快速重复点击
            if (MyCommonUtils.isFastDoubleClick(v)) {
                // A fast repeat tap on the right area returns here, so onMorePressed runs once for
                // such a burst.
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
     * Empty hook for the right area; subclasses override it.
     */
    public void onMorePressed() {

    }
}

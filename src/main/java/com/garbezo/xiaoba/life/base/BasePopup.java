/*
 * Base for the app's PopupWindows: the constructor inflates the subclass layout, lets it bind
 * views, and sets up a focusable popup with a transparent background, sized and animated by
 * overridable getters. Each show path fires the state listener's onShow, runs showBefore, shows
 * the popup, reveals the optional mask view and runs showAfter, and does nothing if the popup is
 * already up. The popup's dismiss callback lands in onDismiss, which notifies the listener and
 * hides the mask.
 */
package com.garbezo.xiaoba.life.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garbezo.xiaoba.life.R;

public abstract class BasePopup implements View.OnClickListener, PopupWindow.OnDismissListener {
    protected Context context;
    protected PopupWindow popupWindow;
    protected View contentView;
    protected View maskView; // 阴影遮罩
    protected OnStateListener onStateListener;

    public interface OnStateListener {
        void onDismiss();

        void onShow();
    }

    public BasePopup(Context context) {
        this(context, null);
    }

    /**
     * maskView may be null; when set it appears with the popup and is hidden on dismiss. The
     * layout, size and animation getters and findViewAndSetListener run here, before the subclass
     * constructor body, so overrides must not need its fields.
     */
    public BasePopup(Context context, View maskView) {
        this.context = context;
        this.maskView = maskView;
        contentView = View.inflate(context, getLayoutRes(), null);
        findViewAndSetListener(contentView);
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(getWidth());
        popupWindow.setHeight(getHeight());
        popupWindow.setContentView(contentView);
        // Being focusable with a non-null background lets the popup close on outside touches and
        // the back key.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(getAnimationStyle());
    }

    /**
     * 初始化contentView并设置监听器
     * @param contentView 内容View
     */
    protected abstract void findViewAndSetListener(View contentView);

    /**
     * 获取PopupWindow布局ID
     * @return 布局ID
     */
    protected abstract int getLayoutRes();

    /**
     * Replaces this object as the popup's dismiss listener with a wrapper that still runs the base
     * onDismiss first, so mask hiding and the state listener keep working; listener must not be
     * null.
     */
    public void setOnDismissListener(final PopupWindow.OnDismissListener listener) {
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BasePopup.this.onDismiss();
                listener.onDismiss();
            }
        });
    }

    public void show(View anchorView) {
        showAsDropDown(anchorView);
    }

    public void showAsDropDown(View anchorView) {
        if (!popupWindow.isShowing()) {
            if (onStateListener != null)
                onStateListener.onShow();
            showBefore();
            popupWindow.showAsDropDown(anchorView);
            if (maskView != null)
                maskView.setVisibility(View.VISIBLE);
            showAfter();
        }
    }

    public void showAtLocation(View anchorView) {
        showAtLocation(anchorView, 0, 0);
    }

    public void showAtLocation(View parentView, int xOffset, int yOffset) {
        int[] location = new int[2];
        parentView.getLocationOnScreen(location);
        int x = location[0];
        // Aligns the popup's bottom with the parent's bottom: with the parent at screen y 1500,
        // 120 px tall, and a popup height of 400, y is 1220. getHeight() returns the set value, so
        // this only lines up for an explicit pixel height, not WRAP_CONTENT.
        int y = location[1] - popupWindow.getHeight() + parentView.getHeight();

        showAtLocation(parentView, Gravity.NO_GRAVITY, x + xOffset, y + yOffset);
    }

    public void showAtLocation(View parentView, int gravity, int x, int y) {
        if (!popupWindow.isShowing()) {
            if (onStateListener != null)
                onStateListener.onShow();
            showBefore();
            popupWindow.showAtLocation(parentView, gravity, x, y);
            if (maskView != null)
                maskView.setVisibility(View.VISIBLE);
            showAfter();
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing())
            popupWindow.dismiss();
    }

    @Override
    public void onDismiss() {  //PopupWindow消失为onDismiss()
        if (onStateListener != null)
            onStateListener.onDismiss();
        if (maskView != null)
            maskView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Only the popup's view changes; the contentView field and getContentView still refer to the
     * inflated layout.
     */
    public void setContentView(View view) {
        this.popupWindow.setContentView(view);
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void setWidth(int width) {
        this.popupWindow.setWidth(width);
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setHeight(int height) {
        this.popupWindow.setHeight(height);
    }

    protected @StyleRes
    int getAnimationStyle() {
        return R.style.PopupAnimation;
    }

    public void setAnimationStyle(@StyleRes int animationStyle) {
        this.popupWindow.setAnimationStyle(animationStyle);
    }

    protected void showBefore() {
    }

    protected void showAfter() {
    }

    public void setOnStateListener(OnStateListener onStateListener) {
        this.onStateListener = onStateListener;
    }

}

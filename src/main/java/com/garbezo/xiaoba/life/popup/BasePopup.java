package com.garbezo.xiaoba.life.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's popups. The content view is built by createContentView the first time the
 * popup shows, then onViewCreated runs, so settings made after construction are seen there.
 * While it shows, the screen behind can be dimmed (setShowMaskAlpha) or a view of the activity
 * used as mask (setMaskAlphaIdRes; -1 for none).
 */
public abstract class BasePopup<P extends BasePopup> implements View.OnClickListener, PopupWindow.OnDismissListener {

    /** Colour of the dimming mask. */
    private static final int MASK_COLOR = 0x80000000;

    protected final FragmentActivity activity;
    private final PopupWindow popupWindow;
    protected View contentView;
    private boolean showMaskAlpha;
    private int maskAlphaIdRes = -1;
    private View maskView;
    private OnDismissListener onDismissListener;
    private OnStateListener onStateListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnStateListener {
        void onShow();

        void onDismiss();
    }

    public BasePopup(FragmentActivity activity) {
        this.activity = activity;
        popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this);
    }

    /**
     * Builds the popup's content.
     */
    protected abstract View createContentView(FragmentActivity activity);

    /**
     * Called once, after the content view is built.
     */
    protected void onViewCreated(View contentView) {
    }

    /**
     * Called before each show.
     */
    protected void showBefore() {
    }

    @SuppressWarnings("unchecked")
    protected final P self() {
        return (P) this;
    }

    /**
     * The content view, built on first use.
     */
    public View getContentView() {
        if (contentView == null) {
            contentView = createContentView(activity);
            popupWindow.setContentView(contentView);
            onViewCreated(contentView);
        }
        return contentView;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public P setWidth(int width) {
        popupWindow.setWidth(width);
        return self();
    }

    public P setHeight(int height) {
        popupWindow.setHeight(height);
        return self();
    }

    public P setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
        return self();
    }

    public P setBackgroundResource(int resId) {
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(activity, resId));
        return self();
    }

    public P setOutsideTouchable(boolean touchable) {
        popupWindow.setOutsideTouchable(touchable);
        return self();
    }

    public P setFocusable(boolean focusable) {
        popupWindow.setFocusable(focusable);
        return self();
    }

    /**
     * Dims the screen behind the popup while it shows.
     */
    public P setShowMaskAlpha(boolean showMaskAlpha) {
        this.showMaskAlpha = showMaskAlpha;
        return self();
    }

    /**
     * Id of a view of the activity shown as mask while the popup shows; -1 for none.
     */
    public P setMaskAlphaIdRes(int maskAlphaIdRes) {
        this.maskAlphaIdRes = maskAlphaIdRes;
        return self();
    }

    public P setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return self();
    }

    public P setOnStateListener(OnStateListener onStateListener) {
        this.onStateListener = onStateListener;
        return self();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        if (!prepareShow()) {
            return;
        }
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
        afterShow();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (!prepareShow()) {
            return;
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
        afterShow();
    }

    /**
     * Shows the popup centred on the window the view belongs to.
     */
    public void showAtCenter(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the popup at the bottom of the activity's window.
     */
    public void showAtBottom() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private boolean prepareShow() {
        if (activity == null || activity.isFinishing() || popupWindow.isShowing()) {
            return false;
        }
        getContentView();
        showBefore();
        return true;
    }

    private void afterShow() {
        if (maskAlphaIdRes > 0) {
            View view = activity.findViewById(maskAlphaIdRes);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        if (showMaskAlpha) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            maskView = new View(activity);
            maskView.setBackgroundColor(MASK_COLOR);
            decor.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (onStateListener != null) {
            onStateListener.onShow();
        }
    }

    @Override
    public void onDismiss() {
        if (maskView != null) {
            ViewGroup parent = (ViewGroup) maskView.getParent();
            if (parent != null) {
                parent.removeView(maskView);
            }
            maskView = null;
        }
        if (maskAlphaIdRes > 0) {
            View view = activity.findViewById(maskAlphaIdRes);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        if (onStateListener != null) {
            onStateListener.onDismiss();
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
    }
}

package com.garbezo.xiaoba.life.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout: full width, the given height (wrap content by default),
 * dismissed by touches outside. setOnViewClickListener hands the content to the caller as soon as
 * it is inflated by setConView.
 */
public class PopWindowUtil extends PopupWindow {

    private final Activity activity;
    private View view;
    private ContentView contentViewListener;
    private PopWindDismissListener dismissListener;
    private boolean shadowShown;

    /**
     * Hands over the inflated content and the popup, to look up views and set it up.
     */
    public interface ContentView {
        void getContentView(View contentView, PopWindowUtil popWindow);
    }

    public interface PopWindDismissListener {
        void onDismiss();
    }

    public PopWindowUtil(Activity activity) {
        this(activity, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PopWindowUtil(Activity activity, int height) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (shadowShown) {
                    setWindowAlpha(1f);
                    shadowShown = false;
                }
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    public PopWindowUtil setOnViewClickListener(ContentView listener) {
        this.contentViewListener = listener;
        if (view != null && listener != null) {
            listener.getContentView(view, this);
        }
        return this;
    }

    /**
     * Inflates the layout as the popup's content.
     */
    public PopWindowUtil setConView(int layoutRes) {
        view = LayoutInflater.from(activity).inflate(layoutRes, null);
        setContentView(view);
        if (contentViewListener != null) {
            contentViewListener.getContentView(view, this);
        }
        return this;
    }

    public View getView() {
        return view;
    }

    public void setPopWindDismissListener(PopWindDismissListener listener) {
        this.dismissListener = listener;
    }

    public void showDropDown(View anchor) {
        if (!canShow()) {
            return;
        }
        showAsDropDown(anchor);
    }

    /**
     * Shows below the anchor and dims the rest of the window.
     */
    public void showDropDownWithShadow(View anchor) {
        if (!canShow()) {
            return;
        }
        setWindowAlpha(0.5f);
        shadowShown = true;
        showAsDropDown(anchor);
    }

    /**
     * Shows at the bottom of the window the parent belongs to.
     */
    public void showInBottom(View parent) {
        if (!canShow()) {
            return;
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows just above the anchor, centred on it (at the left edge when the popup is full width).
     */
    public void showUp(View anchor) {
        if (!canShow()) {
            return;
        }
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = 0;
        if (getWidth() != ViewGroup.LayoutParams.MATCH_PARENT) {
            int popupWidth = getWidth() > 0 ? getWidth() : content.getMeasuredWidth();
            x = location[0] + (anchor.getWidth() - popupWidth) / 2;
        }
        int popupHeight = getHeight() > 0 ? getHeight() : content.getMeasuredHeight();
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, location[1] - popupHeight);
    }

    private boolean canShow() {
        return activity != null && !activity.isFinishing() && !isShowing();
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}

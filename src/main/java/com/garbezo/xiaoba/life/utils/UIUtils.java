package com.garbezo.xiaoba.life.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.MainActivity;
import com.garbezo.xiaoba.life.activity.user.LoginActivity;

/**
 * UI helpers of the legacy screens: resources, sizes, login and main-tab navigation.
 */
public class UIUtils {

    /** Extra read by the main screen: the tab to show, 0 being the first. */
    public static final String EXTRA_TAB_INDEX = "select_index";
    /** Extra read by the login screen: why login is asked (1: the token expired). */
    public static final String EXTRA_LOGIN_TYPE = "type";

    /** Taps closer together than this count as one. */
    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    public static Context getContext() {
        return BaseApplication.getContext();
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static int dip2Px(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    public static int sp2Px(float sp) {
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    /**
     * The activity a view lives in, unwrapping context wrappers; null when it has none.
     */
    public static Activity getActivityFromView(View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * True unless the previous accepted tap was less than {@link #FAST_CLICK_INTERVAL} ago.
     */
    public static boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            LogUtils.d("fast click ignored");
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static void goToLogin() {
        goToLogin(0);
    }

    /**
     * Opens the login screen from anywhere.
     *
     * @param type why login is asked, handed on to the screen (1: the token expired)
     */
    public static void goToLogin(int type) {
        Context context = getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_LOGIN_TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the login screen, telling it which screen asks ("hotel": stay on the caller after
     * login).
     */
    public static void goToLogin(String from) {
        Context context = getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from", from);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goToLoginForResult(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(EXTRA_LOGIN_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Brings the main screen to the front, showing the tab at index.
     */
    public static void switchTabPager(Context context, int index) {
        switchTabPager(context, index, null);
    }

    /**
     * Brings the main screen to the front, showing the tab at index; extras (such as the
     * category to open) go along with it.
     */
    public static void switchTabPager(Context context, int index, Bundle extras) {
        Intent intent = new Intent(context, MainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_TAB_INDEX, index);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void setLeftDrawable(TextView textView, int resId) {
        setCompoundDrawable(textView, 0, resId);
    }

    public static void setTopDrawable(TextView textView, int resId) {
        setCompoundDrawable(textView, 1, resId);
    }

    public static void setRightDrawable(TextView textView, int resId) {
        setCompoundDrawable(textView, 2, resId);
    }

    /** Replaces one compound drawable (0 left, 1 top, 2 right), keeping the others. */
    private static void setCompoundDrawable(TextView textView, int slot, int resId) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] drawables = textView.getCompoundDrawables();
        drawables[slot] = drawable;
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Makes each tab's indicator as wide as its text.
     */
    public static void setTabLayoutIndicator(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout strip = tabStrip(tabLayout);
                if (strip == null) {
                    return;
                }
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    TextView textView = findTextView(tabView);
                    if (textView == null) {
                        continue;
                    }
                    int textWidth = (int) textView.getPaint().measureText(textView.getText().toString());
                    int margin = Math.max(0, (tabView.getWidth() - textWidth) / 2);
                    setTabMargins(tabView, margin, margin);
                }
            }
        });
    }

    /**
     * Narrows each tab (and so its indicator) by the given margins, in dp.
     */
    public static void setTabLayoutIndicator(final TabLayout tabLayout, final int leftDip, final int rightDip) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout strip = tabStrip(tabLayout);
                if (strip == null) {
                    return;
                }
                for (int i = 0; i < strip.getChildCount(); i++) {
                    setTabMargins(strip.getChildAt(i), dip2Px(leftDip), dip2Px(rightDip));
                }
            }
        });
    }

    public static void setTabLayoutDivider(TabLayout tabLayout) {
        setTabLayoutDivider(tabLayout, 12);
    }

    /**
     * Draws a vertical line between the tabs, inset by paddingDip at top and bottom.
     */
    public static void setTabLayoutDivider(TabLayout tabLayout, int paddingDip) {
        LinearLayout strip = tabStrip(tabLayout);
        if (strip == null) {
            return;
        }
        strip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        strip.setDividerPadding(dip2Px(paddingDip));
        strip.setDividerDrawable(getDrawable(R.drawable.xb_divider_line_vertical));
    }

    private static LinearLayout tabStrip(TabLayout tabLayout) {
        if (tabLayout.getChildCount() > 0 && tabLayout.getChildAt(0) instanceof LinearLayout) {
            return (LinearLayout) tabLayout.getChildAt(0);
        }
        return null;
    }

    private static void setTabMargins(View tabView, int left, int right) {
        ViewGroup.LayoutParams lp = tabView.getLayoutParams();
        if (lp instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lp;
            params.leftMargin = left;
            params.rightMargin = right;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Scrolls a horizontal or vertical list so that the tapped item moves to its middle.
     */
    public static void clickToAdjustItemLocation(RecyclerView recyclerView, View clickView, int position) {
        if (recyclerView == null || clickView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        boolean horizontal = layoutManager != null && layoutManager.canScrollHorizontally();
        if (horizontal) {
            int center = (clickView.getLeft() + clickView.getRight()) / 2;
            recyclerView.smoothScrollBy(center - recyclerView.getWidth() / 2, 0);
        } else {
            int center = (clickView.getTop() + clickView.getBottom()) / 2;
            recyclerView.smoothScrollBy(0, center - recyclerView.getHeight() / 2);
        }
    }

    /** Same as above for an androidx list. */
    public static void clickToAdjustItemLocation(androidx.recyclerview.widget.RecyclerView recyclerView, View clickView, int position) {
        if (recyclerView == null || clickView == null) {
            return;
        }
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager.canScrollHorizontally()) {
            int center = (clickView.getLeft() + clickView.getRight()) / 2;
            recyclerView.smoothScrollBy(center - recyclerView.getWidth() / 2, 0);
        } else {
            int center = (clickView.getTop() + clickView.getBottom()) / 2;
            recyclerView.smoothScrollBy(0, center - recyclerView.getHeight() / 2);
        }
    }

    /**
     * Keeps a scroll view with nested scrolling children at its top when the page opens:
     * the children neither grab focus nor make the view jump to them.
     */
    public static void fixScrollViewTopping(ScrollView scrollView) {
        if (scrollView == null) {
            return;
        }
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();
        View child = scrollView.getChildCount() > 0 ? scrollView.getChildAt(0) : null;
        if (child instanceof ViewGroup) {
            ((ViewGroup) child).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        scrollView.smoothScrollTo(0, 0);
    }
}

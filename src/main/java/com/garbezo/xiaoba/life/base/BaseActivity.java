/*
 * Base for the app's activities: it registers each instance with AppManager from onCreate until
 * onDestroy or onLowMemory, wraps every setContentView overload with a pre-hook and status-bar
 * coloring, and reports resume and pause to AnalyticsUtils. It pins the font scale to the default
 * by overriding getResources, and hides the soft keyboard when a touch lands outside the focused
 * EditText. It also offers helpers for one replaceable AlertDialog and one loading dialog.
 * Subclasses use onStateRestore, setContentViewBefore, initStatusBarImmersion and onClick as
 * hooks.
 */
package com.garbezo.xiaoba.life.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.common.AppManager;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.dialog.LoadingDialog;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Simple class name used as the prefix of the log lines below.
     */
    protected String className = getClass().getSimpleName();
    /**
     * The one dialog built by createDialog; each new createDialog call dismisses and replaces it,
     * and closeDialog dismisses it.
     */
    protected android.app.AlertDialog dialog;
    protected View dialog_layout;

    /**
     * Set in onCreate to the application context, not the activity, so it cannot be passed to
     * createDialog, which casts its ctx to Activity.
     */
    protected Context context;
    protected BaseActivity activity;
    private LoadingDialog mLoading;

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        activity = this;
        AppManager.getInstance().addActivity(this);
        // requestWindowFeature must run before any content is set, so subclasses have to call
        // super.onCreate before their own setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (savedInstanceState != null) {
            LogUtils.d("savedInstanceState is not null");
            // Runs only when the activity is recreated with saved state, and runs inside
            // super.onCreate, so it comes before the subclass's own onCreate code.
            onStateRestore(savedInstanceState);
        }
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void initStatusBarImmersion() {
        // Called after every setContentView; subclasses override it to pick another status bar
        // color or skip it.
        StatusBar.setColor(this, StatusBar.DEFAULT_COLOR, 0);
    }

    @Override
    public final void setContentView(View view) {
        setContentViewBefore();
        super.setContentView(view);
        initStatusBarImmersion();
    }

    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        setContentViewBefore();
        super.setContentView(layoutResID);
        initStatusBarImmersion();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        setContentViewBefore();
        super.setContentView(view, params);
        initStatusBarImmersion();
    }

    protected void onStateRestore(@NonNull Bundle savedInstanceState) {}

    protected void setContentViewBefore() {
        LogUtils.d(className + " setContentView before");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.d(className + " onBackPressed");
        // After the default back handling, finishAll also finishes this activity and the first
        // registered one of the same class.
        finishAll();
    }

    /**
     * Scans AppManager's list and finishes only the first activity whose class name equals this
     * one's, which may be this instance itself, then always finishes this activity. With three
     * instances of one class registered, the one found first and this one close; the third stays.
     */
    protected void finishAll() {
        List<Activity> activities = AppManager.getInstance().getActivities();
        for (Activity activity : activities) {
            if (activity.getClass().getName().equals(getClass().getName())) {
                activity.finish();
                break;
            }
        }
        finish();
    }

    @Override
    @CallSuper
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.d(className + " onRestoreInstanceState");
    }

    @Override
    @CallSuper
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.d(className + " onConfigurationChanged");
        // Calling getResources below is what resets a non-default font scale.
        if (newConfig.fontScale != 1.0f)
            getResources();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (null == res) return null;

        // Any font scale other than 1.0 is replaced by a Configuration with all fields at their
        // defaults, so the system font size setting does not change text size; a user scale of 1.3
        // becomes 1.0 on the next call.
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();

            res.updateConfiguration(newConfig, res.getDisplayMetrics());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                createConfigurationContext(newConfig);
            else
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.d(className + " onNewIntent: " + intent.toString());
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.onResume(this);
    }

    @Override
    @CallSuper
    protected void onPause() {
        super.onPause();
        AnalyticsUtils.onPause(this);
    }

    @Override
    @CallSuper
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.d(className + " onSaveInstanceState");
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        // Keeps AppManager's list in step with live activities; finishAll reads that list.
        AppManager.getInstance().removeActivity(this);
    }

    @Override
    @CallSuper
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(
                className + " onActivityResult: requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
    }

    @Override
    @CallSuper
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.d(className + " onLowMemory");
        // The activity is dropped from AppManager here while still alive, so finishAll no longer
        // sees it.
        AppManager.getInstance().removeActivity(this);
    }

    /**
     * Can be wired from a layout's android:onClick to act like the back key.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * 关闭软键盘
     *
     * @param activity
     */
    public void closeKeyBoard(Activity activity) {
        try {
            InputMethodManager inputMethodManage = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            if (inputMethodManage.isActive()) {
                inputMethodManage.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 按下时，点击输入框以外的区域则隐藏软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();// 得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (shouldHideKeyBoard(v, ev)) {// 判断用户点击的是否是输入框以外的区域
                closeKeyBoard(this);
            }
            return super.dispatchTouchEvent(ev);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判断软键盘是否需要隐藏
     *
     * @param v
     * @param event
     * @return
     */
    private boolean shouldHideKeyBoard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * ctx must be an Activity, since its window manager supplies the screen size. A height of
     * exactly 1 means WRAP_CONTENT; any other value is a fraction of display height, while width
     * is always a fraction of display width. Example on a 1080x1920 display: width 0.8 and height
     * 0.5 give 864x960 px.
     */
    public Window createDialog(int resourceId, Context ctx, double diaglog_width, double diaglog_height, boolean isTouch) {

        LayoutInflater inflater = LayoutInflater.from(ctx);

        dialog_layout = inflater.inflate(resourceId, null);

        if (dialog != null) {
            dialog.dismiss(); // 将dialog消除
        }

        dialog = new android.app.AlertDialog.Builder(ctx).create();

        // The dialog is shown first; the content view, size, animation and background are then
        // applied to its already showing window.
        dialog.show();
        dialog.setCanceledOnTouchOutside(isTouch);     //点击对话框以外的区域是否关闭

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        dialogWindow.setContentView(dialog_layout);

        WindowManager m = ((Activity) ctx).getWindowManager(); // 获取屏幕宽、高用
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        if (diaglog_height == 1) {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            p.height = (int) (d.getHeight() * diaglog_height);
        }
        p.width = (int) (d.getWidth() * diaglog_width);


        dialogWindow.setAttributes(p);
        dialogWindow.setWindowAnimations(R.style.myDialogStyle);
        dialogWindow.setBackgroundDrawableResource(R.drawable.shape_transparent_bg);

        return dialogWindow;
    }

    public void closeDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        showNoMessgeLoading();
    }

    public void dismissLoading() {
        if (mLoading != null)
            mLoading.dismiss();
    }

    /**
     * Dismisses any earlier loading dialog first so only the newest one is held in mLoading, which
     * dismissLoading closes.
     */
    protected void showNoMessgeLoading() {
        if (mLoading != null)
            mLoading.dismiss();
        mLoading = LoadingDialog.show(this);
        mLoading.show();
    }
}

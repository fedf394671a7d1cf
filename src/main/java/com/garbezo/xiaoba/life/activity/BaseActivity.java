/*
 * Base screen for the app's activities. onCreate runs a fixed sequence: optional fade,
 * registration in ActivityStack, portrait lock, no title bar, optional full screen, the
 * onCreateViewBefore hook, inflation of getLayoutRes, setContentView, the onViewCreated hook, and
 * status-bar styling. onDestroy undoes the registration. It also hides the soft keyboard when a
 * touch lands outside the focused EditText, and swaps fragments in a container. One shared
 * loadingDialog field backs the wait dialogs, and helpers show toasts, tips dialogs and runtime
 * permission requests. Screen sizing uses AutoSize with a 375dp-wide design.
 */
package com.garbezo.xiaoba.life.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.dialog.CommonLoadingDialog;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.LogCatUtils;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, CustomAdapt {

    /**
     * Fragment last shown by the two-argument switchFragment. The three-argument overload neither
     * reads nor updates it.
     */
    public Fragment mCurFragment;
    /**
     * Set to this in onCreate, so it is null before onCreate runs. requestPermission uses it as
     * the permission context.
     */
    protected BaseActivity activity;

    /**
     * Root view from createContentView. It stays null when inflation fails.
     */
    protected View contentView;

    protected static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    protected static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    private String[] exceptStr = {"class com.garbezo.xiaoba.life.browser.activity.BrowserActivity"};

    /**
     * @return Whether enable to start new activity with fadein/out animation
     */
    public boolean enableFadeInOut() {
        return false;
    }

    /**
     * @return Whether to enable full-screen display
     */
    protected boolean enableFullScreen() {
        return false;
    }

    /**
     * Get the layoutID of the UI
     *
     * @return The UI resource layoutID
     */
    protected abstract int getLayoutRes();

    /**
     * Pre-initialization operation before UI initialization, used to initialize some data
     */
    protected void onCreateViewBefore() {
    }

    /**
     * Called after the content view has been set
     */
    public void onViewCreated(View contentView) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The transition is requested before super.onCreate, so this screen's entrance uses the
        // fade when enableFadeInOut is overridden to return true.
        if (enableFadeInOut()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        super.onCreate(savedInstanceState);
        // Registration is paired with removeActivity in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        // Any exception from the orientation request is only printed, so creation carries on
        // without the portrait lock.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity = BaseActivity.this;
        // The platform only accepts window features before content is added, so this must come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (enableFullScreen()) {
            ScreenUtils.setFullScreen(this);
        }

        // Runs before inflation, so data a subclass prepares here is ready when createContentView
        // or getLayoutRes is called.
        onCreateViewBefore();

        contentView = createContentView(this);
        // Null comes from inflateView swallowing an inflation error. setContentView, onViewCreated
        // and the status-bar styling are then all skipped, but the activity stays in
        // ActivityStack.
        if (contentView == null) {
            return;
        }

        setContentView(contentView);

        onViewCreated(contentView);

        // Runs after setContentView because it styles the window that now holds the content.
        adaptiveStatusBar(contentView);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogCatUtils.insert("onNewIntent " + getClass().getName() + ": intent=" + intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the closing transition uses the fade.
        if (enableFadeInOut()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogCatUtils.insert("onActivityResult " + getClass().getName() + ": requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogCatUtils.insert("onSaveInstanceState " + getClass().getName() + ": " + outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogCatUtils.insert("onRestoreInstanceState " + getClass().getName() + ": " + savedInstanceState);
    }

    /**
     * Overridable. The default inflates getLayoutRes() and yields null if that fails.
     */
    public View createContentView(Context context) {
        return inflateView(getLayoutRes());
    }

    protected void adaptiveStatusBar(View contentView) {
        // The null view argument gives a transparent status bar with nothing offset. Light mode
        // then switches the status-bar icons to dark.
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    protected final View getContentView() {
        return contentView;
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Add click method
     */
    public final void addClickListener(int... viewIds) {
        // Ids not found in the current layout are skipped silently. All found views report to this
        // activity's onClick.
        for (int viewId : viewIds) {
            View view = findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the initial press decides whether to hide the keyboard, and that press still goes
        // through normal Activity dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();

            if (shouldHideKeyboard(v, ev)) {

                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im != null) {
                    // v is non-null here because shouldHideKeyboard returns true only for an
                    // EditText instance.
                    im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }

            return super.dispatchTouchEvent(ev);
        }

        // Other actions go to the window and then to onTouchEvent, the same order Activity uses
        // for non-down events.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    private boolean shouldHideKeyboard(View v, MotionEvent event) {

        // Any focused view that is not an EditText, including no focus (null), keeps the keyboard
        // as it is.
        if (v instanceof EditText) {

            int[] l = {0, 0};
            v.getLocationInWindow(l);

            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            // Example: an EditText at window position (20,100), 200 wide and 50 high, covers x
            // 20..220 and y 100..150. A touch at (30,120) returns false, while one at (30,300)
            // returns true. Because the comparisons are strict, a touch exactly on an edge counts
            // as outside.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }

        return false;
    }

    /**
     * Inflate view with LayoutInflater#from(context).inflate(layoutResID, null).
     *
     * @param layoutResID The layout resource id
     * @return This view on success; null on failure
     */
    @SuppressWarnings("unchecked")
    public final <V extends View> V inflateView(int layoutResID) {

        try {
            // The null root means the layout's root layout_* attributes get no parent to apply to.
            // The generic cast is unchecked, so a wrong V only fails at the caller's assignment.
            return (V) LayoutInflater.from(this).inflate(layoutResID, null);
        } catch (Throwable e) {
            // Any Throwable, including missing resources or inflate errors, is logged and turned
            // into a null return.
            LogCatUtils.insert(e);
        }
        return null;
    }

    /**
     * Replace fragment without checking the specific implementation
     *
     * @param flContent Container id
     * @param fragment  Target fragment
     * @param isBack    Whether to press the back key to return
     */
    public final void switchFragment(int flContent, Fragment fragment, boolean isBack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTrans = fragmentManager.beginTransaction();
        // replace removes whatever fragments were in the container. The back-stack entry is named
        // by fragment.toString().
        fragmentTrans.replace(flContent, fragment);
        if (isBack) {
            fragmentTrans.addToBackStack(fragment.toString());
        }
        // commitAllowingStateLoss avoids the exception thrown after onSaveInstanceState, at the
        // cost of losing this change if the state is restored.
        fragmentTrans.commitAllowingStateLoss();
    }

    public final void switchFragment(int flContent, Fragment fragment) {
        // First call: the container is filled with replace, and the fragment is remembered for
        // later hide/show swaps.
        if (mCurFragment == null) {
            try {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTrans = fragmentManager.beginTransaction();
                fragmentTrans.replace(flContent, fragment);
                fragmentTrans.commitAllowingStateLoss();
                mCurFragment = fragment;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Passing the current fragment again does nothing.
        if (mCurFragment != fragment) {
            try {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTrans = fragmentManager.beginTransaction();
                // Fragments stay attached and are only hidden, so each keeps its view and state. A
                // new one is added to the container, and an already-added one is simply shown.
                if (!fragment.isAdded()) {
                    fragmentTrans.hide(mCurFragment).add(flContent, fragment).commitAllowingStateLoss();
                } else {
                    fragmentTrans.hide(mCurFragment).show(fragment).commitAllowingStateLoss();
                }
                // Updated only when building the transaction threw no exception, so mCurFragment
                // tracks the last fragment made visible.
                mCurFragment = fragment;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*****************************************************************************************************************
     *******************************************  <Start UI Related Functions> **************************************
     ******************************************************************************************************************/

    public void showToast(CharSequence text) {
        // The text goes into the view already handed to the toast maker, so it is set on the toast
        // being shown.
        TextView toastText = showCustomShort(R.layout.toast_text).findViewById(R.id.tv_common_toast_text);
        toastText.setText(text);
    }

    /**
     * Shows the layout as a short toast and returns its view (utilcode 1.30 dropped its static showCustomShort).
     */
    private View showCustomShort(int layoutResID) {
        View view = inflateView(layoutResID);
        // Shows the inflated view through the default ToastUtils maker. The caller then fills in
        // the same view instance.
        ToastUtils.getDefaultMaker().show(view);
        return view;
    }

    public void showImageToast(CharSequence text, int imageResource) {
        View toastView = showCustomShort(R.layout.common_image_toast);
        RelativeLayout rlToastImageRoot = toastView.findViewById(R.id.rl_image_toast);
        // Gives the toast root a rounded rectangle background with a 5dp radius, converted to
        // pixels first.
        ShapeHelper.getInstance().setRectRoundBg(rlToastImageRoot,
                Color.parseColor("#cc131415"), ConvertUtils.dp2px(5));
        TextView toastText = toastView.findViewById(R.id.tv_common_toast_text);
        toastText.setText(text);
        ImageView toastImage = toastView.findViewById(R.id.iv_toast_image);
        toastImage.setImageResource(imageResource);
    }

    public void showWait() {
        // An empty message shows the loading dialog without text.
        showWait("");
    }

    public void showWait(CharSequence message) {
        showWait(message, null);
    }

    public void showWait(CharSequence message, final DialogInterface.OnDismissListener listener) {
        // Defaults to a dialog the user can cancel.
        showWait(message, true, listener);
    }

    /**
     * Display a wait-dialog with a specific task
     */
    public void showWait(CharSequence message, boolean cancelable, final DialogInterface.OnDismissListener listener) {
        // Dismisses any previous dialog, so the single loadingDialog field never leaves an older
        // dialog on screen.
        closeWait();
        loadingDialog = CommonLoadingDialog.with(this);
        loadingDialog.setCancelable(cancelable);
        // Wraps the caller's listener so a null listener is allowed. It fires however the dialog
        // is dismissed, including through closeWait.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        });
        loadingDialog.setText(message);
        loadingDialog.show();
    }

    /**
     * Display a shadow-dialog with specific task
     */
    public void showShadowWait(CharSequence message) {
        // Any dialog already held in the field is dismissed first, as in showWait.
        closeWait();
        loadingDialog = CommonLoadingDialog.with(this);
        loadingDialog.setCancelable(true);
        loadingDialog.setText(message);
        // Differs from showWait only in this wrap style and in having no dismiss listener.
        loadingDialog.setUseWrapStyle(true);
        loadingDialog.show();
    }

    /**
     * Close wait dialog
     */
    public void closeWait() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes repeated closeWait calls do nothing.
            loadingDialog = null;
        }
    }

    /**
     * Shared by showWait, showShadowWait and closeWait, so at most one loading dialog is tracked
     * at a time.
     */
    private CommonLoadingDialog loadingDialog;

    /**
     * Default alert dialog
     */
    public CommonTipsDialog showAlert(String msg) {
        // Single-button alert with the default title. The left button from the base showAlert is
        // hidden.
        return showAlert("温馨提示", msg, null).hideLeftButton();
    }

    public CommonTipsDialog showAlertAndChangeSure(String title, String msg, String sureStr) {
        return showAlert(title, msg, null).hideLeftButton().hideViewLine()
                .setRightButtonText(sureStr);
    }


    /**
     * Consistent alert dialog
     */
    public CommonTipsDialog showAlert(String title, String msg) {
        // Same as the default alert but with a caller-chosen title, and the divider line is also
        // hidden.
        return showAlert(title, msg, null).hideLeftButton().hideViewLine();
    }

    /**
     * Show default alert dialog with specific callback
     */
    public CommonTipsDialog showAlert(String msg, CommonTipsDialog.IDialogClickListener callback) {
        return showAlert("温馨提示", msg, callback);
    }

    /**
     * Show default alert dialog with specific callback
     */
    public CommonTipsDialog showAlert(String title, String msg, CommonTipsDialog.IDialogClickListener callback) {
        // Base two-button form with fixed left and right labels and centred content. A null
        // callback is passed straight to the dialog.
        return CommonTipsDialog.show(this).setTitle(title).setLeftButtonText("取消").setRightButtonText("确认").setDialogContent(msg).setIDialogClickListener(callback).contentCenter();
    }

    //可通过按返回键取消
    public CommonTipsDialog showAlert(String title, String msg, Boolean cancel, CommonTipsDialog.IDialogClickListener callback) {
        // Single button whose cancelable flag comes from the caller, so back-key dismissal can be
        // switched off.
        return CommonTipsDialog.show(this).setTitle(title).hideLeftButton().hideViewLine().setRightButtonText("确认").setDialogContent(msg).setCommonCancelable(cancel).setIDialogClickListener(callback);
    }

    //控制左边文字
    public CommonTipsDialog showAlert(String title, String msg, Boolean cancel, String leftButtonText, String rightButtonText, CommonTipsDialog.IDialogClickListener callback) {
        // Both button labels and the cancelable flag come from the caller. Unlike the base form,
        // the content is not centred.
        return CommonTipsDialog.show(this).setTitle(title).setLeftButtonText(leftButtonText).setRightButtonText(rightButtonText).setDialogContent(msg).setCommonCancelable(cancel).setIDialogClickListener(callback);
    }

    //控制右边文字
    public CommonTipsDialog showAlert(String title, String msg, Boolean cancel, String rightButtonText, CommonTipsDialog.IDialogClickListener callback) {
        // Single right button with a caller label. The left button and divider are hidden.
        return CommonTipsDialog.show(this).setTitle(title).hideLeftButton().hideViewLine().setRightButtonText(rightButtonText).setDialogContent(msg).setCommonCancelable(cancel).setIDialogClickListener(callback);
    }

    public CommonTipsDialog showAlert(String title, String msg, String cancel, String ensure, CommonTipsDialog.IDialogClickListener callback) {
        // Two buttons with caller labels. Cancelable is left at the dialog's own default.
        return CommonTipsDialog.show(this).setTitle(title).setLeftButtonText(cancel).setRightButtonText(ensure).setDialogContent(msg).setIDialogClickListener(callback);
    }

    /*****************************************************************************************************************
     *******************************************  <Stop UI Related Functions> ***************************************
     ******************************************************************************************************************/

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added in onCreate.
        ActivityStack.getInstance().removeActivity(this);
    }

    public void requestPermission(Action<List<String>> granted, String... permission) {
        // Runs the runtime request with the activity field. Grants go to the caller, and any
        // denial opens the shared settings dialog listing the denied permissions.
        AndPermission.with(activity)
                .runtime()
                .permission(permission)
                .onGranted(granted)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(final List<String> permissions) {
                        CommonPermissionUtils.getInstance().showSettingDialog(activity, permissions);
                    }
                })
                .start();
    }

    /**
     * 是否多次进入
     *
     * @return true 可以多次进入界面
     */
    public boolean enableRepeat() {
        // Default is true. Nothing in this class reads it.
        return true;
    }

    @Override
    public boolean isBaseOnWidth() {
        // AutoSize scales layouts by screen width rather than height.
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Design width in dp that AutoSize maps onto the device's full screen width.
        return 375;
    }
}

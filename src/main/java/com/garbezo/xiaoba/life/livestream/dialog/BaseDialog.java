/*
 * Abstract base for dialogs bound to a BaseActivity that fill the whole window. onCreate inflates
 * the subclass layout from getResLayout and applies the animation style and the dim level from the
 * setDimAmount hook. It then sets the window to full width and height with a y offset equal to the
 * display height, and only after that calls initView. Because of this order, subclasses can look
 * up their views in initView.
 */
package com.garbezo.xiaoba.life.livestream.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.livestream.R;

public abstract class BaseDialog extends Dialog {

    /**
     * Host activity kept for subclasses; onCreate reads the display height from its window
     * manager.
     */
    protected BaseActivity activity;
    public BaseDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public BaseDialog(BaseActivity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    protected BaseDialog(BaseActivity activity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(activity, cancelable, cancelListener);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(getResLayout(), null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
        // setDimAmount is an overridable getter despite its name, so subclasses change the dim
        // level by overriding it.
        window.setDimAmount(setDimAmount()); //设置灰度
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        // The y offset is the full display height in pixels, for example 1920 on a 1080x1920
        // screen.
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        // Applies the edited attributes; lp is the object returned by getAttributes, so the new
        // values stay on the window.
        onWindowAttributesChanged(lp);
        // Called last, after setContentView, so findViewById in subclasses sees the inflated
        // layout.
        initView();
    }

    public abstract void initView();
    public abstract int getResLayout();
    public float setDimAmount(){return 0.4f;}
}

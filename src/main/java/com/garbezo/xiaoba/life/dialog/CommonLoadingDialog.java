/*
 * Loading dialog built on ProgressDialog, with a frame animation and an optional message. Settings
 * from the chainable setters are stored in fields and applied in onCreate, which runs on the first
 * show. Wrap style gives a transparent window dimmed by half; otherwise the window is white, sized
 * to the full display and not dimmed. initViews binds the views, builds the animation helper from
 * the IDs in dialog_animation, and stops the helper on dismiss.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.helper.LoadingAnimationHelper;

import me.jessyan.autosize.AutoSize;

/**
 * 通用加载框
 */
public class CommonLoadingDialog extends ProgressDialog {

    private LoadingAnimationHelper loadingAnimationHelper;
    private boolean useWrapStyle = false;

    private View ll_loading_root;

    private AnimationDrawable animationDrawable;

    private boolean isShowShadow = false;
    private TextView textView;
    private FragmentActivity mActivity;
    private CharSequence contextStr;


    /**
     * Private, so instances come only from with(). Asks AutoSize to convert the activity's density
     * against a design width of 375 before the dialog is built.
     */
    private CommonLoadingDialog(FragmentActivity activity) {
        super(activity, R.style.loadingDialog);
        mActivity = activity;
        AutoSize.autoConvertDensityBaseOnWidth(activity,375);
    }

    public static CommonLoadingDialog with(FragmentActivity activity) {
        return new CommonLoadingDialog(activity);
    }

    /**
     * Reads the bound TextView, so call it only after onCreate has run.
     */
    public CharSequence getMessage() {
        return textView.getText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_loading);
        Window window = getWindow();
        if (window != null) {
            // Wrap style: transparent background and half dimming; the else branch gives a white,
            // full-display window with no dim.
            if (useWrapStyle) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(0.5f);
            } else {
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                DisplayMetrics dm = new DisplayMetrics();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // On API 17 and later, getRealMetrics includes the system bars, so the white
                    // window covers the whole screen.
                    mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                } else {
                    mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                }
                window.setLayout(dm.widthPixels, dm.heightPixels);
                window.setDimAmount(0f);
            }
        }
        initViews();
    }


    public void initViews() {
        textView = (TextView) findViewById(R.id.tv_loading_text);
        ll_loading_root = findViewById(R.id.ll_loading_root);
        ImageView iv_loading = (ImageView) findViewById(R.id.iv_loading);
        // If the helper cannot be built, the error is printed and the field stays null, which the
        // dismiss listener checks for.
        try {
            loadingAnimationHelper = new LoadingAnimationHelper(iv_loading, getResId(), 15);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replaces any dismiss listener that was set before the dialog was created.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (loadingAnimationHelper != null) {
                    loadingAnimationHelper.stop();
                }
            }
        });

        // Text set before creation is applied here; later setText calls update only the field, not
        // the view.
        if (contextStr != null) {
            textView.setText(contextStr);
        }

        if (useWrapStyle) {
            ll_loading_root.setBackgroundColor(Color.TRANSPARENT);
        } else {
            ll_loading_root.setBackgroundColor(Color.WHITE);
        }

    }


    /**
     * Collects the drawable IDs from dialog_animation in order, with -1 for an entry that is not a
     * resource. For example, a 12-entry array gives int[12]. The TypedArray is recycled after
     * reading.
     */
    private int[] getResId() {
        int[] res = null;
        TypedArray ta = getContext().getResources().obtainTypedArray(R.array.dialog_animation);
        int n1 = ta.length();
        res = new int[n1];
        for (int i1 = 0; i1 < n1; ++i1) {
            res[i1] = ta.getResourceId(i1, -1);
        }
        ta.recycle();

        return res;
    }


    public final TextView getTextView() {
        return textView;
    }

    /**
     * 设置是否使用包裹样式，默认是false
     *
     * @param value
     * @return
     */
    public CommonLoadingDialog setUseWrapStyle(boolean value) {
        // Takes effect only if set before the first show, because onCreate reads it.
        useWrapStyle = value;
        return this;
    }

    public CommonLoadingDialog setText(CharSequence charSequence) {
        // Null or empty text is ignored and the previous text is kept.
        if (!TextUtils.isEmpty(charSequence)) {
            contextStr = charSequence;
        }
        return this;
    }

    public CommonLoadingDialog setShadow() {
        isShowShadow = true;
        return this;
    }
}

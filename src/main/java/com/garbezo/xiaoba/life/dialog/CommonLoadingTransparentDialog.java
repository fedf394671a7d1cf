/*
 * Shows a loading dialog with an animated image and optional text. It is created through with()
 * and configured by chained setters before it is shown. The setters only store values in fields.
 * onCreate, which the platform runs on the first show, sizes the window, and initViews then
 * applies the stored text and background. The wrap style gives a transparent, dimmed window, while
 * the default fills the whole physical screen in white with no dim. The frame animation belongs to
 * a LoadingAnimationHelper, which the dismiss listener stops.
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

public class CommonLoadingTransparentDialog extends ProgressDialog {
    private CharSequence contextStr;
    private TextView textView;
    private View ll_loading_root;
    private FragmentActivity mActivity;
    private AnimationDrawable animationDrawable;
    private LoadingAnimationHelper loadingAnimationHelper;
    private boolean useWrapStyle = false;
    private boolean isShowShadow = false;

    private CommonLoadingTransparentDialog(FragmentActivity activity) {
        super(activity, R.style.loadingDialog);
        mActivity = activity;
        // Rescales the display density so a layout designed 375 units wide spans the screen width,
        // before any view of the dialog is inflated.
        AutoSize.autoConvertDensityBaseOnWidth(activity, 375);
    }

    public static CommonLoadingTransparentDialog with(FragmentActivity mActivity) {
        return new CommonLoadingTransparentDialog(mActivity);
    }

    /**
     * textView is assigned only in initViews, so this must not be called before the dialog has
     * been shown once.
     */
    public CharSequence getMessage() {
        return textView.getText();
    }

    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_transparent_loading);
        Window window = getWindow();
        if (window != null) {
            // The style flag is read here, during creation, so setUseWrapStyle has to be called
            // before the first show to take effect.
            if (useWrapStyle) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setDimAmount(0.5f);
            } else {
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                DisplayMetrics metric = new DisplayMetrics();
                // getRealMetrics, available from API 17, includes the system bar areas, so the
                // white window covers the whole physical screen; older devices fall back to the
                // app-usable size.
                if (Build.VERSION.SDK_INT >= 17) {
                    mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metric);
                } else {
                    mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
                }
                window.setLayout(metric.widthPixels, metric.heightPixels);
                window.setDimAmount(0.0f);
            }
        }

        initViews();
    }

    public void initViews() {
        textView = findViewById(R.id.tv_loading_text);
        ll_loading_root = findViewById(R.id.ll_loading_root);
        ImageView iv_loading = findViewById(R.id.iv_loading);

        try {
            // Frame ids come from the dialog_animation array. A failure here is only printed and
            // leaves the helper null, which the dismiss listener checks for.
            loadingAnimationHelper = new LoadingAnimationHelper(iv_loading, getResId(), 15);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (loadingAnimationHelper != null) {
                    loadingAnimationHelper.stop();
                }
            }
        });

        // Text stored by setText before the views existed is applied here; if none was stored, the
        // layout's own text stays.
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
     * Collects the resource ids of the dialog_animation array in order, and an entry that is not a
     * resource becomes -1. The TypedArray is recycled once it has been read.
     */
    private int[] getResId() {
        TypedArray ta = getContext().getResources().obtainTypedArray(R.array.dialog_animation);
        int len = ta.length();
        int[] resId = new int[len];
        for (int i = 0; i < len; i++) {
            resId[i] = ta.getResourceId(i, -1);
        }
        ta.recycle();
        return resId;
    }

    public final TextView getTextView() {
        return textView;
    }

    public CommonLoadingTransparentDialog setUseWrapStyle(boolean useWrapStyle) {
        this.useWrapStyle = useWrapStyle;
        return this;
    }

    /**
     * Null or empty text is ignored and keeps any earlier value. Text set after the dialog has
     * been created is never applied, because only initViews reads contextStr; use getTextView for
     * later changes.
     */
    public CommonLoadingTransparentDialog setText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            contextStr = text;
        }
        return this;
    }

    public CommonLoadingTransparentDialog setShadow() {
        isShowShadow = true;
        return this;
    }
}

/*
 * Shows a modal confirm/cancel tip dialog from the common_shared_power_dialog_tips layout with a
 * single content text view. The constructors keep the button and content texts and attach the
 * dialog to the activity's lifecycle. The first successful show() runs onCreate and initViews,
 * which fill and wire the views. The chainable setters then change titles, texts and visibility,
 * and each calls checkReady first, except setIDialogClickListener. Confirm and cancel clicks close
 * the dialog when isDismiss allows and then call the listener.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import me.jessyan.autosize.AutoSize;

public class CommonSpTipsDialog extends Dialog implements LifecycleObserver {
    private String leftBtnText, rightBtnText, contentStr;
    private IDialogClickListener dialogClickListener;
    private TextView tv_title, tv_cancel_button, tv_confirm_button, tv_content;
    private View space1;
    private ImageView iv_close ;
    private FragmentActivity mActivity;
    /**
     * Defaults to true. The click handlers unbox it, so passing null to the five-argument
     * constructor fails on the first button click.
     */
    private Boolean isDismiss = true;

    public CommonSpTipsDialog(FragmentActivity activity, String leftBtnText, String rightBtnText, String contentStr) {
        super(activity, R.style.DialogTheme);
        // The observer is added before show, so the destroy handling in onAny applies whether or
        // not the dialog was ever displayed.
        activity.getLifecycle().addObserver(this);
        this.mActivity = activity;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        this.contentStr = contentStr;
    }
    public CommonSpTipsDialog(FragmentActivity activity, String leftBtnText, String rightBtnText, String contentStr, Boolean isDismiss) {
        super(activity, R.style.DialogTheme);
        activity.getLifecycle().addObserver(this);
        this.mActivity = activity;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        this.contentStr = contentStr;
        this.isDismiss = isDismiss;
    }
    /**
     * A factory that shows immediately with all texts null, leaving labels and content to the
     * setters, which are legal once the dialog is showing.
     */
    public static CommonSpTipsDialog show(FragmentActivity activity) {
        CommonSpTipsDialog CommonSpTipsDialog = new CommonSpTipsDialog(activity, null, null,null);
        CommonSpTipsDialog.show();
        return CommonSpTipsDialog;
    }
    public static CommonSpTipsDialog showNotDismiss(FragmentActivity activity) {
        CommonSpTipsDialog CommonSpTipsDialog = new CommonSpTipsDialog(activity, null, null,null,false);
        CommonSpTipsDialog.show();
        return CommonSpTipsDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating without a parent discards the root's layout params; setContentView supplies
        // MATCH_PARENT in both directions instead.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.common_shared_power_dialog_tips, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        // The view fields are assigned only from here, which is why the setters depend on the
        // dialog having been shown.
        initViews(view);
    }

    @Override
    public void show() {
        // A second call while the dialog is visible does nothing. Errors thrown during show are
        // caught and discarded, so the caller gets no signal and the dialog stays hidden.
        if (isShowing()) return;
        try {
            AutoSize.autoConvertDensityOfGlobal(mActivity);
            super.show();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Logs each activity lifecycle event. ON_DESTROY detaches the observer and dismisses the
     * dialog so its window goes with the activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        LogUtils.d("lifecycle: " + event.name());
        if (event == Lifecycle.Event.ON_DESTROY) {
            mActivity.getLifecycle().removeObserver(this);
            dismiss();
        }
    }

    private void initViews(View v) {
        tv_title = v.findViewById(R.id.tv_title);
        tv_content = v.findViewById(R.id.tv_content);
        tv_content.setText(StringUtils.notNullStr(contentStr));
        // Content is limited to one third of the display height; on a 1920 px screen that is 640
        // px. The movement method scrolls overflow and makes links tappable.
        tv_content.setMaxHeight(mActivity.getResources().getDisplayMetrics().heightPixels / 3);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        tv_cancel_button = v.findViewById(R.id.tv_cancel_button);
        tv_cancel_button.setText(StringUtils.notNullStr(leftBtnText));

        tv_confirm_button = v.findViewById(R.id.tv_confirm_button);
        tv_confirm_button.setText(StringUtils.notNullStr(rightBtnText));

        iv_close = v.findViewById(R.id.iv_close);
        space1 = v.findViewById(R.id.space1);
        tv_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are filtered first. When isDismiss is false, the dialog stays
                // up and only onConfirm runs.
                if (MyCommonUtils.isFastDoubleClick(view)){
                    return;
                }
                if(isDismiss) {
                    dismiss();
                }
                if(dialogClickListener != null) {
                    dialogClickListener.onConfirm();
                }
            }
        });

        tv_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyCommonUtils.isFastDoubleClick(view)){
                    return;
                }
                if(isDismiss) {
                    dismiss();
                }
                if(dialogClickListener != null) {
                    dialogClickListener.onCancel();
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon ignores isDismiss and calls no listener callback.
                dismiss();
            }
        });
    }

    /**
     * The guard uses isShowing, so it also rejects calls made after dismiss, not only those made
     * before the first show.
     */
    private void checkReady() {
        if (!isShowing()) {
            throw new RuntimeException("先show触发onCreate初始化view，不然会NPE");
        }
    }

    /**
     * An empty or null title collapses the title view to GONE. Otherwise the title is shown with
     * the given text.
     */
    public CommonSpTipsDialog setTitle(String title) {
        checkReady();
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(StringUtils.notNullStr(title));
        }
        return this;
    }

    public CommonSpTipsDialog setCommonCancelable(Boolean cancelable) {
        checkReady();
        super.setCancelable(cancelable);
        return this;
    }

    public CommonSpTipsDialog setCommonTouchOutside(Boolean canceledOnTouchOutside) {
        checkReady();
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public CommonSpTipsDialog hideTitle() {
        checkReady();
        tv_title.setVisibility(View.GONE);
        return this;
    }

    /**
     * The null check matters because String.valueOf on a null Object yields the text "null". For
     * non-null input it equals toString.
     */
    public CommonSpTipsDialog setLeftButtonText(CharSequence buttonText) {
        checkReady();
        tv_cancel_button.setText(StringUtils.notNullStr(buttonText == null ? null : String.valueOf(buttonText)));
        return this;
    }

    public CommonSpTipsDialog hideLeftButton() {
        checkReady();
        tv_cancel_button.setVisibility(View.GONE);
        space1.setVisibility(View.GONE);
        return this;
    }

    /**
     * space1 is hidden together with either button and is never restored by this class.
     */
    public CommonSpTipsDialog hideRightButton() {
        checkReady();
        tv_confirm_button.setVisibility(View.GONE);
        space1.setVisibility(View.GONE);
        return this;
    }

    public CommonSpTipsDialog hideViewLine() {
        checkReady();
        return this;
    }

    public CommonSpTipsDialog setRightButtonText(CharSequence buttonText) {
        checkReady();
        tv_confirm_button.setText(StringUtils.notNullStr(buttonText == null ? null : String.valueOf(buttonText)));
        return this;
    }
    public CommonSpTipsDialog showImgClose() {
        checkReady();
        iv_close.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Replaces the content text and forces left gravity. Content passed to the constructor keeps
     * whatever gravity the layout sets.
     */
    public CommonSpTipsDialog setDialogContent(String contentStr) {
        checkReady();
        tv_content.setText(StringUtils.notNullStr(contentStr));
        tv_content.setGravity(Gravity.LEFT);
        return this;
    }
    public interface IDialogClickListener {

        void onConfirm();

        void onCancel();
    }

    /**
     * No checkReady here: the handlers read dialogClickListener when clicked, so it can be set at
     * any time, and null simply means no callback.
     */
    public CommonSpTipsDialog setIDialogClickListener(IDialogClickListener clickListener) {
        this.dialogClickListener = clickListener;
        return this;
    }

    /**
     * Both methods are empty, so subclasses override only the callback they need.
     */
    public static class SimpleDialogClickListener implements IDialogClickListener {

        @Override
        public void onConfirm() {
        }

        @Override
        public void onCancel() {
        }
    }

}

/*
 * Shows a modal confirm/cancel dialog from the common_return_credits_dialog_tips layout and writes
 * the same content string into two text views. The constructors store the texts and register the
 * dialog as an observer of the activity's lifecycle. show() triggers onCreate, which inflates the
 * layout and wires the views in initViews. Every fluent setter except setIDialogClickListener
 * calls checkReady first, so these setters work only while the dialog is showing. Button clicks
 * dismiss the dialog when isDismiss is true, then report to the IDialogClickListener.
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

public class CommonReturnCreditsDialog extends Dialog implements LifecycleObserver {
    private String leftBtnText, rightBtnText, contentStr;
    private IDialogClickListener dialogClickListener;
    private TextView tv_title, tv_cancel_button, tv_confirm_button, tv_return_credits, tv_actual_return_credits, tv_content;
    private View space1;
    private ImageView iv_close ;
    private FragmentActivity mActivity;
    /**
     * A boxed flag that both button handlers unbox, so it must not be null. When it is false,
     * confirm and cancel leave the dialog open.
     */
    private Boolean isDismiss = true;
    public CommonReturnCreditsDialog(FragmentActivity activity, String leftBtnText, String rightBtnText, String contentStr) {
        super(activity, R.style.DialogTheme);
        // Registering here means even a dialog that is never shown is dismissed on ON_DESTROY. The
        // observer is removed only in onAny.
        activity.getLifecycle().addObserver(this);
        this.mActivity = activity;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        this.contentStr = contentStr;
    }
    public CommonReturnCreditsDialog(FragmentActivity activity, String leftBtnText, String rightBtnText,String contentStr,Boolean isDismiss) {
        super(activity, R.style.DialogTheme);
        activity.getLifecycle().addObserver(this);
        this.mActivity = activity;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        this.contentStr = contentStr;
        this.isDismiss = isDismiss;
    }
    /**
     * The dialog is built with null texts and shown at once, so callers can use the
     * checkReady-guarded setters on the returned instance straight away.
     */
    public static CommonReturnCreditsDialog show(FragmentActivity activity) {
        CommonReturnCreditsDialog returnCreditsDialog = new CommonReturnCreditsDialog(activity, null, null,null);
        returnCreditsDialog.show();
        return returnCreditsDialog;
    }
    public static CommonReturnCreditsDialog showNotDismiss(FragmentActivity activity) {
        CommonReturnCreditsDialog returnCreditsDialog = new CommonReturnCreditsDialog(activity, null, null, null,false);
        returnCreditsDialog.show();
        return returnCreditsDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent, the layout root's own LayoutParams are dropped, and the explicit
        // MATCH_PARENT params on the next line take their place.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.common_return_credits_dialog_tips, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        // initViews runs only here, so every view field stays null until the first successful
        // show.
        initViews(view);
    }

    @Override
    public void show() {
        // Repeat calls made while the dialog is showing are ignored. Any Throwable from AutoSize
        // or Dialog.show is swallowed and leaves the dialog hidden, after which each guarded
        // setter throws.
        if (isShowing()) return;
        try {
            AutoSize.autoConvertDensityOfGlobal(mActivity);
            super.show();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Receives every event of the activity's lifecycle and logs its name. On ON_DESTROY it
     * unregisters itself and dismisses, so the dialog does not outlive the activity.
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
        tv_return_credits = v.findViewById(R.id.tv_return_credits);
        tv_return_credits.setText(StringUtils.notNullStr(contentStr));
        // Caps the height at a third of the screen; for example, 2400 px tall gives 800 px.
        // LinkMovementMethod is a ScrollingMovementMethod, so longer text scrolls and link spans
        // respond to taps.
        tv_return_credits.setMaxHeight(mActivity.getResources().getDisplayMetrics().heightPixels / 3);
        tv_return_credits.setMovementMethod(LinkMovementMethod.getInstance());

        tv_actual_return_credits = v.findViewById(R.id.tv_actual_return_credits);
        tv_actual_return_credits.setText(StringUtils.notNullStr(contentStr));
        tv_actual_return_credits.setMaxHeight(mActivity.getResources().getDisplayMetrics().heightPixels / 3);
        tv_actual_return_credits.setMovementMethod(LinkMovementMethod.getInstance());

        tv_cancel_button = v.findViewById(R.id.tv_cancel_button);
        tv_cancel_button.setText(StringUtils.notNullStr(leftBtnText));

        tv_confirm_button = v.findViewById(R.id.tv_confirm_button);
        tv_confirm_button.setText(StringUtils.notNullStr(rightBtnText));

        iv_close = v.findViewById(R.id.iv_close);
        space1 = v.findViewById(R.id.space1);
        tv_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click that isFastDoubleClick reports as a repeat is dropped before anything
                // happens. Dismissal runs before onConfirm, so the callback fires while the dialog
                // is already closing.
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
                // The close icon always dismisses, ignoring isDismiss, and notifies no listener.
                dismiss();
            }
        });
    }

    /**
     * isShowing stands in for "onCreate has run". A guarded setter called before show, or after
     * dismiss, throws even though the views may exist.
     */
    private void checkReady() {
        if (!isShowing()) {
            throw new RuntimeException("先show触发onCreate初始化view，不然会NPE");
        }
    }

    /**
     * A null or empty title hides the title view. Any other value makes it visible and sets its
     * text.
     */
    public CommonReturnCreditsDialog setTitle(String title) {
        checkReady();
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(StringUtils.notNullStr(title));
        }
        return this;
    }

    public CommonReturnCreditsDialog setCommonCancelable(Boolean cancelable) {
        checkReady();
        super.setCancelable(cancelable);
        return this;
    }

    public CommonReturnCreditsDialog setCommonTouchOutside(Boolean canceledOnTouchOutside) {
        checkReady();
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public CommonReturnCreditsDialog hideTitle() {
        checkReady();
        tv_title.setVisibility(View.GONE);
        return this;
    }

    public CommonReturnCreditsDialog setLeftButtonText(CharSequence buttonText) {
        checkReady();
        // A null buttonText reaches notNullStr as null, so the button shows an empty label.
        tv_cancel_button.setText(StringUtils.notNullStr(buttonText == null ? null : buttonText.toString()));
        return this;
    }

    /**
     * Both hide methods hide space1, and no method here makes it visible again.
     */
    public CommonReturnCreditsDialog hideLeftButton() {
        checkReady();
        tv_cancel_button.setVisibility(View.GONE);
        space1.setVisibility(View.GONE);
        return this;
    }

    public CommonReturnCreditsDialog hideRightButton() {
        checkReady();
        tv_confirm_button.setVisibility(View.GONE);
        space1.setVisibility(View.GONE);
        return this;
    }

    public CommonReturnCreditsDialog hideViewLine() {
        checkReady();
        return this;
    }

    public CommonReturnCreditsDialog setRightButtonText(CharSequence buttonText) {
        checkReady();
        tv_confirm_button.setText(StringUtils.notNullStr(buttonText == null ? null : buttonText.toString()));
        return this;
    }
    public CommonReturnCreditsDialog showImgClose() {
        checkReady();
        iv_close.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Writes the same text into both content views and switches both to left gravity. Text given
     * to the constructor keeps the layout's gravity.
     */
    public CommonReturnCreditsDialog setDialogContent(String contentStr) {
        checkReady();
        tv_return_credits.setText(StringUtils.notNullStr(contentStr));
        tv_return_credits.setGravity(Gravity.LEFT);
        tv_actual_return_credits.setText(StringUtils.notNullStr(contentStr));
        tv_actual_return_credits.setGravity(Gravity.LEFT);
        return this;
    }
    public interface IDialogClickListener {

        void onConfirm();

        void onCancel();
    }

    /**
     * This setter is not guarded, because the field is read only at click time. It can be set
     * before or after show, and replacing it takes effect on the next click.
     */
    public CommonReturnCreditsDialog setIDialogClickListener(IDialogClickListener clickListener) {
        this.dialogClickListener = clickListener;
        return this;
    }

    /**
     * An empty implementation, so a caller can override just one of the two callbacks.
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

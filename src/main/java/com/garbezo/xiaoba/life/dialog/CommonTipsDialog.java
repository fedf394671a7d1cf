/*
 * A two-button tips dialog for a FragmentActivity that inflates its layout on first show, fills in
 * the content and button texts passed to the constructor, and offers chained setters that restyle
 * the views afterwards. The views exist only after onCreate, so callers must call show() or a
 * static show factory before any setter, and checkReady enforces this. Confirm and cancel clicks
 * pass a fast-double-click guard, optionally dismiss the dialog, then reach the
 * IDialogClickListener. The dialog observes the activity lifecycle and dismisses itself when the
 * activity is destroyed.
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
import android.widget.LinearLayout;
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

/**
 * Describe: Android公共弹窗
 */
public class CommonTipsDialog extends Dialog implements LifecycleObserver {

    /**
     * Used to inflate the layout, read the screen height and reach the lifecycle the dialog
     * observes; it is held for the dialog's whole life.
     */
    private FragmentActivity mActivity;

    private TextView tv_cancel_button;
    private TextView tv_confirm_button;

    /**
     * Spacer views around the buttons; hideLeftButton and hideRightButton collapse all three
     * together with the hidden button.
     */
    private View space1;
    private View space2;
    private View spaceCenter;
    private TextView tv_title;
    private TextView tv_content;
    private LinearLayout ll_entire_background;
    private LinearLayout ll_isvisible;

    /**
     * When true, confirm and cancel dismiss the dialog before calling the listener; when false,
     * the dialog stays up and the listener decides. It is boxed and is unboxed in the click
     * handlers.
     */
    private Boolean isDismiss = true;

    /**
     * Constructor texts, applied once in initViews; later changes go through the setters, not
     * these fields.
     */
    private String leftBtnText;
    private String rightBtnText;
    private String contentStr;

    private ImageView iv_close;

    /**
     * Builds with null texts and shows at once, so onCreate has run and the returned dialog is
     * ready for chained setters such as setTitle or setDialogContent.
     */
    public static CommonTipsDialog show(FragmentActivity activity) {
        CommonTipsDialog dialog = new CommonTipsDialog(activity, null, null, null);
        dialog.show();
        return dialog;
    }

    /**
     * Same as show, but the buttons never auto-dismiss; the listener or the close icon must close
     * it.
     */
    public static CommonTipsDialog showNotDismiss(FragmentActivity activity) {
        CommonTipsDialog dialog = new CommonTipsDialog(activity, null, null, null, false);
        dialog.show();
        return dialog;
    }

    /**
     * Registers as a lifecycle observer at construction, before show, so even a dialog that is
     * never shown still gets ON_DESTROY and unregisters then.
     */
    public CommonTipsDialog(FragmentActivity activity, String leftBtnText, String rightBtnText, String contentStr) {
        super(activity, R.style.DialogTheme);
        activity.getLifecycle().addObserver((this));
        this.mActivity = activity;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        this.contentStr = contentStr;
    }


    public CommonTipsDialog(FragmentActivity activity, String leftBtnText, String rightBtnText, String contentStr, Boolean isDismiss) {
        super(activity, R.style.DialogTheme);
        activity.getLifecycle().addObserver((this));
        this.mActivity = activity;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        this.contentStr = contentStr;
        this.isDismiss = isDismiss;
    }


    /**
     * Runs on the first show; every view field stays null until then. setDialogCommonConfigure is
     * applied after setContentView and before initViews binds the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.common_dialog_tips, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        initViews(view);
    }

    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        // AutoSize density is applied before super.show() because the first show inflates the
        // layout in onCreate and must use the adapted density. Any failure, such as showing on a
        // finished activity, is logged and the dialog simply does not appear.
        try {
            AutoSize.autoConvertDensityOfGlobal(mActivity);
            super.show();
        } catch (Throwable throwable) {
            LogUtils.e(throwable);
        }
    }

    /**
     * Receives every lifecycle event of the activity and logs each one. On ON_DESTROY it
     * unregisters so the activity's lifecycle no longer holds the dialog, then dismisses so the
     * window does not outlive its activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        LogUtils.d("lifecycle: " + event.name());
        if (event == Lifecycle.Event.ON_DESTROY) {
            mActivity.getLifecycle().removeObserver(this);
            this.dismiss();
        }
    }

    /**
     * Binds the views, applies the constructor texts through StringUtils.notNullStr, then wires
     * the two buttons and the close icon.
     */
    private void initViews(View view) {
        ll_entire_background = (LinearLayout) view.findViewById(R.id.ll_entire_background);
        ll_isvisible = (LinearLayout) view.findViewById(R.id.ll_isvisible);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(StringUtils.notNullStr(contentStr));
        // Caps the content height at a third of the screen, e.g. a 2400 px tall display gives an
        // 800 px limit; LinkMovementMethod, a scrolling movement method, lets longer text scroll
        // and makes links in it tappable.
        tv_content.setMaxHeight(mActivity.getResources().getDisplayMetrics().heightPixels / 3);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_cancel_button = (TextView) view.findViewById(R.id.tv_cancel_button);
        tv_cancel_button.setText(StringUtils.notNullStr(leftBtnText));
        tv_confirm_button = (TextView) view.findViewById(R.id.tv_confirm_button);
        tv_confirm_button.setText(StringUtils.notNullStr(rightBtnText));
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        space1 = view.findViewById(R.id.space1);
        space2 = view.findViewById(R.id.space2);
        spaceCenter = view.findViewById(R.id.space_center);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are dropped so onConfirm does not fire twice for one intent.
                if (MyCommonUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Dismissal comes before the callback, so a listener that opens another dialog
                // does so after this one is already going away.
                if (isDismiss) {
                    dismiss();
                }
                if (dialogClickListener != null) {
                    dialogClickListener.onConfirm();
                }
            }
        });
        tv_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyCommonUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (isDismiss) {
                    dismiss();
                }
                if (dialogClickListener != null) {
                    dialogClickListener.onCancel();
                }
            }
        });
        // The close icon only dismisses; neither listener method is called. It stays hidden until
        // showImgClose.
        iv_close.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
    }

    /**
     * isShowing is true only after show succeeded, which means onCreate has bound the views. If
     * show() caught an exception, every setter below throws here instead of hitting a null view.
     */
    private void checkReady() {
        if (!isShowing()) {
            throw new RuntimeException("先show触发onCreate初始化view，不然会NPE");
        }
    }

    /**
     * A null or empty title hides the title view and any other text makes it visible, so setTitle
     * can both show and hide it.
     */
    public CommonTipsDialog setTitle(String titleStr) {
        checkReady();

        if (TextUtils.isEmpty(titleStr)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(StringUtils.notNullStr(titleStr));
        }

        return this;
    }


    /**
     * Passes to super.setCancelable, which controls back-key cancellation; a null Boolean fails on
     * unboxing.
     */
    public CommonTipsDialog setCommonCancelable(Boolean cancelable) {
        checkReady();
        super.setCancelable(cancelable);
        return this;
    }


    public CommonTipsDialog hideTitle() {
        checkReady();
        tv_title.setVisibility(View.GONE);
        return this;
    }

    public CommonTipsDialog setLinearLayoutVisble() {
        checkReady();
        ll_isvisible.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Changes layout gravity, the position of the content view inside its parent, not the
     * alignment of the text lines; the cast needs the view's params to be
     * LinearLayout.LayoutParams.
     */
    public CommonTipsDialog contentCenter() {
        checkReady();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_content.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        tv_content.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * The CharSequence is flattened with String.valueOf, so spans such as colors are lost; null is
     * passed through notNullStr.
     */
    public CommonTipsDialog setLeftButtonText(CharSequence leftText) {
        checkReady();
        tv_cancel_button.setText(StringUtils.notNullStr(leftText == null ? null : String.valueOf(leftText)));
        return this;
    }

    /**
     * Hiding one button also hides all three spacers, as hideRightButton does too, so the
     * remaining button is laid out without them.
     */
    public CommonTipsDialog hideLeftButton() {
        checkReady();
        tv_cancel_button.setVisibility(View.GONE);
        spaceCenter.setVisibility(View.GONE);
        space1.setVisibility(View.GONE);
        space2.setVisibility(View.GONE);

        return this;
    }

    public CommonTipsDialog hideRightButton() {
        checkReady();
        tv_confirm_button.setVisibility(View.GONE);
        spaceCenter.setVisibility(View.GONE);
        space1.setVisibility(View.GONE);
        space2.setVisibility(View.GONE);
        return this;
    }

    public CommonTipsDialog hideViewLine() {
        checkReady();
        return this;
    }

    public CommonTipsDialog setRightButtonText(CharSequence rightText) {
        checkReady();
        tv_confirm_button.setText(StringUtils.notNullStr(rightText == null ? null : String.valueOf(rightText)));
        return this;
    }

    /**
     * textColor is a resolved color int, not a resource id; backroundResId is a drawable resource.
     */
    public CommonTipsDialog setRightButtonBackgroundAndTextColor(int backroundResId, int textColor) {
        checkReady();
        tv_confirm_button.setTextColor(textColor);
        tv_confirm_button.setBackgroundResource(backroundResId);
        return this;
    }

    public CommonTipsDialog setLeftButtonBackgroundAndTextColor(int backroundResId, int textColor) {
        checkReady();
        tv_cancel_button.setTextColor(textColor);
        tv_cancel_button.setBackgroundResource(backroundResId);
        return this;
    }

    public CommonTipsDialog setDialogBackground(int backroundResId) {
        checkReady();
        ll_entire_background.setBackgroundResource(backroundResId);
        return this;
    }

    public CommonTipsDialog showImgClose() {
        checkReady();
        iv_close.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonTipsDialog setDialogContent(String contentStr) {
        checkReady();
        tv_content.setText(StringUtils.notNullStr(contentStr));
        return this;
    }

    /**
     * Needs no checkReady because the listener is read at click time, so it may be set before or
     * after show.
     */
    public CommonTipsDialog setIDialogClickListener(IDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
        return this;
    }

    private IDialogClickListener dialogClickListener;

    /**
     * onCancel belongs to the left button and onConfirm to the right; the close icon triggers
     * neither.
     */
    public interface IDialogClickListener {
        /**
         * 点击左边的button
         */
        void onCancel();

        /**
         * 点击右边的button
         */
        void onConfirm();
    }

    /**
     * 简单的点击事件监听
     */
    public static class SimpleDialogClickListener implements IDialogClickListener {

        /**
         * Both methods are empty so a caller can subclass and override only the one it needs.
         */
        @Override
        public void onCancel() {

        }

        @Override
        public void onConfirm() {

        }
    }
}

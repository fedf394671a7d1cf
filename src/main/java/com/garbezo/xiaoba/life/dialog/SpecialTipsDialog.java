/*
 * Shows a two-button tip dialog whose title, content and button texts can be changed through
 * chained setters, and reports taps to an IDialogClickListener. The views exist only after
 * onCreate, which the first show() triggers. Every setter except the listener setter therefore
 * calls checkReady and throws unless the dialog is showing, so callers construct, show, then
 * configure. From construction on, the dialog observes the host activity's lifecycle, and it
 * dismisses itself and unregisters when that activity is destroyed.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 常用的dialog，两个按钮分别设置文本，两个按钮分别设置监听，重写了show方法
 */
public class SpecialTipsDialog extends Dialog implements LifecycleObserver {
    private TextView tv_content;
    private TextView tv_cancel_button;
    private TextView tv_confirm_button;
    private View viewLine;

    private TextView tv_title;

    private IDialogClickListener dialogClickListener;
    private String leftBtnText;
    private String rightBtnText;
    private String contentStr;

    private FragmentActivity mActivity;

    /**
     * Shows at once with all texts null, so buttons and content start as whatever
     * StringUtils.notNullStr makes of null; the caller then fills them in through the setters.
     */
    public static SpecialTipsDialog show(FragmentActivity activity) {
        SpecialTipsDialog specialTipsDialog = new SpecialTipsDialog(activity, null, null, null);
        specialTipsDialog.show();
        return specialTipsDialog;
    }

    public SpecialTipsDialog(FragmentActivity context, final String leftBtnText, final String rightBtnText, final String contentStr) {
        super(context, R.style.DialogTheme);
        // Registered here rather than on show, so the observer is attached even if the dialog is
        // never shown; it is removed only in onAny on ON_DESTROY.
        context.getLifecycle().addObserver(this);
        this.mActivity = context;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        this.contentStr = contentStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.common_dialog_tips_360, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        initViews(view);
    }

    @Override
    public void show() {
        // Repeated show() calls do nothing while the dialog is visible, which also keeps the
        // density conversion below from running again.
        if (isShowing())
            return;
        try {
            // Density is recomputed against a 375-wide design width before each show. Any
            // Throwable from this or from super.show() is swallowed, so a failed show leaves the
            // dialog hidden and later setters throw from checkReady.
            AutoSize.autoConvertDensityBaseOnWidth(mActivity, 375);
            super.show();
        } catch (Throwable e) {
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        LogUtils.d("lifecycle: " + event.name());
        // Every other event is only logged.
        if (event == Lifecycle.Event.ON_DESTROY) {
            mActivity.getLifecycle().removeObserver(this);
            // Dismissing on destroy keeps the dialog window from outliving its activity.
            dismiss();
        }
    }

    private void initViews(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(StringUtils.notNullStr(contentStr));
        // Long content is capped at a third of the screen height, e.g. 640 px on a display 1920 px
        // tall.
        tv_content.setMaxHeight(mActivity.getResources().getDisplayMetrics().heightPixels / 3);
        // Lets link spans in the content respond to taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_cancel_button = (TextView) view.findViewById(R.id.tv_cancel_button);
        tv_cancel_button.setText(StringUtils.notNullStr(leftBtnText));
        tv_confirm_button = (TextView) view.findViewById(R.id.tv_confirm_button);
        tv_confirm_button.setText(StringUtils.notNullStr(rightBtnText));
        viewLine = view.findViewById(R.id.view_line);


        tv_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss before calling the listener, and with a null listener a tap
                // just closes the dialog.
                dismiss();
                if (dialogClickListener != null)
                    dialogClickListener.onConfirm();
            }
        });

        tv_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (dialogClickListener != null)
                    dialogClickListener.onCancel();
            }
        });
    }

    /**
     * isShowing() stands in for "onCreate has run", since the view fields stay null until then.
     */
    private void checkReady() {
        if (!isShowing())
            throw new RuntimeException("先show触发onCreate初始化view，不然会NPE");
    }

    //设置标题
    public SpecialTipsDialog setTitle(final String title) {
        checkReady();
        tv_title.setText(StringUtils.notNullStr(title));
        return this;
    }

    //隐藏头部
    public SpecialTipsDialog hideTitle() {
        checkReady();
        tv_title.setVisibility(View.GONE);
        return this;
    }

    //设置左边按钮文本信息
    public SpecialTipsDialog setLeftButtonText(final CharSequence text) {
        checkReady();
        // A null CharSequence is passed on as null so that notNullStr replaces it.
        tv_cancel_button.setText(StringUtils.notNullStr(text == null ? null : String.valueOf(text)));
        return this;
    }

    //隐藏左边按钮
    public SpecialTipsDialog hideLeftButton() {
        checkReady();
        tv_cancel_button.setVisibility(View.GONE);
        return this;
    }

    //隐藏右边按钮
    public SpecialTipsDialog hideRightButton() {
        checkReady();
        tv_confirm_button.setVisibility(View.GONE);
        return this;
    }

    //隐藏两个按钮之间的横线
    public SpecialTipsDialog hideViewLine() {
        checkReady();
        viewLine.setVisibility(View.GONE);
        return this;
    }

    //设置右边按钮文本信息
    public SpecialTipsDialog setRightButtonText(final CharSequence text) {
        checkReady();
        // Same null handling as setLeftButtonText.
        tv_confirm_button.setText(StringUtils.notNullStr(text == null ? null : String.valueOf(text)));
        return this;
    }

    //内容
    public SpecialTipsDialog setDialogContent(final String text) {
        checkReady();
        tv_content.setText(StringUtils.notNullStr(text));
        return this;
    }

    //对话框按钮事件监听
    public SpecialTipsDialog setIDialogClickListener(IDialogClickListener dialogClickListener) {
        // Needs no checkReady, because the field is read only when a button is tapped; it may be
        // set before or after show().
        this.dialogClickListener = dialogClickListener;
        return this;
    }

    //对话框按钮事件监听
    public interface IDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Empty defaults, so a caller can override just one of the two callbacks.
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

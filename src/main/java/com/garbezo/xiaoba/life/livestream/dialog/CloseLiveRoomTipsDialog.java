/*
 * A confirm/cancel tips dialog tied to a FragmentActivity's lifecycle. The constructors store the
 * texts and register the dialog as a lifecycle observer. The first show runs onCreate, where
 * initViews binds the views, fills the texts and wires the clicks. The chainable setters all call
 * checkReady first, because views exist only after that first show. Confirm posts a
 * CLOSE_RAISE_VIEW event and notifies the listener, isDismiss decides whether the buttons close
 * the dialog, and the activity's ON_DESTROY dismisses it.
 */
package com.garbezo.xiaoba.life.livestream.dialog;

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

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import me.jessyan.autosize.AutoSize;

import org.github.jimu.msg.EventManager;

public class CloseLiveRoomTipsDialog extends Dialog implements LifecycleObserver {
    private LinearLayout ll_entire_background;
    private LinearLayout ll_isvisible;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_cancel_button;
    private TextView tv_confirm_button;
    private ImageView iv_close;
    private View space1;
    private View space2;
    private View spaceCenter;
    private String contentStr;
    private String leftBtnText;
    private String rightBtnText;
    /**
     * Optional; each button handler checks it for null before calling it.
     */
    private IDialogClickListener dialogClickListener;
    /**
     * When false, the confirm and cancel buttons leave the dialog open; the close icon dismisses
     * regardless.
     */
    private Boolean isDismiss = true;
    private FragmentActivity mActivity;

    /**
     * @param mFragment    宿主activity
     * @param leftBtnText  左Textview
     * @param rightBtnText 右Textview
     * @param contentStr   文本内容
     */
    public CloseLiveRoomTipsDialog(FragmentActivity mFragment, String leftBtnText, String rightBtnText, String contentStr) {
        super(mFragment, R.style.DialogTheme);
        // Registered at construction, before any show, so the dialog follows the activity even if
        // it is never shown; onAny removes it on ON_DESTROY.
        mFragment.getLifecycle().addObserver(this);
        this.mActivity = mFragment;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        this.contentStr = contentStr;
    }

    /**
     * @param mFragment    宿主activity
     * @param leftBtnText  左Textview
     * @param rightBtnText 右Textview
     * @param contentStr   文本内容
     * @param isDismiss    按钮是否可关闭
     */
    public CloseLiveRoomTipsDialog(FragmentActivity mFragment, String leftBtnText, String rightBtnText, String contentStr, Boolean isDismiss) {
        super(mFragment, R.style.DialogTheme);
        mFragment.getLifecycle().addObserver(this);
        this.mActivity = mFragment;
        this.leftBtnText = leftBtnText;
        this.rightBtnText = rightBtnText;
        this.contentStr = contentStr;
        this.isDismiss = isDismiss;
    }

    /**
     * @param mActivity
     * @Desc 点击事件点击关闭dialog
     */
    public static CloseLiveRoomTipsDialog show(FragmentActivity mActivity) {
        // Passes null texts, which initViews runs through StringUtils.notNullStr. Callers set the
        // real texts afterwards with the setters, which works because show has already run here.
        CloseLiveRoomTipsDialog closeLiveRoomTipsDialog = new CloseLiveRoomTipsDialog(mActivity, null, null, null);
        closeLiveRoomTipsDialog.show();
        return closeLiveRoomTipsDialog;
    }

    /**
     * @param mActivity
     * @Desc 点击按钮不关闭dialog
     */
    public static CloseLiveRoomTipsDialog showNotDismiss(FragmentActivity mActivity) {
        // Same as show, but isDismiss is false, so the caller's listener decides when to dismiss.
        CloseLiveRoomTipsDialog closeLiveRoomTipsDialog = new CloseLiveRoomTipsDialog(mActivity, null, null, null, false);
        closeLiveRoomTipsDialog.show();
        return closeLiveRoomTipsDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(mActivity).inflate(com.garbezo.xiaoba.life.livestream.R.layout.live_stream_close_room_dialog_tips, null);
        setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this,mActivity);
        initViews(inflate);
    }

    @Override
    public void show() {
        // A second show while visible returns early, so the dialog is not shown twice.
        if (isShowing()) {
            return;
        }
        // Applies AutoSize's global density before showing. Any Throwable from showing is
        // swallowed, in which case isShowing stays false and every later setter throws from
        // checkReady.
        try {
            AutoSize.autoConvertDensityOfGlobal(mActivity);
            super.show();
        } catch (Throwable e) {
        }
    }

    /**
     * Receives every lifecycle event and logs it, but acts only on ON_DESTROY: it unregisters
     * first, then dismisses so the dialog does not outlive the activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner source, Lifecycle.Event event) {
        LogUtils.d("lifecycle: " + event.name());
        if (event == Lifecycle.Event.ON_DESTROY) {
            mActivity.getLifecycle().removeObserver(this);
            dismiss();
        }
    }

    private void initViews(View view) {
        ll_entire_background = view.findViewById(R.id.ll_entire_background);
        ll_isvisible = view.findViewById(R.id.ll_isvisible);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(StringUtils.notNullStr(contentStr));
        int heightPixels = mActivity.getResources().getDisplayMetrics().heightPixels;
        // Caps the content at a third of the screen height; a 1920 px screen gives at most 640 px.
        tv_content.setMaxHeight(heightPixels / 3);
        // LinkMovementMethod makes clickable spans in the content respond to taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_cancel_button = view.findViewById(R.id.tv_cancel_button);
        tv_cancel_button.setText(StringUtils.notNullStr(leftBtnText));
        tv_confirm_button = view.findViewById(R.id.tv_confirm_button);
        tv_confirm_button.setText(StringUtils.notNullStr(rightBtnText));
        iv_close = view.findViewById(R.id.iv_close);
        space1 = view.findViewById(R.id.space1);
        space2 = view.findViewById(R.id.space2);
        spaceCenter = view.findViewById(R.id.space_center);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps on the same view are ignored, so confirm runs at most once per
                // burst.
                if (MyCommonUtils.isFastDoubleClick(v)) {
                    return;
                }
                // The dialog is dismissed before the event and the listener run, so the listener
                // sees it already closed when isDismiss is true.
                if (isDismiss) {
                    dismiss();
                }
                // Posted on every accepted confirm tap, whether or not a listener is set and
                // whether or not the dialog closes.
                EventManager.getInstance().postEvent(new CommonEvent(EventType.CLOSE_RAISE_VIEW));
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

        // The close icon skips the fast-click check, isDismiss and the listener, and posts no
        // event; it only dismisses.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The view fields are assigned only in initViews during onCreate, which Dialog runs on the
     * first show. This check requires the dialog to be showing, so setters also throw after
     * dismiss, even though the views exist by then.
     */
    private void checkReady() {
        if (!isShowing()) {
            throw new RuntimeException("先show触发onCreate初始化view，不然会NPE");
        }
    }

    public CloseLiveRoomTipsDialog setTitle(String titleStr) {
        checkReady();
        // A null or empty title hides the title view instead of showing blank text.
        if (TextUtils.isEmpty(titleStr)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(StringUtils.notNullStr(titleStr));
        }
        return this;
    }

    public CloseLiveRoomTipsDialog setCommonCancelable(Boolean isCancelable) {
        checkReady();
        setCancelable(isCancelable);
        return this;
    }

    public CloseLiveRoomTipsDialog hideTitle() {
        checkReady();
        tv_title.setVisibility(View.GONE);
        return this;
    }

    public CloseLiveRoomTipsDialog setLinearLayoutVisble() {
        checkReady();
        ll_isvisible.setVisibility(View.VISIBLE);
        return this;
    }

    public CloseLiveRoomTipsDialog contentCenter() {
        checkReady();
        // The cast requires tv_content's parent in the layout to be a LinearLayout; with any other
        // parent it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_content.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        tv_content.setLayoutParams(layoutParams);
        return this;
    }

    public CloseLiveRoomTipsDialog setLeftButtonText(CharSequence leftText) {
        checkReady();
        // String.valueOf calls toString, so any spans or styling in leftText are dropped and plain
        // text is shown.
        tv_cancel_button.setText(StringUtils.notNullStr(leftText == null ? null : String.valueOf(leftText)));
        return this;
    }

    /**
     * Also hides all three spacer views; hideRightButton hides the same spacers.
     */
    public CloseLiveRoomTipsDialog hideLeftButton() {
        checkReady();
        tv_cancel_button.setVisibility(View.GONE);
        spaceCenter.setVisibility(View.GONE);
        space1.setVisibility(View.GONE);
        space2.setVisibility(View.GONE);
        return this;
    }

    public CloseLiveRoomTipsDialog hideRightButton() {
        checkReady();
        tv_confirm_button.setVisibility(View.GONE);
        spaceCenter.setVisibility(View.GONE);
        space1.setVisibility(View.GONE);
        space2.setVisibility(View.GONE);
        return this;
    }

    public CloseLiveRoomTipsDialog hideViewLine() {
        checkReady();
        return this;
    }

    public CloseLiveRoomTipsDialog setRightButtonText(CharSequence rightText) {
        checkReady();
        tv_confirm_button.setText(StringUtils.notNullStr(rightText == null ? null : String.valueOf(rightText)));
        return this;
    }

    /**
     * rightTextColor must be a resolved ARGB color, not a color resource id, since it goes
     * straight to setTextColor.
     */
    public CloseLiveRoomTipsDialog setRightButtonBackgroundAndTextColor(@DrawableRes int rightBackgroundId, @ColorInt int rightTextColor) {
        checkReady();
        tv_confirm_button.setTextColor(rightTextColor);
        tv_confirm_button.setBackgroundResource(rightBackgroundId);
        return this;
    }

    public CloseLiveRoomTipsDialog setLeftButtonBackgroundAndTextColor(@DrawableRes int leftBackgroundId, @ColorInt int leftTextColor) {
        checkReady();
        tv_cancel_button.setTextColor(leftTextColor);
        tv_cancel_button.setBackgroundResource(leftBackgroundId);
        return this;
    }

    public CloseLiveRoomTipsDialog setDialogBackground(@DrawableRes int backgroundId) {
        checkReady();
        ll_entire_background.setBackgroundResource(backgroundId);
        return this;
    }

    public CloseLiveRoomTipsDialog showImgClose() {
        checkReady();
        iv_close.setVisibility(View.VISIBLE);
        return this;
    }

    public CloseLiveRoomTipsDialog setDialogContent(String contentStr) {
        checkReady();
        tv_content.setText(StringUtils.notNullStr(contentStr));
        return this;
    }

    /**
     * Unlike the other setters this skips checkReady, so the listener can be set before show.
     */
    public CloseLiveRoomTipsDialog setIDialogClickListener(IDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
        return this;
    }

    public interface IDialogClickListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * No-op implementation, so callers can override just one of the two callbacks.
     */
    public static class SimpleDialogClickListener implements IDialogClickListener{
        @Override
        public void onConfirm() {

        }

        @Override
        public void onCancel() {

        }
    }

}

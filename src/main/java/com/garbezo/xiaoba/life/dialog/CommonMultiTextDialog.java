/*
 * Builds a message dialog on top of BaseDialog, with an optional title, a message or a custom
 * view, and a confirm button. createContentView inflates the layout and keeps references to its
 * views. The chained setters write straight into those views, so they need the content view to
 * exist first. By default the title is hidden and tapping confirm only dismisses the dialog.
 */
package com.garbezo.xiaoba.life.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.garbezo.xiaoba.life.common.R;

import me.jessyan.autosize.AutoSize;

public class CommonMultiTextDialog extends BaseDialog<CommonMultiTextDialog> {
    private TextView tvTitle;
    private LinearLayout llMessage;
    private TextView tvMessage;
    private TextView tvConfirm;

    public CommonMultiTextDialog(FragmentActivity activity) {
        super(activity);
        AutoSize.autoConvertDensityBaseOnWidth(activity, 375);
        // The width is 85% of the screen width in pixels, so a 1080 px wide screen gives 918 px.
        setWidth((int)(activity.getResources().getDisplayMetrics().widthPixels * 0.85f));
    }

    public static CommonMultiTextDialog with(FragmentActivity activity) {
        return new CommonMultiTextDialog(activity);
    }


    protected View createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_multi_text, null);

        tvTitle = view.findViewById(R.id.tv_multi_text_title);
        llMessage = view.findViewById(R.id.ll_multi_text_message);
        tvMessage = view.findViewById(R.id.tv_multi_text_message);
        tvConfirm = view.findViewById(R.id.tv_multi_text_confirm);

        tvTitle.setVisibility(View.GONE);
        // Caps the message height at 80% of the screen height, so a 2000 px tall screen gives 1600
        // px.
        tvMessage.setMaxHeight((int) (ScreenUtils.getScreenHeight() * 0.8));
        // This is the default action. setConfirmListener replaces it, and after that a tap no
        // longer dismisses the dialog unless the new listener does so.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    public CommonMultiTextDialog setTitle(int resId) {
        return setTitle(activity.getString(resId));
    }

    public CharSequence getTitle() {
        return tvTitle.getText();
    }

    /**
     * A null or empty title hides the title view instead of showing a blank line.
     */
    public CommonMultiTextDialog setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            hideTitle();
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        return this;
    }

    public CommonMultiTextDialog setView(int layoutRes) {
        View layout = View.inflate(activity, layoutRes, null);
        return setView(layout);
    }

    /**
     * Clears everything in the message container before adding the new view, so repeated calls
     * swap the content rather than stack it.
     */
    public CommonMultiTextDialog setView(View view) {
        llMessage.removeAllViews();
        llMessage.addView(view);
        return this;
    }

    public CharSequence getMessage() {
        return tvMessage.getText();
    }

    public CommonMultiTextDialog setMessage(int resId) {
        return setMessage(activity.getString(resId));
    }

    public CommonMultiTextDialog setMessage(CharSequence message) {
        // message must not be null, since toString is called on it.
        String messages = message.toString();
        if (messages.contains("http://") || messages.contains("https://")) {
            tvMessage.setAutoLinkMask(Linkify.WEB_URLS);
            tvMessage.setLinksClickable(true);
        } else {
            tvMessage.setAutoLinkMask(0);
            tvMessage.setLinksClickable(false);
        }
        tvMessage.setText(message);       //设置内容
        return this;
    }

    public CommonMultiTextDialog setConfirmButton(int resId) {
        return setConfirmButton(activity.getString(resId));
    }

    public CommonMultiTextDialog setConfirmButton(CharSequence text) {
        // Also forces the button visible, whatever visibility it had before.
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText(text);
        return this;
    }

    public CommonMultiTextDialog setConfirmListener(View.OnClickListener onClickListener) {
        tvConfirm.setOnClickListener(onClickListener);
        return this;
    }

    public CommonMultiTextDialog hideTitle() {
        tvTitle.setVisibility(View.GONE);
        return this;
    }
}

/*
 * Builds the picker's content in code: a white vertical column holding a 48 dp header, a one-pixel
 * divider, and the body the subclass makes, with 10 dp above and below. Title and extra-action
 * text may be set before the views exist. They are kept in fields and copied over in
 * onViewCreated. The public getters call getContentView first, so the view fields are filled
 * before they are returned. A tap on cancel, confirm or the extra action dismisses the popup first
 * and then runs the matching hook.
 */
package com.garbezo.xiaoba.life.wheelpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.popup.BottomPopup;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnAdditionListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnCancelListener;

/**
 * Bottom picker with a header (cancel on the left, title in the middle, an optional extra action
 * and confirm on the right) above the body the subclass builds. Each button closes the picker and
 * then calls onCancel, onAddition or onConfirm.
 */
public abstract class ConfirmPopup<B extends View> extends BottomPopup<ConfirmPopup<B>> {

    /**
     * These stay null until createContentView runs.
     */
    private B bodyView;
    private RelativeLayout headerView;
    private View headerDividerView;
    private TextView cancelTextView;
    private TextView titleTextView;
    private TextView additionTextView;
    private TextView confirmTextView;
    /**
     * Hold values set before the header exists. onViewCreated copies them into the views.
     */
    private CharSequence additionText;
    private CharSequence titleText;
    private OnCancelListener onCancelListener;
    private OnAdditionListener onAdditionListener;

    public ConfirmPopup(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Builds the body (the wheels).
     */
    protected abstract B createBodyView(Context context);

    @Override
    protected View createContentView(FragmentActivity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        headerView = new RelativeLayout(activity);
        // 15 dp on both sides; the same value is the gap between the extra action and confirm.
        int padding = dp(activity, 15);
        headerView.setPadding(padding, 0, padding, 0);
        // Each header button gets this popup as its click listener, and onClick tells them apart
        // by identity.
        cancelTextView = headerButton(activity, "取消", 0xFF999999);
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        headerView.addView(cancelTextView, cancelParams);

        confirmTextView = headerButton(activity, "确定", 0xFF333333);
        // Confirm needs an id because the extra action is placed LEFT_OF it by id.
        confirmTextView.setId(View.generateViewId());
        RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        headerView.addView(confirmTextView, confirmParams);

        additionTextView = headerButton(activity, "", 0xFF333333);
        // Hidden until a non-empty addition text is set.
        additionTextView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams additionParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        additionParams.addRule(RelativeLayout.LEFT_OF, confirmTextView.getId());
        additionParams.rightMargin = padding;
        headerView.addView(additionTextView, additionParams);

        titleTextView = headerButton(activity, "", 0xFF333333);
        // The title is built like a button, then loses its listener, so onClick never receives a
        // tap on it.
        titleTextView.setOnClickListener(null);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The title is centred in the whole header, independent of the buttons on either side.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        headerView.addView(titleTextView, titleParams);
        root.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 48)));

        headerDividerView = new View(activity);
        headerDividerView.setBackgroundColor(0xFFECECEC);
        // The divider height is one pixel, not one dp.
        root.addView(headerDividerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        bodyView = createBodyView(activity);
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int bodyPadding = dp(activity, 10);
        bodyParams.topMargin = bodyPadding;
        bodyParams.bottomMargin = bodyPadding;
        root.addView(bodyView, bodyParams);
        return root;
    }

    private TextView headerButton(Context context, String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(this);
        return textView;
    }

    /**
     * Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5 + 0.5 = 23.0, so 23 px.
     */
    protected static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // A null or empty addition text leaves the button GONE, as built.
        if (!TextUtils.isEmpty(additionText)) {
            additionTextView.setText(additionText);
            additionTextView.setVisibility(View.VISIBLE);
        }
        // A null title leaves the empty text that headerButton gave it.
        if (titleText != null) {
            titleTextView.setText(titleText);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissing before each hook means every callback runs with the picker already closed.
        super.onClick(v);
        if (v == cancelTextView) {
            dismiss();
            onCancel();
        } else if (v == confirmTextView) {
            dismiss();
            onConfirm();
        } else if (v == additionTextView) {
            dismiss();
            onAddition();
        }
    }

    protected void onCancel() {
        if (onCancelListener != null) {
            onCancelListener.onCancelClick();
        }
    }

    /**
     * Empty hook. Subclasses read the body's selection here, as AddressPicker does.
     */
    protected void onConfirm() {
    }

    protected void onAddition() {
        if (onAdditionListener != null) {
            onAdditionListener.onAddition();
        }
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnAdditionListener(OnAdditionListener onAdditionListener) {
        this.onAdditionListener = onAdditionListener;
    }

    /**
     * Shows an extra action beside confirm with this text.
     */
    public void setAdditionText(CharSequence text) {
        // Kept for onViewCreated in case the header is not built yet. Null or empty text hides the
        // button.
        additionText = text;
        if (additionTextView != null) {
            additionTextView.setText(text);
            additionTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public void setTitle(CharSequence title) {
        titleText = title;
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    /**
     * The body, built when the picker first shows.
     */
    public final B getBodyView() {
        // Called only to make sure the views exist before the field is read.
        getContentView();
        return bodyView;
    }

    public final View getHeaderView() {
        getContentView();
        return headerView;
    }

    public final View getHeaderDividerView() {
        getContentView();
        return headerDividerView;
    }

    public final TextView getCancelTextView() {
        getContentView();
        return cancelTextView;
    }

    public final TextView getTitleTextView() {
        getContentView();
        return titleTextView;
    }

    public final TextView getAdditionTextView() {
        getContentView();
        return additionTextView;
    }

    public final TextView getConfirmTextView() {
        getContentView();
        return confirmTextView;
    }
}

package com.garbezo.xiaoba.life.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * Bottom picker of the taxi pages: a header with cancel, an optional extra action and confirm,
 * above the body view the subclass builds. Each button closes the picker and then calls
 * onCancel, onAddition or onConfirm.
 */
public abstract class AbstractConfirmTaxiPopup<B extends View> extends BottomPopup<AbstractConfirmTaxiPopup<B>> {

    private B bodyView;
    private TextView cancelTextView;
    private TextView additionTextView;
    private TextView confirmTextView;
    private CharSequence additionText;

    public AbstractConfirmTaxiPopup(FragmentActivity activity) {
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

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(activity, 15);
        header.setPadding(padding, 0, padding, 0);
        cancelTextView = headerButton(activity, "取消", 0xFF999999);
        header.addView(cancelTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(activity, 48)));
        View space = new View(activity);
        header.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        additionTextView = headerButton(activity, "", 0xFF333333);
        additionTextView.setVisibility(View.GONE);
        LinearLayout.LayoutParams additionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(activity, 48));
        additionParams.rightMargin = padding;
        header.addView(additionTextView, additionParams);
        confirmTextView = headerButton(activity, "确定", 0xFF333333);
        header.addView(confirmTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(activity, 48)));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(activity);
        divider.setBackgroundColor(0xFFECECEC);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        bodyView = createBodyView(activity);
        root.addView(bodyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        if (!TextUtils.isEmpty(additionText)) {
            additionTextView.setText(additionText);
            additionTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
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
    }

    protected void onConfirm() {
    }

    protected void onAddition() {
    }

    /**
     * Shows an extra action beside confirm with this text.
     */
    public void setAdditionText(CharSequence text) {
        additionText = text;
        if (additionTextView != null) {
            additionTextView.setText(text);
            additionTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public final B getBodyView() {
        return bodyView;
    }

    public final TextView getConfirmTextView() {
        return confirmTextView;
    }

    public final TextView getCancelTextView() {
        return cancelTextView;
    }
}

/*
 * A compound view that inflates a layout holding two indicator pairs, one for no rebate and one
 * for rebate, each with a full and a mini form. Tapping a full form collapses it to its mini form,
 * and tapping the mini form expands it again. show() selects which pair appears, in full form, and
 * can replace its text, while hide() hides all four views. The fields are filled by init(), so
 * every constructor must call it before any other method runs.
 */
package com.garbezo.xiaoba.life.onlineshopping.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.onlineshopping.R;

public class RabateTagView extends FrameLayout {

    /**
     * Each field is looked up once in init() from the inflated layout; each pair's full and mini
     * views are never both shown by this class.
     */
    private View noRebateIndicator;
    private View noRebateIndicatorMini;
    private View rebateIndicator;
    private View rebateIndicatorMini;
    private TextView tvNoRebateIndicator;
    private TextView tvRebateIndicator;

    public RabateTagView(Context context) {
        super(context);
        init(context, null);
    }

    public RabateTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Inflating with this view as parent attaches the layout's children directly, so the
     * findViewById lookups after it search that content; attrs is accepted but not read.
     */
    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.onlineshopping_include_rebate, this);
        noRebateIndicator = findViewById(R.id.no_rebate_indicator);
        noRebateIndicatorMini = findViewById(R.id.no_rebate_indicator_mini);
        tvNoRebateIndicator = findViewById(R.id.tv_no_rebate_indicator);
        rebateIndicator = findViewById(R.id.rebate_indicator);
        rebateIndicatorMini = findViewById(R.id.rebate_indicator_mini);
        tvRebateIndicator = findViewById(R.id.tv_rebate_indicator);
        // The four listeners form two independent toggles: each click hides the tapped view and
        // shows its partner in the same pair, leaving the other pair as it was.
        noRebateIndicator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                noRebateIndicator.setVisibility(GONE);
                noRebateIndicatorMini.setVisibility(VISIBLE);
            }
        });
        noRebateIndicatorMini.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                noRebateIndicatorMini.setVisibility(GONE);
                noRebateIndicator.setVisibility(VISIBLE);
            }
        });
        rebateIndicator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rebateIndicator.setVisibility(GONE);
                rebateIndicatorMini.setVisibility(VISIBLE);
            }
        });
        rebateIndicatorMini.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rebateIndicatorMini.setVisibility(GONE);
                rebateIndicator.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Hides both pairs in both forms, so nothing from this layout is visible until show() is
     * called.
     */
    public void hide() {
        noRebateIndicator.setVisibility(GONE);
        noRebateIndicatorMini.setVisibility(GONE);
        rebateIndicator.setVisibility(GONE);
        rebateIndicatorMini.setVisibility(GONE);
    }

    public void show(boolean isRabate) {
       // Passing null as amount leaves whatever text the chosen indicator already holds.
       show(isRabate, null);
    }

    /**
     * Always resets to the full form of the chosen pair and hides the other three views, so a
     * collapsed mini state from an earlier tap is discarded.
     */
    public void show(boolean isRabate, CharSequence amount) {
        if (isRabate) {
            noRebateIndicator.setVisibility(GONE);
            noRebateIndicatorMini.setVisibility(GONE);
            rebateIndicator.setVisibility(VISIBLE);
            rebateIndicatorMini.setVisibility(GONE);
            // An empty or null amount skips setText, so the previous text stays; for example,
            // show(true, "5") followed by show(true) still shows "5".
            if (!TextUtils.isEmpty(amount)) {
                tvRebateIndicator.setText(amount);
            }
        } else {
            noRebateIndicator.setVisibility(VISIBLE);
            noRebateIndicatorMini.setVisibility(GONE);
            rebateIndicator.setVisibility(GONE);
            rebateIndicatorMini.setVisibility(GONE);
            if (!TextUtils.isEmpty(amount)) {
                tvNoRebateIndicator.setText(amount);
            }
        }
    }
}

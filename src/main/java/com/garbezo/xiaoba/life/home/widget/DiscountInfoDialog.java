/*
 * Shows a full-screen dialog with two optional text sections, a reduction notice and a postage
 * notice, passed in as strings to the constructor. onCreate inflates the layout, applies the
 * shared dialog setup and calls initViews. initViews wires the cancel and backdrop dismiss
 * actions, then hides each section whose string is null or empty. When the postage text is shown,
 * its length chooses the layout weight of the bottom spacer view.
 */
package com.garbezo.xiaoba.life.home.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

public class DiscountInfoDialog extends Dialog {

    private final FragmentActivity mActivity;
    private String mReduceInfoStr;
    private String mPostInfoStr;

    public DiscountInfoDialog(FragmentActivity activity, String reduceInfoStr, String postInfoStr) {
        super(activity, R.style.DialogTheme);
        this.mActivity = activity;
        // Outside touches do not cancel; only tv_cancel and view_top_bg close the dialog.
        setCanceledOnTouchOutside(false);

        mReduceInfoStr = reduceInfoStr;
        mPostInfoStr = postInfoStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.home_dialog_discount_info, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.view_top_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Visibility is set in both branches below, so each section's state depends only on its
        // string, never on the layout's default.
        View ll_reduce = findViewById(R.id.reduce_layout);
        View ll_postage = findViewById(R.id.postage_layout);

        TextView tv_reduce = findViewById(R.id.tv_reduce);
        TextView tv_poster = findViewById(R.id.tv_poster);

        View view_bottom_bg = findViewById(R.id.view_bottom_bg);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the section.
        if (TextUtils.isEmpty(mReduceInfoStr)) {
            ll_reduce.setVisibility(View.GONE);
        } else {
            ll_reduce.setVisibility(View.VISIBLE);
            tv_reduce.setText(mReduceInfoStr);
        }
        if (TextUtils.isEmpty(mPostInfoStr)) {
            ll_postage.setVisibility(View.GONE);
        } else {
            ll_postage.setVisibility(View.VISIBLE);
            // Longer postage text gives the bottom spacer a larger weight: over 400 characters
            // gives 20, 201 to 400 gives 10, and 200 or fewer gives 3. For example, 250 characters
            // takes the 10 branch. A height of 0 with a weight lets the parent LinearLayout share
            // its spare height by weight.
            if (mPostInfoStr.length() > 400) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 20f);
                view_bottom_bg.setLayoutParams(layoutParams);
            } else if (mPostInfoStr.length() > 200) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 10f);
                view_bottom_bg.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 3f);
                view_bottom_bg.setLayoutParams(layoutParams);
            }
            tv_poster.setText(mPostInfoStr);
        }
    }
}

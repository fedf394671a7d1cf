/*
 * Shows a full-size dialog of the goods' service terms with nothing filled in at runtime. onCreate
 * inflates the layout, applies the shared setup from MyCommonUtils, and makes both the cancel text
 * and the top background view dismiss it.
 */
package com.garbezo.xiaoba.life.home.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

/**
 * 商品的服务说明。
 */
public class GoodsServiceDialog extends Dialog {

    private final FragmentActivity mActivity;

    public GoodsServiceDialog(FragmentActivity activity) {
        super(activity, R.style.DialogTheme);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.home_dialog_goods_service, null);
        // MATCH_PARENT on both axes makes the inflated view fill the dialog window instead of
        // wrapping its content.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);

        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        findViewById(R.id.tv_cancel).setOnClickListener(dismissListener);
        findViewById(R.id.view_top_bg).setOnClickListener(dismissListener);
    }
}

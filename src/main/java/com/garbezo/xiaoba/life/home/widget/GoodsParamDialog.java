/*
 * Opens a full-size dialog that lists the goods parameters, one row each, through
 * GoodsParamAdapter in a vertical list. onCreate inflates the layout, applies the shared dialog
 * setup from MyCommonUtils and makes the cancel text and the top background view close the dialog.
 * It looks views up only after setContentView, since findViewById finds nothing before then.
 */
package com.garbezo.xiaoba.life.home.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.GoodsParamAdapter;
import com.garbezo.xiaoba.life.home.bean.GoodsDetailBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.List;

/**
 * 商品参数：每个参数一行（名称、值）。
 */
public class GoodsParamDialog extends Dialog {

    /**
     * Kept for the shared dialog setup and as the context of the list's layout manager.
     */
    private final FragmentActivity mActivity;
    /**
     * Passed as it is to the adapter when the dialog is created, not when it is constructed.
     */
    private final List<GoodsDetailBean.DataBean.GoodsBean.GoodsParams> mGoodsParams;

    public GoodsParamDialog(FragmentActivity activity, List<GoodsDetailBean.DataBean.GoodsBean.GoodsParams> goodsParams) {
        super(activity, R.style.DialogTheme);
        this.mActivity = activity;
        this.mGoodsParams = goodsParams;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.home_dialog_goods_param, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);

        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        findViewById(R.id.tv_cancel).setOnClickListener(dismissListener);
        // Tapping the top background view closes the dialog, just as the cancel text does.
        findViewById(R.id.view_top_bg).setOnClickListener(dismissListener);

        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(new GoodsParamAdapter(mGoodsParams));
    }
}

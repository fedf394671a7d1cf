/*
 * Shows an invoice page by attaching the form into its container without an apply bundle. Its
 * right-side "完成" action closes the screen with RESULT_OK and an empty intent.
 */
package com.garbezo.xiaoba.life.invoice.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.garbezo.xiaoba.life.component.util.InvoiceServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.invoice.R;

public class InvoiceDetailActivity extends BaseInvoiceActivity {
    private ViewGroup flInvoiceContainer;
    @Override
    protected int getLayoutRes() {
        return R.layout.invoice_activity_detail;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void initView() {
        flInvoiceContainer = findViewById(R.id.fl_invoice_apply);
    }

    @Override
    protected void initData() {
        showTitleBar("发票", false);
        showRightText("完成");
        // Passes null as the bundle, whereas the apply screen forwards the bundle from its intent.
        InvoiceServiceUtils.attachApplyPage(this, flInvoiceContainer,null);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
    }

    @Override
    public void onMorePressed() {
        // The result intent carries no extras, so the caller learns only that the screen finished
        // with OK.
        setResult(Activity.RESULT_OK,new Intent());
        finish();
    }
}

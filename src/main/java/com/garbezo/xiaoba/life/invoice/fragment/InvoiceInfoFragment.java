/*
 * Fragment that shows the invoice info layout; newInstance stores the caller's bundle as its
 * arguments.
 */
package com.garbezo.xiaoba.life.invoice.fragment;

import android.os.Bundle;

import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.invoice.R;

public class InvoiceInfoFragment extends BaseFragment {


    public static InvoiceInfoFragment newInstance(Bundle bundle){
        InvoiceInfoFragment invoiceInfoFragment = new InvoiceInfoFragment();
        invoiceInfoFragment.setArguments(bundle);
        return invoiceInfoFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.invoice_include_info;
    }
}

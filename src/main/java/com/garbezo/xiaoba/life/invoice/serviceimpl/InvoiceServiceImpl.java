/*
 * A stateless implementation of the invoice component service. attachApplyPage builds a fresh
 * InvoiceApplyPage for the given activity and bundle and renders it into the supplied container.
 * getInfoFragment returns a new InvoiceInfoFragment created from the bundle on every call.
 */
package com.garbezo.xiaoba.life.invoice.serviceimpl;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.component.bean.InvoiceApplyBundle;
import com.garbezo.xiaoba.life.component.service.IInvoiceService;
import com.garbezo.xiaoba.life.invoice.fragment.InvoiceInfoFragment;
import com.garbezo.xiaoba.life.invoice.page.InvoiceApplyPage;

public class InvoiceServiceImpl implements IInvoiceService {

    @Override
    public void attachApplyPage(FragmentActivity activity, ViewGroup group, InvoiceApplyBundle applyBundle) {
        new InvoiceApplyPage(activity, applyBundle).renderInto(group);
    }

    @Override
    public Fragment getInfoFragment(Bundle bundle) {
        return InvoiceInfoFragment.newInstance(bundle);
    }
}

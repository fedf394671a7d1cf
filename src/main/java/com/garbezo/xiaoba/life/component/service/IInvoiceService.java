/*
 * Invoice apply support: gives an info Fragment from a Bundle, or attaches the apply page to a
 * container in a FragmentActivity using an InvoiceApplyBundle.
 */
package com.garbezo.xiaoba.life.component.service;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.component.bean.InvoiceApplyBundle;

/**
 * 发票申请页的支持接口
 */
public interface IInvoiceService {

    Fragment getInfoFragment(Bundle bundle);

    public void attachApplyPage(FragmentActivity activity, ViewGroup container, InvoiceApplyBundle bundle);
}

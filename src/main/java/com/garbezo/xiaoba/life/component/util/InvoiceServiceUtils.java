/*
 * Bridges to the invoice component by looking up IInvoiceService on the Router under
 * RouterService.INVOICE and either attaching its apply page inside a host ViewGroup or returning
 * its info Fragment. Both methods log a warning naming IInvoiceService when the service is absent;
 * after that attachApplyPage does nothing, while obtainInvoiceInfoFragment still returns a
 * fragment.
 */
package com.garbezo.xiaoba.life.component.util;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.component.app.NoComponentFragment;
import com.garbezo.xiaoba.life.component.bean.InvoiceApplyBundle;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IInvoiceService;

public class InvoiceServiceUtils {

    /**
     * 入账申请单据页
     *
     * @param activity
     */
    public static void attachApplyPage(FragmentActivity activity,
                                       ViewGroup viewGroup,
                                       InvoiceApplyBundle applyBundle) {

        Router router = Router.getInstance();
        IInvoiceService invoiceService = (IInvoiceService) router.getService(RouterService.INVOICE);
        if (invoiceService != null) {
            invoiceService.attachApplyPage(activity, viewGroup, applyBundle);
            // Returning here means the not-exists warning below is logged only on the
            // missing-service path.
            return;
        }
        LogUtils.w(IInvoiceService.class.getName() + " not exists");
    }

    /**
     * 入账信息页
     *
     * @param args
     */
    public static Fragment obtainInvoiceInfoFragment(Bundle args) {
        Router router = Router.getInstance();
        IInvoiceService invoiceService = (IInvoiceService) router.getService(RouterService.INVOICE);
        if (invoiceService != null) {
            return invoiceService.getInfoFragment(args);
        }
        LogUtils.w(IInvoiceService.class.getName() + " not exists");
        // Gives callers a fragment they can add without a null check, built with a message saying
        // the invoice component failed to load.
        return NoComponentFragment.newInstance("发票组件加载失败");
    }

}

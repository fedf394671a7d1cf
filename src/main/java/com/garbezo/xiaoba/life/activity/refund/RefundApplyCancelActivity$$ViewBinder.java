/*
 * Connects a RefundApplyCancelActivity to its layout. bind looks up each view by resource ID in
 * the source, casts it to the type of the matching field and stores it straight into the
 * activity's package-visible fields. It then attaches click listeners to five views, and all five
 * forward to the activity's single onClick. unbind clears the fourteen view fields so the activity
 * no longer holds the views, while the listeners stay on the views. ButterKnife.bind in the
 * activity's onCreate reaches this binder after setContentView, so the fields are set before any
 * activity code reads them.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.RoundImageView;

/**
 * T is bounded by RefundApplyCancelActivity, so the same binder serves that activity and any
 * subclass, writing every field through target.
 */
public class RefundApplyCancelActivity$$ViewBinder<T extends RefundApplyCancelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each field is assigned right after its own
        // lookup, so the order of the pairs does not matter.
        View view;
        view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_status_tips, "field 'tvStatusTips'");
        target.tvStatusTips = finder.castView(view, R.id.refund_apply_cancel_status_tips, "field 'tvStatusTips'");
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_goods_container, "field 'vGoodsContainer'");
        // vGoodsContainer is typed as plain View, so the found view is stored without a cast.
        target.vGoodsContainer = view;
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_goods_number, "field 'tvGoodsNumber'");
        target.tvGoodsNumber = finder.castView(view, R.id.refund_apply_cancel_goods_number, "field 'tvGoodsNumber'");
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.refund_apply_cancel_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_goods_price_total, "field 'tvGoodsPriceTotal'");
        target.tvGoodsPriceTotal = finder.castView(view, R.id.refund_apply_cancel_goods_price_total, "field 'tvGoodsPriceTotal'");
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_goods_desc1, "field 'tvGoodsDesc1'");
        target.tvGoodsDesc1 = finder.castView(view, R.id.refund_apply_cancel_goods_desc1, "field 'tvGoodsDesc1'");
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_goods_desc2, "field 'tvGoodsDesc2'");
        target.tvGoodsDesc2 = finder.castView(view, R.id.refund_apply_cancel_goods_desc2, "field 'tvGoodsDesc2'");
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.refund_apply_cancel_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.refund_apply_cancel_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_orderno, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.refund_apply_cancel_orderno, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_datetime, "field 'tvDateTime'");
        target.tvDateTime = finder.castView(view, R.id.refund_apply_cancel_datetime, "field 'tvDateTime'");
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_goods_icon, "field 'refundApplyCancelGoodsIcon'");
        // castView takes its result type from the field being assigned, so this view must be a
        // RoundImageView in the layout or the cast fails during bind.
        target.refundApplyCancelGoodsIcon = finder.castView(view, R.id.refund_apply_cancel_goods_icon, "field 'refundApplyCancelGoodsIcon'");
        view = finder.findRequiredView(source, R.id.refund_goods_official, "field 'tvOfficial'");
        target.tvOfficial = finder.castView(view, R.id.refund_goods_official, "field 'tvOfficial'");
        // Each click target is looked up under the description method 'onClick'. The
        // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself,
        // so a double tap does not run onClick twice. It passes the clicked view on so onClick can
        // switch on its ID.
        view = finder.findRequiredView(source, R.id.top_bar_back, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_call, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_service, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_rebuy, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.refund_apply_cancel_order_sn_copy, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls the same fourteen fields bound above, so both lists must stay in step when a field
        // is added or removed. Listeners set in bind are not removed here.
        target.tvTitle = null;
        target.tvStatusTips = null;
        target.vGoodsContainer = null;
        target.tvGoodsNumber = null;
        target.tvGoodsPrice = null;
        target.tvGoodsPriceTotal = null;
        target.tvGoodsDesc1 = null;
        target.tvGoodsDesc2 = null;
        target.tvType = null;
        target.tvPrice = null;
        target.tvOrderNo = null;
        target.tvDateTime = null;
        target.refundApplyCancelGoodsIcon = null;
        target.tvOfficial = null;
    }
}

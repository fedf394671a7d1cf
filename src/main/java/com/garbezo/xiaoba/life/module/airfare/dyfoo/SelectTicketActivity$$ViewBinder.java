/*
 * Wires the views of SelectTicketActivity's layout into that activity's fields. bind looks up each
 * id in source through the finder, which throws when a required view is absent, then casts the
 * view to the field's type and assigns it. It also puts a debounced click listener on the back row
 * that forwards to target.onClick. unbind nulls the same fields again. State is shared only
 * through the target's package-visible fields, so bind must run before any of them is read.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.NoScrollListView;

/**
 * Generic over T, so the same binder serves SelectTicketActivity and any subclass of it.
 */
public class SelectTicketActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.module.airfare.dyfoo.SelectTicketActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each description string passed with an id is used only in the finder's error message, when
     * the view is missing or has the wrong type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each lookup overwrites it before use.
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // The debouncing listener ignores clicks that arrive right after an accepted one, so a
        // quick double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_airfare_icon, "field 'ivAirfareIcon'");
        target.ivAirfareIcon = finder.castView(view, R.id.iv_airfare_icon, "field 'ivAirfareIcon'");
        view = finder.findRequiredView(source, R.id.tv_airplane_company_name, "field 'tvAirplaneCompanyName'");
        target.tvAirplaneCompanyName = finder.castView(view, R.id.tv_airplane_company_name, "field 'tvAirplaneCompanyName'");
        view = finder.findRequiredView(source, R.id.ll_order_number, "field 'llOrderNumber'");
        target.llOrderNumber = finder.castView(view, R.id.ll_order_number, "field 'llOrderNumber'");
        view = finder.findRequiredView(source, R.id.tv_from_city, "field 'tvFromCity'");
        target.tvFromCity = finder.castView(view, R.id.tv_from_city, "field 'tvFromCity'");
        view = finder.findRequiredView(source, R.id.airfare_order_pay_dep_time, "field 'airfareOrderPayDepTime'");
        target.airfareOrderPayDepTime = finder.castView(view, R.id.airfare_order_pay_dep_time, "field 'airfareOrderPayDepTime'");
        view = finder.findRequiredView(source, R.id.airfare_order_pay_from_floor, "field 'airfareOrderPayFromFloor'");
        target.airfareOrderPayFromFloor = finder.castView(view, R.id.airfare_order_pay_from_floor, "field 'airfareOrderPayFromFloor'");
        view = finder.findRequiredView(source, R.id.airfare_order_pay_arrow, "field 'airfareOrderPayArrow'");
        // Assigned without castView because the field is declared as a plain View, so no type
        // check is needed.
        target.airfareOrderPayArrow = view;
        view = finder.findRequiredView(source, R.id.airfare_order_pay_total_time, "field 'airfareOrderPayTotalTime'");
        target.airfareOrderPayTotalTime = finder.castView(view, R.id.airfare_order_pay_total_time, "field 'airfareOrderPayTotalTime'");
        view = finder.findRequiredView(source, R.id.tv_end_city, "field 'tvEndCity'");
        target.tvEndCity = finder.castView(view, R.id.tv_end_city, "field 'tvEndCity'");
        view = finder.findRequiredView(source, R.id.airfare_order_pay_arri_time, "field 'airfareOrderPayArriTime'");
        target.airfareOrderPayArriTime = finder.castView(view, R.id.airfare_order_pay_arri_time, "field 'airfareOrderPayArriTime'");
        view = finder.findRequiredView(source, R.id.airfare_order_pay_to_floor, "field 'airfareOrderPayToFloor'");
        target.airfareOrderPayToFloor = finder.castView(view, R.id.airfare_order_pay_to_floor, "field 'airfareOrderPayToFloor'");
        view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
        // The cast must succeed as NoScrollListView, the field's declared type, or binding fails
        // here.
        target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
    }

    /**
     * Clears the fields bind set, one for one; a field added to bind needs a matching line here,
     * or the target keeps a reference to its view.
     */
    @Override
    public void unbind(T target) {
        target.rlBack = null;
        target.tvTitle = null;
        target.ivAirfareIcon = null;
        target.tvAirplaneCompanyName = null;
        target.llOrderNumber = null;
        target.tvFromCity = null;
        target.airfareOrderPayDepTime = null;
        target.airfareOrderPayFromFloor = null;
        target.airfareOrderPayArrow = null;
        target.airfareOrderPayTotalTime = null;
        target.tvEndCity = null;
        target.airfareOrderPayArriTime = null;
        target.airfareOrderPayToFloor = null;
        target.mListView = null;
    }
}

/*
 * Attaches the apply screen's views to the SuperMarketApply fields and sends clicks on the address
 * row and the submit button to its onClick. Unbinding clears the four view fields again.
 */
package com.garbezo.xiaoba.life.activity.supermarket;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.CleanEditText;

public class SuperMarketApply$$ViewBinder<T extends SuperMarketApply> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView looks the id up in source and fails with the quoted description if
        // the layout lacks it, so a bound field is never silently null.
        view = finder.findRequiredView(source, R.id.top_bar_title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.top_bar_title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.super_market_name, "field 'superMarketName'");
        target.superMarketName = finder.castView(view, R.id.super_market_name, "field 'superMarketName'");
        view = finder.findRequiredView(source, R.id.super_market_phone, "field 'superMarketPhone'");
        target.superMarketPhone = finder.castView(view, R.id.super_market_phone, "field 'superMarketPhone'");
        view = finder.findRequiredView(source, R.id.super_market_address, "field 'superMarketAddress' and method 'onClick'");
        target.superMarketAddress = finder.castView(view, R.id.super_market_address, "field 'superMarketAddress'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap opens the address picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button is looked up only to attach its listener and has no field, which is
        // why unbind does not touch it.
        view = finder.findRequiredView(source, R.id.super_market_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners set in bind stay on the
        // views.
        target.titleView = null;
        target.superMarketName = null;
        target.superMarketPhone = null;
        target.superMarketAddress = null;
    }
}

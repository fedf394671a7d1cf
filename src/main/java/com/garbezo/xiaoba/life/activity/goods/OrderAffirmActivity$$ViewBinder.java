/*
 * Binds the order-confirmation layout's views to the fields of an OrderAffirmActivity and sends
 * clicks from five views to its single onClick method. bind looks up each view by resource id in
 * the given source and casts it when the field has a narrower type than View. Where a click is
 * handled, it also attaches a listener. unbind nulls each field that bind assigned.
 */
package com.garbezo.xiaoba.life.activity.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

/**
 * Generic over T, so it also serves subclasses of OrderAffirmActivity. It writes the activity's
 * package-private fields directly, which only works because it sits in the same package.
 */
public class OrderAffirmActivity$$ViewBinder<T extends OrderAffirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView throws with the quoted
        // description when the id is missing from source, so a layout without one of these ids
        // fails here instead of leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.scr_affirm_order_container, "field 'scrContainer'");
        // scrContainer and both address containers are declared as plain View, so no cast is
        // needed.
        target.scrContainer = view;
        view = finder.findRequiredView(source, R.id.rl_address_choose_container, "field 'addressChooseContainer' and method 'onClick'");
        target.addressChooseContainer = view;
        // A DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a rapid double tap reaches onClick once. All five listeners forward to the same
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_address_add_container, "field 'addressAddContainer' and method 'onClick'");
        target.addressAddContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen'");
        target.tvJifen = finder.castView(view, R.id.tv_jifen, "field 'tvJifen'");
        view = finder.findRequiredView(source, R.id.extGoodsList, "field 'expListView'");
        target.expListView = finder.castView(view, R.id.extGoodsList, "field 'expListView'");
        view = finder.findRequiredView(source, R.id.tv_shop_weibi, "field 'tvWeibi'");
        target.tvWeibi = finder.castView(view, R.id.tv_shop_weibi, "field 'tvWeibi'");
        view = finder.findRequiredView(source, R.id.tv_shop_weibi_tips, "field 'tvWeibiTips'");
        target.tvWeibiTips = finder.castView(view, R.id.tv_shop_weibi_tips, "field 'tvWeibiTips'");
        view = finder.findRequiredView(source, R.id.cbx_shop_weibi, "field 'cbxWeibi' and method 'onClick'");
        // The checkbox gets both a field and a click listener, so a direct tap on it reaches
        // onClick with its own id.
        target.cbxWeibi = finder.castView(view, R.id.cbx_shop_weibi, "field 'cbxWeibi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tijao, "field 'tvTiJiao' and method 'onClick'");
        target.tvTiJiao = finder.castView(view, R.id.tv_tijao, "field 'tvTiJiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The weibi container is bound only for its click and has no field, which is why unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.v_shop_weibi_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled here; the listeners set in bind stay attached to their views.
        target.mTvTitle = null;
        target.scrContainer = null;
        target.addressChooseContainer = null;
        target.addressAddContainer = null;
        target.tvPhone = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvPrice = null;
        target.tvJifen = null;
        target.expListView = null;
        target.tvWeibi = null;
        target.tvWeibiTips = null;
        target.cbxWeibi = null;
        target.tvTiJiao = null;
    }
}

/*
 * Binds the views of an OilCardFragment layout into its fields and wires their listeners, then
 * clears those fields on unbind. bind looks up each id in the source through the ButterKnife
 * finder, which fails with the given description when a view is missing. Where a field's type is
 * narrower than View, bind casts the view to that type before storing it on the target. Check
 * changes on four radio buttons and clicks on seven views all forward to the fragment's single
 * OnCheckedChanged and onClick handlers, which branch on the view id. unbind nulls fields only and
 * leaves the listeners attached.
 */
package com.garbezo.xiaoba.life.module.chongzhi.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

/**
 * Typed on the fragment or a subclass, so the target's fields are written directly; they must stay
 * at least package-visible for that to compile.
 */
public class OilCardFragment$$ViewBinder<T extends com.garbezo.xiaoba.life.module.chongzhi.fragment.OilCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the listeners capture target, not view, so reassigning
    // it does not affect listeners already set.
    View view;
    // A plain View field takes the lookup result as is, with no cast.
    view = finder.findRequiredView(source, R.id.oil_card_type_container, "field 'oil_card_type_container'");
    target.oil_card_type_container = view;
    // The description names both the field and the method tied to this id, so a missing view's
    // error reports everything that depended on it.
    view = finder.findRequiredView(source, R.id.oil_card_type_own, "field 'oil_card_type_own' and method 'OnCheckedChanged'");
    // castView checks the view against the field's RadioButton type and reports the id and
    // description on a mismatch.
    target.oil_card_type_own = finder.castView(view, R.id.oil_card_type_own, "field 'oil_card_type_own'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          // Every radio forwards the button and its new state, so the fragment tells them apart by
          // id and by the checked flag.
          target.OnCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.oil_card_type_never, "field 'oil_card_type_never' and method 'OnCheckedChanged'");
    target.oil_card_type_never = finder.castView(view, R.id.oil_card_type_never, "field 'oil_card_type_never'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.OnCheckedChanged(p0, p1);
        }
      });
    // The brand radios share the same handler; the fragment's switch has no case for them, so
    // their changes only refresh its bottom bar.
    view = finder.findRequiredView(source, R.id.oil_card_type_shiyou, "field 'oil_card_type_shiyou' and method 'OnCheckedChanged'");
    target.oil_card_type_shiyou = finder.castView(view, R.id.oil_card_type_shiyou, "field 'oil_card_type_shiyou'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.OnCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.oil_card_type_shihua, "field 'oil_card_type_shihua' and method 'OnCheckedChanged'");
    target.oil_card_type_shihua = finder.castView(view, R.id.oil_card_type_shihua, "field 'oil_card_type_shihua'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.OnCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.oil_card_type_never_buy_container, "field 'oil_card_type_never_buy_container'");
    target.oil_card_type_never_buy_container = view;
    view = finder.findRequiredView(source, R.id.oil_card_never_buy_fee, "field 'oil_card_never_buy_fee'");
    target.oil_card_never_buy_fee = finder.castView(view, R.id.oil_card_never_buy_fee, "field 'oil_card_never_buy_fee'");
    // Click targets use DebouncingOnClickListener, which ignores a click that arrives before the
    // previous click's reset has run, and that state is shared by all such listeners.
    view = finder.findRequiredView(source, R.id.oil_card_type_own_add_container, "field 'oil_card_type_own_add_container' and method 'onClick'");
    target.oil_card_type_own_add_container = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.oil_card_never_buy_random_has_address, "field 'oil_card_never_buy_random_has_address'");
    target.oil_card_never_buy_random_has_address = view;
    view = finder.findRequiredView(source, R.id.oil_card_never_buy_random_no_address, "field 'oil_card_never_buy_random_no_address'");
    target.oil_card_never_buy_random_no_address = view;
    view = finder.findRequiredView(source, R.id.oil_card_never_buy_no_address_tips, "field 'oil_card_never_buy_no_address_tips' and method 'onClick'");
    target.oil_card_never_buy_no_address_tips = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.oil_card_never_buy_address_select, "field 'oil_card_never_buy_address_select'");
    target.oil_card_never_buy_address_select = view;
    view = finder.findRequiredView(source, R.id.oil_card_never_buy_address_container, "field 'oil_card_never_buy_address_container' and method 'onClick'");
    target.oil_card_never_buy_address_container = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.oil_card_never_buy_address_people, "field 'oil_card_never_buy_address_people'");
    target.oil_card_never_buy_address_people = finder.castView(view, R.id.oil_card_never_buy_address_people, "field 'oil_card_never_buy_address_people'");
    view = finder.findRequiredView(source, R.id.oil_card_never_buy_address_detail, "field 'oil_card_never_buy_address_detail'");
    target.oil_card_never_buy_address_detail = finder.castView(view, R.id.oil_card_never_buy_address_detail, "field 'oil_card_never_buy_address_detail'");
    view = finder.findRequiredView(source, R.id.gv_oil_card_recharge_type, "field 'gvOilCardRechargeType'");
    target.gvOilCardRechargeType = finder.castView(view, R.id.gv_oil_card_recharge_type, "field 'gvOilCardRechargeType'");
    view = finder.findRequiredView(source, R.id.gv_oil_recharge_money, "field 'gvOilRechargeMoney'");
    target.gvOilRechargeMoney = finder.castView(view, R.id.gv_oil_recharge_money, "field 'gvOilRechargeMoney'");
    view = finder.findRequiredView(source, R.id.oil_card_total, "field 'oilCardTotal'");
    target.oilCardTotal = finder.castView(view, R.id.oil_card_total, "field 'oilCardTotal'");
    view = finder.findRequiredView(source, R.id.oil_card_price, "field 'oilCardPrice'");
    target.oilCardPrice = finder.castView(view, R.id.oil_card_price, "field 'oilCardPrice'");
    // The recharge button is kept as a field as well as clicked, because the fragment recolors its
    // background to show whether the form is complete.
    view = finder.findRequiredView(source, R.id.btn_recharge_now, "field 'btnRechargeNow' and method 'onClick'");
    target.btnRechargeNow = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.oil_card_number, "field 'tvOilCardNumber'");
    target.tvOilCardNumber = finder.castView(view, R.id.oil_card_number, "field 'tvOilCardNumber'");
    view = finder.findRequiredView(source, R.id.oil_card_type_name, "field 'tvOilCardTypeName'");
    target.tvOilCardTypeName = finder.castView(view, R.id.oil_card_type_name, "field 'tvOilCardTypeName'");
    view = finder.findRequiredView(source, R.id.oil_card_own_selected_container, "field 'oilCardSelectedContainer' and method 'onClick'");
    target.oilCardSelectedContainer = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recharge_detail_hint, "field 'recharge_detail_hint'");
    target.recharge_detail_hint = finder.castView(view, R.id.recharge_detail_hint, "field 'recharge_detail_hint'");
    // The two placeholders get a click listener but no field; the fragment's handler toggles the
    // matching mode radio for them.
    view = finder.findRequiredView(source, R.id.oil_card_type_own_placeholder, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.oil_card_type_never_placeholder, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields set in bind, so code running later can test a field for null to learn
   * the views are gone; the listeners stay on the detached views.
   */
  @Override
  public void unbind(T target) {
    target.oil_card_type_container = null;
    target.oil_card_type_own = null;
    target.oil_card_type_never = null;
    target.oil_card_type_shiyou = null;
    target.oil_card_type_shihua = null;
    target.oil_card_type_never_buy_container = null;
    target.oil_card_never_buy_fee = null;
    target.oil_card_type_own_add_container = null;
    target.oil_card_never_buy_random_has_address = null;
    target.oil_card_never_buy_random_no_address = null;
    target.oil_card_never_buy_no_address_tips = null;
    target.oil_card_never_buy_address_select = null;
    target.oil_card_never_buy_address_container = null;
    target.oil_card_never_buy_address_people = null;
    target.oil_card_never_buy_address_detail = null;
    target.gvOilCardRechargeType = null;
    target.gvOilRechargeMoney = null;
    target.oilCardTotal = null;
    target.oilCardPrice = null;
    target.btnRechargeNow = null;
    target.tvOilCardNumber = null;
    target.tvOilCardTypeName = null;
    target.oilCardSelectedContainer = null;
    target.recharge_detail_hint = null;
  }
}

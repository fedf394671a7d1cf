/*
 * Connects RefundApplyAddActivity's annotated fields and handlers to the views of its inflated
 * layout. bind looks up each view by id on the source, casts it to the field's type and stores it
 * on the target. It also attaches listeners that forward text changes to target.onTextChanged and
 * clicks to target.onClick. unbind clears those stored references afterwards. The activity calls
 * ButterKnife.bind right after setContentView, so the ids must already exist in the layout at that
 * point.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.PatternEditText;

/**
 * The type bound lets the same binder serve RefundApplyAddActivity and any subclass, because the
 * target is typed as T rather than the concrete class.
 */
public class RefundApplyAddActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.activity.refund.RefundApplyAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent, so a layout missing any
   * of these ids breaks at bind time. The quoted description names the field or method for that
   * error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listener blocks below capture target, not view, so
    // reassigning view does not change which object they call.
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.refund_apply_add_goods_container, "field 'vGoodsContainer'");
    // vGoodsContainer is declared as a plain View, so it is stored without castView.
    target.vGoodsContainer = view;
    view = finder.findRequiredView(source, R.id.refund_apply_add_goods_number, "field 'tvGoodsNumber'");
    target.tvGoodsNumber = finder.castView(view, R.id.refund_apply_add_goods_number, "field 'tvGoodsNumber'");
    view = finder.findRequiredView(source, R.id.refund_apply_add_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.refund_apply_add_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.refund_apply_add_goods_desc1, "field 'tvGoodsDesc1'");
    target.tvGoodsDesc1 = finder.castView(view, R.id.refund_apply_add_goods_desc1, "field 'tvGoodsDesc1'");
    view = finder.findRequiredView(source, R.id.refund_apply_add_goods_desc2, "field 'tvGoodsDesc2'");
    target.tvGoodsDesc2 = finder.castView(view, R.id.refund_apply_add_goods_desc2, "field 'tvGoodsDesc2'");
    view = finder.findRequiredView(source, R.id.refund_apply_add_goods_postage, "field 'tvGoodsPostage'");
    target.tvGoodsPostage = finder.castView(view, R.id.refund_apply_add_goods_postage, "field 'tvGoodsPostage'");
    view = finder.findRequiredView(source, R.id.refund_apply_add_goods_state, "field 'tvGoodsState'");
    target.tvGoodsState = finder.castView(view, R.id.refund_apply_add_goods_state, "field 'tvGoodsState'");
    view = finder.findRequiredView(source, R.id.refund_apply_add_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.refund_apply_add_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.refund_apply_add_price_limit, "field 'tvPriceLimit'");
    target.tvPriceLimit = finder.castView(view, R.id.refund_apply_add_price_limit, "field 'tvPriceLimit'");
    // The description names both a field and a method because this one view is stored as
    // tvPriceHope and also drives onTextChanged.
    view = finder.findRequiredView(source, R.id.refund_apply_add_price_hope, "field 'tvPriceHope' and method 'onTextChanged'");
    target.tvPriceHope = finder.castView(view, R.id.refund_apply_add_price_hope, "field 'tvPriceHope'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.refund_apply_add_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.refund_apply_add_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.refund_apply_add_preview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.refund_apply_add_preview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refund_apply_add_submit, "field 'vSubmit' and method 'onClick'");
    target.vSubmit = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_apply_add_goods_icon, "field 'refundApplyAddGoodsIcon'");
    target.refundApplyAddGoodsIcon = finder.castView(view, R.id.refund_apply_add_goods_icon, "field 'refundApplyAddGoodsIcon'");
    // The three picker rows and the submit, tips and upload views all share the activity's single
    // onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.rl_goods_state, "field 'rlGoodsState' and method 'onClick'");
    target.rlGoodsState = finder.castView(view, R.id.rl_goods_state, "field 'rlGoodsState'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_refund_money_reason, "field 'rlRefundMoneyReason' and method 'onClick'");
    target.rlRefundMoneyReason = finder.castView(view, R.id.rl_refund_money_reason, "field 'rlRefundMoneyReason'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_refund_money_type, "field 'rlRefundMoneyType' and method 'onClick'");
    target.rlRefundMoneyType = finder.castView(view, R.id.rl_refund_money_type, "field 'rlRefundMoneyType'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_retun_money_type, "field 'tvRetunMoneyType'");
    target.tvRetunMoneyType = finder.castView(view, R.id.tv_retun_money_type, "field 'tvRetunMoneyType'");
    view = finder.findRequiredView(source, R.id.iv_refund_goods_state, "field 'ivRefundGoodsState'");
    target.ivRefundGoodsState = finder.castView(view, R.id.iv_refund_goods_state, "field 'ivRefundGoodsState'");
    view = finder.findRequiredView(source, R.id.iv_refund_money_type, "field 'ivRefundMoneyType'");
    target.ivRefundMoneyType = finder.castView(view, R.id.iv_refund_money_type, "field 'ivRefundMoneyType'");
    // No field is declared for the tips view, so only its click listener is attached and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.refund_apply_add_price_tips, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The upload view likewise gets only a listener; onClick decides whether to open the picker
    // based on the current image count.
    view = finder.findRequiredView(source, R.id.refund_apply_add_upload, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * unbind nulls the 21 stored fields. The listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.vGoodsContainer = null;
    target.tvGoodsNumber = null;
    target.tvGoodsPrice = null;
    target.tvGoodsDesc1 = null;
    target.tvGoodsDesc2 = null;
    target.tvGoodsPostage = null;
    target.tvGoodsState = null;
    target.tvReason = null;
    target.tvPriceLimit = null;
    target.tvPriceHope = null;
    target.tvDescribe = null;
    target.recyclerView = null;
    target.vSubmit = null;
    target.refundApplyAddGoodsIcon = null;
    target.rlGoodsState = null;
    target.rlRefundMoneyReason = null;
    target.rlRefundMoneyType = null;
    target.tvRetunMoneyType = null;
    target.ivRefundGoodsState = null;
    target.ivRefundMoneyType = null;
  }
}

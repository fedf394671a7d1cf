/*
 * Connects each view the fragment's layout needs to a matching field on a TeamFragment, and sends
 * taps on the four clickable rows to its onClick. bind fills every field from the given root, and
 * unbind clears the same twelve fields.
 */
package com.garbezo.xiaoba.life.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.TeamMemberTextView;

public class TeamFragment$$ViewBinder<T extends TeamFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, so a layout missing any of these ids fails here.
   * The cast then checks that the view has the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_member_number, "field 'tvMemberNumber'");
    target.tvMemberNumber = (TeamMemberTextView) finder.castView(view, R.id.tv_member_number, "field 'tvMemberNumber'");
    view = finder.findRequiredView(source, R.id.first_vip, "field 'firstVip'");
    target.firstVip = (TextView) finder.castView(view, R.id.first_vip, "field 'firstVip'");
    // The three level rows and the merchant row also get a DebouncingOnClickListener. It drops
    // rapid repeat taps and sends the tapped view to target.onClick, which switches on the view
    // id.
    view = finder.findRequiredView(source, R.id.rl_level_one, "field 'rlLevelOne' and method 'onClick'");
    target.rlLevelOne = (RelativeLayout) finder.castView(view, R.id.rl_level_one, "field 'rlLevelOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.second_vip, "field 'secondVip'");
    target.secondVip = (TextView) finder.castView(view, R.id.second_vip, "field 'secondVip'");
    view = finder.findRequiredView(source, R.id.rl_level_two, "field 'rlLevelTwo' and method 'onClick'");
    target.rlLevelTwo = (RelativeLayout) finder.castView(view, R.id.rl_level_two, "field 'rlLevelTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.third_vip, "field 'thirdVip'");
    target.thirdVip = (TextView) finder.castView(view, R.id.third_vip, "field 'thirdVip'");
    view = finder.findRequiredView(source, R.id.rl_level_three, "field 'rlLevelThree' and method 'onClick'");
    target.rlLevelThree = (RelativeLayout) finder.castView(view, R.id.rl_level_three, "field 'rlLevelThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_merchant_number, "field 'tvMerchantNumber'");
    target.tvMerchantNumber = (TeamMemberTextView) finder.castView(view, R.id.tv_merchant_number, "field 'tvMerchantNumber'");
    view = finder.findRequiredView(source, R.id.tv_store_number, "field 'tvStoreNumber'");
    target.tvStoreNumber = (TextView) finder.castView(view, R.id.tv_store_number, "field 'tvStoreNumber'");
    view = finder.findRequiredView(source, R.id.rl_merchant, "field 'rlMerchant' and method 'onClick'");
    target.rlMerchant = (RelativeLayout) finder.castView(view, R.id.rl_merchant, "field 'rlMerchant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider fields are typed as plain View, so the found view is assigned with no cast.
    view = finder.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine1 = view;
    view = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine2 = view;
  }

  /**
   * Nulling every bound field lets the fragment drop its view references once its view is
   * destroyed. Code that runs later, such as a late network callback, must test a field for null
   * before using it.
   */
  @Override public void unbind(T target) {
    target.tvMemberNumber = null;
    target.firstVip = null;
    target.rlLevelOne = null;
    target.secondVip = null;
    target.rlLevelTwo = null;
    target.thirdVip = null;
    target.rlLevelThree = null;
    target.tvMerchantNumber = null;
    target.tvStoreNumber = null;
    target.rlMerchant = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
  }
}

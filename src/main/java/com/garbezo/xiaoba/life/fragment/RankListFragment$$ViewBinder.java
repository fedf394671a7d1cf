/*
 * Binds the rank screen's view fields to the inflated layout and clears them again. ButterKnife
 * calls bind with a Finder that looks each id up in source, casts the view to the field's declared
 * type, and writes it straight into the target's fields. unbind nulls the same sixteen fields, so
 * the fragment holds no views after teardown. The ids and field names mirror the @Bind annotations
 * on RankListFragment one for one, so adding, renaming or removing a bound field means changing
 * both places in step.
 */
package com.garbezo.xiaoba.life.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.BackTopScrollView;

/**
 * Generic over RankListFragment and its subclasses, so one binder serves them all. It assigns
 * fields directly, which is why the bound fields in the fragment cannot be private.
 */
public class RankListFragment$$ViewBinder<T extends RankListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. The quoted description names the field in the error ButterKnife
   * raises if the id is missing from source, so removing a view from the layout makes binding fail
   * loudly instead of leaving a null field. castView takes its type from the assignment, so a
   * layout view of an incompatible class fails here too. Each lookup is independent of the others,
   * so their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.ll_have_rank, "field 'llHaveRank'");
    target.llHaveRank = finder.castView(view, R.id.ll_have_rank, "field 'llHaveRank'");
    view = finder.findRequiredView(source, R.id.ll_no_rank, "field 'llNoRank'");
    target.llNoRank = finder.castView(view, R.id.ll_no_rank, "field 'llNoRank'");
    view = finder.findRequiredView(source, R.id.tv_rank_number, "field 'tvRankNumber'");
    target.tvRankNumber = finder.castView(view, R.id.tv_rank_number, "field 'tvRankNumber'");
    view = finder.findRequiredView(source, R.id.iv_user_first_icon, "field 'ivUserFirstIcon'");
    target.ivUserFirstIcon = finder.castView(view, R.id.iv_user_first_icon, "field 'ivUserFirstIcon'");
    view = finder.findRequiredView(source, R.id.iv_user_second_icon, "field 'ivUserSecondIcon'");
    target.ivUserSecondIcon = finder.castView(view, R.id.iv_user_second_icon, "field 'ivUserSecondIcon'");
    view = finder.findRequiredView(source, R.id.iv_user_third_icon, "field 'ivUserThirdIcon'");
    target.ivUserThirdIcon = finder.castView(view, R.id.iv_user_third_icon, "field 'ivUserThirdIcon'");
    view = finder.findRequiredView(source, R.id.tv_second_usename, "field 'tvSecondUsename'");
    target.tvSecondUsename = finder.castView(view, R.id.tv_second_usename, "field 'tvSecondUsename'");
    view = finder.findRequiredView(source, R.id.tv_third_usename, "field 'tvThirdUsename'");
    target.tvThirdUsename = finder.castView(view, R.id.tv_third_usename, "field 'tvThirdUsename'");
    view = finder.findRequiredView(source, R.id.tv_first_usename, "field 'tvFirstUsename'");
    target.tvFirstUsename = finder.castView(view, R.id.tv_first_usename, "field 'tvFirstUsename'");
    view = finder.findRequiredView(source, R.id.iv_center_first_icon, "field 'ivCenterFirstIcon'");
    target.ivCenterFirstIcon = finder.castView(view, R.id.iv_center_first_icon, "field 'ivCenterFirstIcon'");
    view = finder.findRequiredView(source, R.id.tv_second_number, "field 'tvSecondNumber'");
    target.tvSecondNumber = finder.castView(view, R.id.tv_second_number, "field 'tvSecondNumber'");
    view = finder.findRequiredView(source, R.id.tv_third_number, "field 'tvThirdNumber'");
    target.tvThirdNumber = finder.castView(view, R.id.tv_third_number, "field 'tvThirdNumber'");
    view = finder.findRequiredView(source, R.id.tv_first_number, "field 'tvFirstNumber'");
    target.tvFirstNumber = finder.castView(view, R.id.tv_first_number, "field 'tvFirstNumber'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
  }

  /**
   * Nulls every field assigned in bind. The fragment calls this through ButterKnife.unbind in
   * onDestroyView; after that its network callback finds llHaveRank null and returns early.
   */
  @Override public void unbind(T target) {
    target.mSwipeToLoadLayout = null;
    target.llHaveRank = null;
    target.llNoRank = null;
    target.tvRankNumber = null;
    target.ivUserFirstIcon = null;
    target.ivUserSecondIcon = null;
    target.ivUserThirdIcon = null;
    target.tvSecondUsename = null;
    target.tvThirdUsename = null;
    target.tvFirstUsename = null;
    target.ivCenterFirstIcon = null;
    target.tvSecondNumber = null;
    target.tvThirdNumber = null;
    target.tvFirstNumber = null;
    target.mRecyclerView = null;
    target.swipeTarget = null;
  }
}

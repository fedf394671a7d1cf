/*
 * Connects StoreImagesActivity's layout views to its fields, hooks four of them to its onClick,
 * and later clears those fields again. bind asks the finder for each id inside source, casts the
 * result to the field's declared type and stores it on target. The back button and the three tab
 * rows also get a listener that hands the tapped view to target.onClick. unbind nulls exactly the
 * sixteen fields that bind assigns, so a field added to or removed from one method must be
 * mirrored in the other.
 */
package com.garbezo.xiaoba.life.activity.store;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.GradientRightTextView;
import com.garbezo.xiaoba.life.widget.GradientTextView;

/**
 * Bound to T rather than the concrete activity, so the same binder serves StoreImagesActivity and
 * any subclass of it. The fields it writes have no access modifier on the activity, which is why
 * this class sits in the same package.
 */
public class StoreImagesActivity$$ViewBinder<T extends StoreImagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each result is stored on target before the next
    // lookup overwrites it.
    View view;
    // The quoted description names the field, plus the click method where there is one. The finder
    // puts it in its error when the id is missing from source or the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onClick'");
    target.headBack = (RelativeLayout) finder.castView(view, R.id.head_back, "field 'headBack'");
    // The listener forwards the view it receives rather than headBack, so target.onClick can tell
    // the four sources apart by id. The debouncing base drops rapid repeat taps before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Stored without castView because the field is declared as a plain View, so any view type at
    // this id is accepted.
    view = (View) finder.findRequiredView(source, R.id.environment_viewline, "field 'environmentViewline'");
    target.environmentViewline = view;
    view = (View) finder.findRequiredView(source, R.id.ll_environment_title, "field 'llEnvironmentTitle' and method 'onClick'");
    target.llEnvironmentTitle = (LinearLayout) finder.castView(view, R.id.ll_environment_title, "field 'llEnvironmentTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.goods_viewline, "field 'goodsViewline'");
    target.goodsViewline = view;
    view = (View) finder.findRequiredView(source, R.id.ll_goods_title, "field 'llGoodsTitle' and method 'onClick'");
    target.llGoodsTitle = (LinearLayout) finder.castView(view, R.id.ll_goods_title, "field 'llGoodsTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_environment_title, "field 'tvEnvironmentTitle'");
    target.tvEnvironmentTitle = (GradientTextView) finder.castView(view, R.id.tv_environment_title, "field 'tvEnvironmentTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = (GradientRightTextView) finder.castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_environment_title_black, "field 'tvEnvironmentTitleBlack'");
    target.tvEnvironmentTitleBlack = (GradientRightTextView) finder.castView(view, R.id.tv_environment_title_black, "field 'tvEnvironmentTitleBlack'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_title_jianbian, "field 'tvGoodsTitleJianbian'");
    target.tvGoodsTitleJianbian = (GradientTextView) finder.castView(view, R.id.tv_goods_title_jianbian, "field 'tvGoodsTitleJianbian'");
    view = (View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tv_all_images_title, "field 'tvAllImagesTitle'");
    target.tvAllImagesTitle = (GradientTextView) finder.castView(view, R.id.tv_all_images_title, "field 'tvAllImagesTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_all_images_title_black, "field 'tvAllImagesTitleBlack'");
    target.tvAllImagesTitleBlack = (GradientRightTextView) finder.castView(view, R.id.tv_all_images_title_black, "field 'tvAllImagesTitleBlack'");
    view = (View) finder.findRequiredView(source, R.id.all_images_viewline, "field 'allImagesViewline'");
    target.allImagesViewline = view;
    view = (View) finder.findRequiredView(source, R.id.ll_all_images_title, "field 'llAllImagesTitle' and method 'onClick'");
    target.llAllImagesTitle = (LinearLayout) finder.castView(view, R.id.ll_all_images_title, "field 'llAllImagesTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  /**
   * Nulls every view field that bind assigned. The click listeners are not removed here because
   * they live on the views, not on target.
   */
  @Override
  public void unbind(T target) {
    target.headBack = null;
    target.tvTitle = null;
    target.environmentViewline = null;
    target.llEnvironmentTitle = null;
    target.goodsViewline = null;
    target.llGoodsTitle = null;
    target.tvEnvironmentTitle = null;
    target.tvGoodsTitle = null;
    target.tvEnvironmentTitleBlack = null;
    target.tvGoodsTitleJianbian = null;
    target.mRecyclerView = null;
    target.tvAllImagesTitle = null;
    target.tvAllImagesTitleBlack = null;
    target.allImagesViewline = null;
    target.llAllImagesTitle = null;
    target.llNoData = null;
  }
}

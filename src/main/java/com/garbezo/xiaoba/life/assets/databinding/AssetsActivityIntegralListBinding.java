/*
 * Gives typed access to the views of the assets_activity_integral_list layout, so callers do not
 * repeat findViewById lookups. Each inflate overload builds the view tree from that layout and
 * hands the root to bind. bind can also be called alone on a tree inflated elsewhere. It looks up
 * thirteen required child views by ID in a fixed order and passes them, with the root, to the
 * private constructor. A binding therefore exists only when every lookup succeeded, so each public
 * field is non-null and final; a missing view instead stops construction with a
 * NullPointerException that names its resource ID.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

public final class AssetsActivityIntegralListBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the view it receives to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View alphaMask;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTypeChoose;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final MultipleStateLayout multipleState;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTypeChoose;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so the only way to get an instance is bind, which passes this constructor only views
   * it has already checked for null.
   */
  private AssetsActivityIntegralListBinding(@NonNull LinearLayout rootView,
      @NonNull View alphaMask, @NonNull ImageView ivBack, @NonNull LinearLayout llTypeChoose,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull MultipleStateLayout multipleState, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTypeChoose,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.alphaMask = alphaMask;
    this.ivBack = ivBack;
    this.llTypeChoose = llTypeChoose;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.multipleState = multipleState;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTypeChoose = tvTypeChoose;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityIntegralListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root stays detached and has no
    // container to resolve its layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityIntegralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params from the root's layout
    // attributes. Attaching is left false so that the call returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.assets_activity_integral_list, parent, false);
    // Attaching is done here by addView instead. When attachToParent is true, parent must be
    // non-null, or this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityIntegralListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, and the message after the block reports it.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, skipping the
    // return. Lookups stop at the first missing view in the order written, so only that one is
    // reported.
    missingId: {
      id = R.id.alpha_mask;
      View alphaMask = rootView.findViewById(id);
      if (alphaMask == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // Each cast assumes the layout gives this ID to a view of the named type. A view of another
      // type throws ClassCastException instead of the missing-view error.
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_type_choose;
      LinearLayout llTypeChoose = (LinearLayout) rootView.findViewById(id);
      if (llTypeChoose == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.multiple_state;
      MultipleStateLayout multipleState = (MultipleStateLayout) rootView.findViewById(id);
      if (multipleState == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = (TextView) rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = (TextView) rootView.findViewById(id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = (TextView) rootView.findViewById(id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_type_choose;
      TextView tvTypeChoose = (TextView) rootView.findViewById(id);
      if (tvTypeChoose == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new AssetsActivityIntegralListBinding((LinearLayout) rootView, alphaMask, ivBack,
          llTypeChoose, mRecyclerView, mSmartRefreshLayout, multipleState, tvTab1, tvTab2, tvTab3,
          tvTypeChoose, view1, view2, view3);
    }
    // Turns the numeric ID into its resource name for the message. For example, if iv_back is
    // absent, id still holds R.id.iv_back and its name is shown rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

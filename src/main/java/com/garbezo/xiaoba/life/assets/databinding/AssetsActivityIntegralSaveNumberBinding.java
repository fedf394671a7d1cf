/*
 * Gives typed access to six required views of the assets_activity_integral_save_number layout.
 * inflate builds the tree from that layout and passes the root to bind. bind finds each view by ID
 * in a fixed order, then gives them, with the root cast to LinearLayout, to the private
 * constructor. A binding thus exists only when all six views were found. The first missing one
 * ends the call with a NullPointerException naming its resource.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

/**
 * Its fields are public and final and are set once by bind, so they can be read at any time
 * without null checks.
 */
public final class AssetsActivityIntegralSaveNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final MultipleStateLayout multipleState;

  @NonNull
  public final TextView tvTotalExpendText;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvTotalSaveNumber;

  private AssetsActivityIntegralSaveNumberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull MultipleStateLayout multipleState, @NonNull TextView tvTotalExpendText,
      @NonNull TextView tvTotalIncome, @NonNull TextView tvTotalSaveNumber) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.multipleState = multipleState;
    this.tvTotalExpendText = tvTotalExpendText;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalSaveNumber = tvTotalSaveNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityIntegralSaveNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so root layout attributes that depend
    // on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityIntegralSaveNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assets_activity_integral_save_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityIntegralSaveNumberBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so that, after a break, the error can name the view that
    // was missing.
    int id;
    // Any null lookup breaks to the code after this block. Later lookups are then skipped and the
    // return is never reached.
    missingId: {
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

      id = R.id.tv_total_expend_text;
      TextView tvTotalExpendText = (TextView) rootView.findViewById(id);
      if (tvTotalExpendText == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = (TextView) rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_save_number;
      TextView tvTotalSaveNumber = (TextView) rootView.findViewById(id);
      if (tvTotalSaveNumber == null) {
        break missingId;
      }

      // All six lookups succeeded at this point. The cast requires the layout's root to be a
      // LinearLayout.
      return new AssetsActivityIntegralSaveNumberBinding((LinearLayout) rootView, mRecyclerView,
          mSmartRefreshLayout, multipleState, tvTotalExpendText, tvTotalIncome, tvTotalSaveNumber);
    }
    // Resolves the last ID tried to its resource name. For example, a missing tv_total_income is
    // reported by that name and not by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

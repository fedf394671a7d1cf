/*
 * Holds references to the two child views of the assets_integral_popup_type_choose layout, whose
 * root is a NestedScrollView. Both inflate overloads end in bind, which finds incomeRecyclerView
 * and then tvOk by ID. It throws a NullPointerException naming the first one it cannot find, so
 * every field of a returned instance is non-null.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsIntegralPopupTypeChooseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView incomeRecyclerView;

  @NonNull
  public final TextView tvOk;

  private AssetsIntegralPopupTypeChooseBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView incomeRecyclerView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.incomeRecyclerView = incomeRecyclerView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsIntegralPopupTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsIntegralPopupTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent;
    // attaching is left to addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.assets_integral_popup_type_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsIntegralPopupTypeChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    // If incomeRecyclerView is missing, tvOk is never looked up, so the message names only
    // income_recyclerView even when both are absent.
    missingId: {
      id = R.id.income_recyclerView;
      RecyclerView incomeRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (incomeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after both children are found, so a root of
      // another type fails here with a ClassCastException.
      return new AssetsIntegralPopupTypeChooseBinding((NestedScrollView) rootView,
          incomeRecyclerView, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one assets_popup_type_choose layout, rooted in a NestedScrollView, to typed fields for its
 * two RecyclerViews and tvOk. The inflate overloads build the tree and pass it to bind, which
 * checks the three ids in order and builds the instance only when all are present.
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

public final class AssetsPopupTypeChooseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView expendRecyclerView;

  @NonNull
  public final RecyclerView incomeRecyclerView;

  @NonNull
  public final TextView tvOk;

  private AssetsPopupTypeChooseBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView expendRecyclerView, @NonNull RecyclerView incomeRecyclerView,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.expendRecyclerView = expendRecyclerView;
    this.incomeRecyclerView = incomeRecyclerView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsPopupTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsPopupTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned; the parent only supplies layout params,
    // and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.assets_popup_type_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsPopupTypeChooseBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id breaks here to the throw. For example, a missing income_recyclerView
    // leaves id at R.id.income_recyclerView, while finding all three reaches the return.
    missingId: {
      id = R.id.expend_recyclerView;
      RecyclerView expendRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (expendRecyclerView == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new AssetsPopupTypeChooseBinding((NestedScrollView) rootView, expendRecyclerView,
          incomeRecyclerView, tvOk);
    }
    // The numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four views of the assets_activity_recharge_detail layout, whose root is a
 * LinearLayout, to typed final fields. Both inflate overloads delegate to bind, which looks the
 * views up in a fixed order. It builds the binding only when all four exist, and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.wj.android.colorcardview.CardView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

public final class AssetsActivityRechargeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as cn.wj.android.colorcardview.CardView and not the androidx CardView, so the view
   * declared at R.id.mCardView must be that class.
   */
  @NonNull
  public final CardView mCardView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Typed as MultipleStateLayout, so the view at R.id.multiple_state must be that class or a
   * subclass.
   */
  @NonNull
  public final MultipleStateLayout multipleState;

  /**
   * Called only from bind once every lookup has succeeded, so no field is null.
   */
  private AssetsActivityRechargeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView mCardView, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull MultipleStateLayout multipleState) {
    this.rootView = rootView;
    this.mCardView = mCardView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.multipleState = multipleState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityRechargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the returned view the inflated layout, while a non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.assets_activity_recharge_detail, parent, false);
    // Asking to attach with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityRechargeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still naming the missing view, so the error can report it.
    missingId: {
      // Lookup order decides which id is reported when several views are absent: mCardView is
      // checked first.
      id = R.id.mCardView;
      CardView mCardView = rootView.findViewById(id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.multiple_state;
      MultipleStateLayout multipleState = rootView.findViewById(id);
      if (multipleState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups pass; any other root type
      // throws a ClassCastException.
      return new AssetsActivityRechargeDetailBinding((LinearLayout) rootView, mCardView,
          mRecyclerView, mSmartRefreshLayout, multipleState);
    }
    // Reached only by a break; getResourceName turns the int id into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the first transfer screen: a username field, a nested title-bar binding
 * and a next-step text. inflate builds R.layout.assets_activity_transfer_account and passes its
 * root to bind. bind looks up the three ids in order and either returns the holder or throws,
 * naming the first absent id.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.IconEditText;

public final class AssetsActivityTransferAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconEditText etUsername;

  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvNextStep;

  /**
   * Private, so instances exist only through bind, which makes sure each argument is non-null.
   */
  private AssetsActivityTransferAccountBinding(@NonNull LinearLayout rootView,
      @NonNull IconEditText etUsername, @NonNull AssetsTitleBarDefaultBinding titleBarLayout,
      @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.etUsername = etUsername;
    this.titleBarLayout = titleBarLayout;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityTransferAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityTransferAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; with true the parent
    // would be returned and bound instead. Attaching happens only through the addView below, which
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.assets_activity_transfer_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityTransferAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_username;
      IconEditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      // Only the title bar's root is fetched here; its own children are resolved by the nested
      // bind call.
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_next_step;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // three lookups have passed.
      return new AssetsActivityTransferAccountBinding((LinearLayout) rootView, etUsername,
          binding_titleBarLayout, tvNextStep);
    }
    // For example, a missing et_username stops binding at once, and the message ends in
    // ":id/et_username" even if the other two views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

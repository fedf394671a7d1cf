/*
 * Binds the first transfer screen, where a username field, an IconEditText, and a next-step text
 * view sit under the shared title bar. Both inflate overloads end in bind. bind resolves the three
 * views by id in order and binds the title bar through AssetsTitleBarDefaultBinding. It throws a
 * NullPointerException naming the first id it cannot find.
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

public final class AssetsActivityMicroCoinTransferBinding implements ViewBinding {
  /**
   * Cast from the passed root in bind, which requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconEditText etUsername;

  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvNextStep;

  private AssetsActivityMicroCoinTransferBinding(@NonNull LinearLayout rootView,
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
  public static AssetsActivityMicroCoinTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent contributes layout params only, optionally
   * attaches with addView, then binds the new root.
   */
  @NonNull
  public static AssetsActivityMicroCoinTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assets_activity_micro_coin_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityMicroCoinTransferBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. On a break it identifies the missing view for the
    // exception message.
    int id;
    missingId: {
      id = R.id.et_username;
      IconEditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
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

      return new AssetsActivityMicroCoinTransferBinding((LinearLayout) rootView, etUsername,
          binding_titleBarLayout, tvNextStep);
    }
    // Example: if et_username resolves but title_bar_layout does not, id equals
    // R.id.title_bar_layout here. The message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the three views of the settings screen: a nested title-bar binding plus
 * the change-password and log-out texts. inflate builds R.layout.assets_activity_setting and
 * passes its root to bind, which resolves each id in turn. bind returns the holder only when all
 * are present and otherwise throws, naming the first absent id.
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

public final class AssetsActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvChangePwd;

  @NonNull
  public final TextView tvLogOut;

  private AssetsActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull AssetsTitleBarDefaultBinding titleBarLayout, @NonNull TextView tvChangePwd,
      @NonNull TextView tvLogOut) {
    this.rootView = rootView;
    this.titleBarLayout = titleBarLayout;
    this.tvChangePwd = tvChangePwd;
    this.tvLogOut = tvLogOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root; with true the parent
    // would come back instead. The parent is added to only by the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assets_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title_bar_layout;
      // Kept as a plain View; the nested binding on the next line resolves the title bar's own
      // children.
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_change_pwd;
      TextView tvChangePwd = rootView.findViewById(id);
      if (tvChangePwd == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = rootView.findViewById(id);
      if (tvLogOut == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // lookup succeeded.
      return new AssetsActivitySettingBinding((LinearLayout) rootView, binding_titleBarLayout,
          tvChangePwd, tvLogOut);
    }
    // For example, a missing tv_log_out gives a message ending in ":id/tv_log_out"; the full
    // resource name comes from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

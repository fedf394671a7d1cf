/*
 * Gives typed access to the views of the assets_activity_integtal_detail layout, including a
 * nested AssetsTitleBarDefaultBinding for the title bar. inflate builds the tree from that layout
 * and hands its root to bind, which finds each required view by ID in a fixed order. For
 * title_bar_layout, bind finds a plain View and wraps it with AssetsTitleBarDefaultBinding.bind
 * before going on. bind calls the private constructor only when all lookups succeed, so every
 * public field is non-null. Otherwise it throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsActivityIntegtalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout leftMoneyLayout;

  @NonNull
  public final RelativeLayout numberLayout;

  /**
   * Holds the binding that AssetsTitleBarDefaultBinding.bind built from the view with ID
   * title_bar_layout, not that view itself.
   */
  @NonNull
  public final AssetsTitleBarDefaultBinding titleBarLayout;

  @NonNull
  public final TextView tvJifeng;

  @NonNull
  public final TextView tvLeftMoneyTip;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeTip;

  /**
   * Private; bind is the only caller, and it passes only views it has checked for null.
   */
  private AssetsActivityIntegtalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout leftMoneyLayout, @NonNull RelativeLayout numberLayout,
      @NonNull AssetsTitleBarDefaultBinding titleBarLayout, @NonNull TextView tvJifeng,
      @NonNull TextView tvLeftMoneyTip, @NonNull TextView tvMoney, @NonNull TextView tvNumber,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvTypeName,
      @NonNull TextView tvTypeTip) {
    this.rootView = rootView;
    this.leftMoneyLayout = leftMoneyLayout;
    this.numberLayout = numberLayout;
    this.titleBarLayout = titleBarLayout;
    this.tvJifeng = tvJifeng;
    this.tvLeftMoneyTip = tvLeftMoneyTip;
    this.tvMoney = tvMoney;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
    this.tvTypeTip = tvTypeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityIntegtalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityIntegtalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching stays false and is done by addView
    // below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assets_activity_integtal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityIntegtalDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error after the block can name the view that was
    // missing.
    int id;
    // A null lookup breaks out of this labelled block, skipping the remaining lookups and the
    // return, and goes to the throw below.
    missingId: {
      id = R.id.left_money_layout;
      RelativeLayout leftMoneyLayout = (RelativeLayout) rootView.findViewById(id);
      if (leftMoneyLayout == null) {
        break missingId;
      }

      id = R.id.number_layout;
      RelativeLayout numberLayout = (RelativeLayout) rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      // Found as a plain View because only its presence is checked here; the next lines wrap it in
      // its own binding type.
      View titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is always given a view that was found.
      AssetsTitleBarDefaultBinding binding_titleBarLayout = AssetsTitleBarDefaultBinding.bind(titleBarLayout);

      id = R.id.tv_jifeng;
      TextView tvJifeng = (TextView) rootView.findViewById(id);
      if (tvJifeng == null) {
        break missingId;
      }

      id = R.id.tv_left_money_tip;
      TextView tvLeftMoneyTip = (TextView) rootView.findViewById(id);
      if (tvLeftMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_typeName;
      TextView tvTypeName = (TextView) rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_type_tip;
      TextView tvTypeTip = (TextView) rootView.findViewById(id);
      if (tvTypeTip == null) {
        break missingId;
      }

      // Reached only when the title bar and all ten other views were found. The cast requires the
      // root to be a LinearLayout.
      return new AssetsActivityIntegtalDetailBinding((LinearLayout) rootView, leftMoneyLayout,
          numberLayout, binding_titleBarLayout, tvJifeng, tvLeftMoneyTip, tvMoney, tvNumber, tvTime,
          tvType, tvTypeName, tvTypeTip);
    }
    // Names the first missing view. If tv_time is absent, id still holds R.id.tv_time, so its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the add-passenger layout and provides static factories
 * that either inflate that layout or wrap a view tree that already exists, returning an instance
 * of this type. Each inflate or bind overload without a component argument forwards to its
 * component-taking twin, passing DataBindingUtil's default component. Those twins give the layout
 * resource to ViewDataBinding, which returns the matching binding. The protected constructor only
 * stores the views it receives in final fields, so callers read the fields once creation returns.
 * No binding variables are declared here; the only nested binding is the title bar.
 */
package com.garbezo.xiaoba.life.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.garbezo.xiaoba.life.train.R;

/**
 * Abstract, so instances come from the static factories; every field is final and is set exactly
 * once, in the constructor.
 */
public abstract class TrainAddPassengerActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbGenderFemale;

  @NonNull
  public final CheckBox cbGenderMale;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etDateOfBirth;

  @NonNull
  public final EditText etExpireTime;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivAdult;

  @NonNull
  public final ImageView ivChildren;

  @NonNull
  public final ImageView ivRemnantArmy;

  @NonNull
  public final ImageView ivStudent;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout rlAdult;

  @NonNull
  public final RelativeLayout rlBottomNotice;

  @NonNull
  public final RelativeLayout rlChildren;

  @NonNull
  public final RelativeLayout rlDateOfBirth;

  @NonNull
  public final RelativeLayout rlDateOfBirthInner;

  @NonNull
  public final RelativeLayout rlExpireTime;

  @NonNull
  public final RelativeLayout rlExpireTimeInner;

  @NonNull
  public final RelativeLayout rlGenderFemale;

  @NonNull
  public final RelativeLayout rlGenderMale;

  @NonNull
  public final RelativeLayout rlIdType;

  @NonNull
  public final RelativeLayout rlRemnantArmy;

  @NonNull
  public final RelativeLayout rlSpiltLine;

  @NonNull
  public final RelativeLayout rlStudent;

  /**
   * Unlike the other fields this is a binding rather than a View, so the included title bar's own
   * views are reached through its fields.
   */
  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvAdult;

  @NonNull
  public final TextView tvBottomNoticeContent;

  @NonNull
  public final TextView tvBottomNoticeTitle;

  @NonNull
  public final TextView tvChildren;

  @NonNull
  public final TextView tvDateOfBirthHead;

  @NonNull
  public final TextView tvGenderFemale;

  @NonNull
  public final TextView tvGenderMale;

  @NonNull
  public final TextView tvIdType;

  @NonNull
  public final TextView tvPassengerQuestion;

  @NonNull
  public final TextView tvRemnantArmy;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvSure;

  /**
   * Arguments are matched by position, so the caller must supply views in exactly this order;
   * swapping two arguments of the same type would still compile but would bind the wrong view.
   * _localFieldCount tells the base class how many observable slots to track for change callbacks.
   */
  protected TrainAddPassengerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbGenderFemale, CheckBox cbGenderMale, EditText etAccount,
      EditText etDateOfBirth, EditText etExpireTime, EditText etIdNumber, EditText etPhoneNumber,
      ImageView ivAdult, ImageView ivChildren, ImageView ivRemnantArmy, ImageView ivStudent,
      LinearLayout ll, RelativeLayout rlAdult, RelativeLayout rlBottomNotice,
      RelativeLayout rlChildren, RelativeLayout rlDateOfBirth, RelativeLayout rlDateOfBirthInner,
      RelativeLayout rlExpireTime, RelativeLayout rlExpireTimeInner, RelativeLayout rlGenderFemale,
      RelativeLayout rlGenderMale, RelativeLayout rlIdType, RelativeLayout rlRemnantArmy,
      RelativeLayout rlSpiltLine, RelativeLayout rlStudent,
      CommonIncludeNormalTitleBarBinding titleBarLayout, TextView tv1, TextView tv2, TextView tv3,
      TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tvAdult,
      TextView tvBottomNoticeContent, TextView tvBottomNoticeTitle, TextView tvChildren,
      TextView tvDateOfBirthHead, TextView tvGenderFemale, TextView tvGenderMale, TextView tvIdType,
      TextView tvPassengerQuestion, TextView tvRemnantArmy, TextView tvStudent, TextView tvSure) {
    // The base constructor must run before any field is assigned, because it records the root view
    // and component that the factories rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbGenderFemale = cbGenderFemale;
    this.cbGenderMale = cbGenderMale;
    this.etAccount = etAccount;
    this.etDateOfBirth = etDateOfBirth;
    this.etExpireTime = etExpireTime;
    this.etIdNumber = etIdNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.ivAdult = ivAdult;
    this.ivChildren = ivChildren;
    this.ivRemnantArmy = ivRemnantArmy;
    this.ivStudent = ivStudent;
    this.ll = ll;
    this.rlAdult = rlAdult;
    this.rlBottomNotice = rlBottomNotice;
    this.rlChildren = rlChildren;
    this.rlDateOfBirth = rlDateOfBirth;
    this.rlDateOfBirthInner = rlDateOfBirthInner;
    this.rlExpireTime = rlExpireTime;
    this.rlExpireTimeInner = rlExpireTimeInner;
    this.rlGenderFemale = rlGenderFemale;
    this.rlGenderMale = rlGenderMale;
    this.rlIdType = rlIdType;
    this.rlRemnantArmy = rlRemnantArmy;
    this.rlSpiltLine = rlSpiltLine;
    this.rlStudent = rlStudent;
    this.titleBarLayout = titleBarLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvAdult = tvAdult;
    this.tvBottomNoticeContent = tvBottomNoticeContent;
    this.tvBottomNoticeTitle = tvBottomNoticeTitle;
    this.tvChildren = tvChildren;
    this.tvDateOfBirthHead = tvDateOfBirthHead;
    this.tvGenderFemale = tvGenderFemale;
    this.tvGenderMale = tvGenderMale;
    this.tvIdType = tvIdType;
    this.tvPassengerQuestion = tvPassengerQuestion;
    this.tvRemnantArmy = tvRemnantArmy;
    this.tvStudent = tvStudent;
    this.tvSure = tvSure;
  }

  @NonNull
  public static TrainAddPassengerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // DataBindingUtil.getDefaultComponent()), which inflates R.layout.train_add_passenger_activity
    // without adding it to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; it can be cast to
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TrainAddPassengerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow the LayoutInflater rules: when attachToRoot is true the
    // inflated tree is added to root, and when it is false root only supplies layout parameters.
    return ViewDataBinding.<TrainAddPassengerActivityBinding>inflateInternal(inflater, R.layout.train_add_passenger_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TrainAddPassengerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so this path always inflates a detached tree with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; it can be cast to
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TrainAddPassengerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean no parent layout parameters are applied, and the caller
    // must attach the returned root view itself.
    return ViewDataBinding.<TrainAddPassengerActivityBinding>inflateInternal(inflater, R.layout.train_add_passenger_activity, null, false, component);
  }

  public static TrainAddPassengerActivityBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated rather than creating one, so the view must be the root
    // of this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object; it can be cast to
   * DataBindingComponent.
   */
  @Deprecated
  public static TrainAddPassengerActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the cast holds only
    // when the view really came from train_add_passenger_activity.
    return (TrainAddPassengerActivityBinding)bind(component, view, R.layout.train_add_passenger_activity);
  }
}

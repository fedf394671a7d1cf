/*
 * Declares the typed view holder for one task row of earning_item_task. Its seven views are final
 * fields, and two bindable variables hold the row's task data and the adapter that owns the list.
 * The implementing subclass provides the setters and applies them to the views on rebind.
 * Instances come from inflate or from bind on an already inflated row view.
 */
package com.garbezo.xiaoba.life.earning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.adapter.TaskListAdapter;
import com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean;

public abstract class EarningItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final LinearLayout taskMoneyLayout;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTaskMoney;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToDo;

  /**
   * Adapter reference exposed to the row layout's binding expressions; each row binding holds its
   * own reference.
   */
  @Bindable
  protected TaskListAdapter mTaskListAdapter;

  /**
   * Data for the task shown in this row; rebinding a recycled row to another task means setting a
   * new value here.
   */
  @Bindable
  protected TaskAndGameListBean.TaskInfo mTaskInfo;

  /**
   * Stores views already located by the subclass; no lookup happens here.
   */
  protected EarningItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivIcon, LinearLayout taskMoneyLayout, TextView tvComplete,
      TextView tvSubtitle, TextView tvTaskMoney, TextView tvTitle, TextView tvToDo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.taskMoneyLayout = taskMoneyLayout;
    this.tvComplete = tvComplete;
    this.tvSubtitle = tvSubtitle;
    this.tvTaskMoney = tvTaskMoney;
    this.tvTitle = tvTitle;
    this.tvToDo = tvToDo;
  }

  public abstract void setTaskListAdapter(@Nullable TaskListAdapter taskListAdapter);

  @Nullable
  public TaskListAdapter getTaskListAdapter() {
    return mTaskListAdapter;
  }

  public abstract void setTaskInfo(@Nullable TaskAndGameListBean.TaskInfo taskInfo);

  @Nullable
  public TaskAndGameListBean.TaskInfo getTaskInfo() {
    return mTaskInfo;
  }

  /**
   * For RecyclerView rows, pass the parent with attachToRoot false, so the item gets the parent's
   * layout parameters without being added twice.
   */
  @NonNull
  public static EarningItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EarningItemTaskBinding>inflateInternal(inflater, R.layout.earning_item_task, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container.
   */
  @NonNull
  public static EarningItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EarningItemTaskBinding>inflateInternal(inflater, R.layout.earning_item_task, null, false, component);
  }

  /**
   * Recovers the binding for a row view inflated from earning_item_task, using the default
   * component.
   */
  public static EarningItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EarningItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (EarningItemTaskBinding)bind(component, view, R.layout.earning_item_task);
  }
}

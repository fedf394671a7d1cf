/*
 * Binds one task row. setTaskInfo and setTaskListAdapter store their value, set a dirty bit and
 * request a rebind. executeBindings later copies and clears the bits, reads icon, name, intro,
 * counts and button name from the TaskInfo, and writes them to the row's image and text views. A
 * click on the row root goes through mCallback1 to _internalCallbackOnClick, which passes the
 * clicked view and the current TaskInfo to the adapter's itemClick. mDirtyFlags is the shared
 * state and is guarded by synchronizing on this.
 */
package com.garbezo.xiaoba.life.earning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.earning.BR;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.adapter.TaskListAdapter;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;

public class EarningItemTaskBindingImpl extends EarningItemTaskBinding implements com.garbezo.xiaoba.life.earning.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no bound expressions, and their ids map to slots 5, 6 and 7 of
        // the bindings array that mapBindings fills.
        sViewsWithIds.put(R.id.task_money_layout, 5);
        sViewsWithIds.put(R.id.tv_task_money, 6);
        sViewsWithIds.put(R.id.tv_complete, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public EarningItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size: slots 0-4 hold the bound views and slots 5-7 hold the
        // id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EarningItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvToDo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garbezo.xiaoba.life.earning.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets bit 0x4, which also passes every 0x5 test, so the first pass fills
        // all views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending 0x1 and 0x2 bits are dropped; 0x1's
                // work is still covered by the 0x5 tests, and 0x2 drives no view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.taskInfo == variableId) {
            setTaskInfo((com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean.TaskInfo) variable);
        }
        else if (BR.taskListAdapter == variableId) {
            setTaskListAdapter((TaskListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any variable id other than taskInfo and taskListAdapter, so a
            // caller can tell that this layout does not take that variable.
            return variableSet;
    }

    @Override
    public void setTaskInfo(@Nullable com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean.TaskInfo TaskInfo) {
        this.mTaskInfo = TaskInfo;
        synchronized(this) {
            // Bit 0x1 marks the task as changed; every 0x5 block in executeBindings reacts to it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.taskInfo);
        super.requestRebind();
    }
    @Override
    public void setTaskListAdapter(@Nullable TaskListAdapter TaskListAdapter) {
        this.mTaskListAdapter = TaskListAdapter;
        synchronized(this) {
            // No block in executeBindings tests bit 0x2; the adapter is read again at click time,
            // so swapping it needs no view updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.taskListAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so no observed field exists to trigger a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter called during this pass sets
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean.TaskInfo taskInfo = mTaskInfo;
        java.lang.String taskInfoName = null;
        int taskInfoAdvertisingNum = 0;
        int taskInfoWatchNum = 0;
        java.lang.String taskInfoButtonName = null;
        java.lang.String taskWatchNumAdNum = null;
        java.lang.String taskInfoButtonNameWatchNumAdNum = null;
        java.lang.String taskInfoIntro = null;
        boolean taskInfoIntroIsEmpty = false;
        TaskListAdapter taskListAdapter = mTaskListAdapter;
        java.lang.String taskInfoIcon = null;
        int taskAdvertisingNumBooleanTaskAdvertisingNumBooleanAfterTaskAd = 0;
        boolean taskAdvertisingNumBoolean = false;
        int tvSubtitleAndroidVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null task, name, icon and intro stay null and advertising_num stays 0, so
                // the button-name branch is taken.
                if (taskInfo != null) {
                    // read taskInfo.name
                    taskInfoName = taskInfo.getName();
                    // read taskInfo.icon
                    taskInfoIcon = taskInfo.getIcon();
                    // read taskInfo.advertising_num
                    taskInfoAdvertisingNum = taskInfo.getAdvertising_num();
                    // read taskInfo.intro
                    taskInfoIntro = taskInfo.getIntro();
                }


                // read taskInfo.advertising_num == 0
                taskAdvertisingNumBoolean = (taskInfoAdvertisingNum) == (0);
            // Bit 0x40 (advertising_num is 0) or bit 0x20 (advertising_num is non-zero) records
            // which label is needed, so the watch count and progress text are only built under
            // 0x20.
            if((dirtyFlags & 0x5L) != 0) {
                if(taskAdvertisingNumBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read taskInfo.advertising_num == 0 ? 1 : 0
                taskAdvertisingNumBooleanTaskAdvertisingNumBooleanAfterTaskAd = ((taskAdvertisingNumBoolean) ? (1) : (0));
                // A null intro counts as not empty, which leaves the subtitle VISIBLE with no
                // text.
                if (taskInfoIntro != null) {
                    // read taskInfo.intro.isEmpty()
                    taskInfoIntroIsEmpty = taskInfoIntro.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(taskInfoIntroIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read taskInfo.intro.isEmpty() ? View.GONE : View.VISIBLE
                tvSubtitleAndroidVisibility = ((taskInfoIntroIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // The watch count is read only when advertising_num is non-zero, because only the progress
        // text uses it.
        if ((dirtyFlags & 0x20L) != 0) {

                if (taskInfo != null) {
                    // read taskInfo.watch_num
                    taskInfoWatchNum = taskInfo.getWatch_num();
                }
        }
        // 0x60 covers both label branches, so the button name is read whenever the task block ran.
        if ((dirtyFlags & 0x60L) != 0) {

                if (taskInfo != null) {
                    // read taskInfo.buttonName
                    taskInfoButtonName = taskInfo.getButton_name();
                }

            // For example, button name "Watch", watch_num 2 and advertising_num 5 give "Watch2/5".
            if ((dirtyFlags & 0x20L) != 0) {

                // read taskInfo.buttonName + taskInfo.getWatch_num()
                taskInfoButtonNameWatchNumAdNum = ((taskInfoButtonName) + (taskInfoWatchNum));
                // read taskInfo.buttonName + taskInfo.getWatch_num() + "/"
                taskInfoButtonNameWatchNumAdNum = taskInfoButtonNameWatchNumAdNum + ("/");
                // read taskInfo.buttonName + taskInfo.getWatch_num() + "/" + taskInfo.advertising_num
                taskInfoButtonNameWatchNumAdNum = taskInfoButtonNameWatchNumAdNum + (taskInfoAdvertisingNum);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // read taskInfo.advertising_num == 0 ? taskInfo.buttonName : progress text
                taskWatchNumAdNum = (taskAdvertisingNumBooleanTaskAdvertisingNumBooleanAfterTaskAd) == (0) ? taskInfoButtonNameWatchNumAdNum : taskInfoButtonName;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All five view writes happen together, and only on a task change or a full
            // invalidation; the adapter bit alone never touches them.
            FrescoUtils.showImageUrl(this.ivIcon, taskInfoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, taskInfoIntro);
            this.tvSubtitle.setVisibility(tvSubtitleAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, taskInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToDo, taskWatchNumAdNum);
        }
        // The listener is attached only on a full invalidation, such as the first pass started by
        // the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    /**
     * Called by mCallback1, which was built with source id 1; sourceId is not checked because this
     * is the only callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // taskListAdapter != null
        boolean taskListAdapterJavaLangObjectNull = false;
        // taskListAdapter
        TaskListAdapter taskListAdapter = mTaskListAdapter;
        // taskInfo
        com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean.TaskInfo taskInfo = mTaskInfo;



        // With no adapter set the click is ignored; taskInfo may still be null and is passed on as
        // it is.
        taskListAdapterJavaLangObjectNull = (taskListAdapter) != (null);
        if (taskListAdapterJavaLangObjectNull) {



            taskListAdapter.itemClick(callbackArg_0, taskInfo);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

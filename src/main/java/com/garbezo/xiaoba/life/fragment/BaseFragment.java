/*
 * Base fragment that inflates a layout once from getLayoutRes, keeps it in contentView, and gives
 * subclasses view lookup, click wiring, child fragment switching and the host BaseActivity's
 * toast, loading and alert dialogs. onCreate must run before the view is built, because it stores
 * the host activity that inflateView uses; it also passes any non-null arguments to
 * handleArguments. Lifecycle tracing prints only when debugLifeCycle is true, while hidden and
 * visibility changes are always logged through LogCatUtils. AutoSize scaling is fixed for every
 * subclass to a screen width of 375 dp.
 */
package com.garbezo.xiaoba.life.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.toolkit.LogCatUtils;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * fragment 基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, CustomAdapt {
    /**
     * Off by default; when true, each lifecycle callback prints its name with TAG to standard
     * output.
     */
    private boolean debugLifeCycle = false;
    /**
     * Simple name of the runtime subclass, so each concrete fragment tags its own output.
     */
    public final String TAG = this.getClass().getSimpleName();
    /**
     * Set true by onFragmentStart and false by onFragmentStop; the framework lifecycle callbacks
     * never change it.
     */
    public boolean isCurrentStart = false;

    protected FragmentActivity activity;
    protected View contentView;


    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (debugLifeCycle) {
            System.out.println(TAG + "：onAttach");
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The setter is static, so each fragment creation replaces the app-wide default footer for
        // refresh layouts built afterwards, here a classic footer with title text size 12 and
        // drawable size 15.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context).setTextSizeTitle(12).setDrawableSize(15);
            }
        });
        //统一布局初始化
        activity = this.requireActivity();
        // handleArguments runs only when arguments were supplied; a fragment created without
        // arguments never reaches it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            handleArguments(arguments);
        }
        if (debugLifeCycle) {
            System.out.println(TAG + "：onCreate");
        }
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        if (debugLifeCycle) {
            System.out.println(TAG + "：onResume");
        }
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        if (debugLifeCycle) {
            System.out.println(TAG + "：onPause");
        }
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        if (debugLifeCycle) {
            System.out.println(TAG + "：onStart");
        }
    }

    @Override
    @CallSuper
    public void onStop() {
        super.onStop();
        if (debugLifeCycle) {
            System.out.println(TAG + "：onStop");
        }
    }

    // 当Fragment被用户切换可见时会调用
    public void onFragmentStart() {
        if (debugLifeCycle) {
            System.out.println(TAG + "：onFragmentStart");
        }
        isCurrentStart = true;
    }

    // 当Fragment被用户切换不可见时会调用
    public void onFragmentStop() {
        if (debugLifeCycle) {
            System.out.println(TAG + "：onFragmentStop");
        }
        isCurrentStart = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        LogCatUtils.insert("onHiddenChanged: " + this.getClass().getSimpleName() + ": hidden=" + hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean userVisibleHint = getUserVisibleHint();

        LogCatUtils.insert("setUserVisibleHint: " + this.getClass().getSimpleName() + ": isVisibleToUser=" + isVisibleToUser + ",userVisibleHint=" + userVisibleHint);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and then reused on later calls. If inflation failed,
        // contentView stays null and the next call tries again.
        if (contentView == null) {
            contentView = inflateView(getLayoutRes());
        }

        return contentView;
    }

    @Override
    public void onClick(View v) {

    }

    //添加监听
    protected final void addClickListener(@IdRes int... ids) {
        // Every id must exist in contentView, or findViewById returns null and setOnClickListener
        // throws. Clicks then arrive at onClick, which subclasses override.
        for (int id : ids) {
            contentView.findViewById(id).setOnClickListener(this);
        }
    }

    @SuppressWarnings("unchecked")
    protected final <T extends View> T findViewById(int id) {
        // Unchecked cast: the type comes from the caller's assignment, so a mismatched type throws
        // ClassCastException at the caller, not here.
        return (T) contentView.findViewById(id);
    }

    /**
     * The activity this fragment is attached to, or null when detached.
     */
    public final FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    //Activity基类（BaseActivity）
    public BaseActivity obtainBaseActivity() {
        // The cast assumes the host is a BaseActivity. A detached fragment gives null, which the
        // show and alert methods below dereference without a check.
        return ((BaseActivity) getLifecycleActivity());
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    //处理参数
    protected void handleArguments(Bundle args) {

    }

    //加载布局
    public <V extends View> V inflateView(@LayoutRes int id) {
        // Inflates with the activity saved in onCreate and a null root, so the layout root's own
        // layout parameters are not applied. Any Throwable is logged and null is returned.
        try {
            //noinspection unchecked
            return (V) LayoutInflater.from(activity).inflate(id, null);
        } catch (Throwable e) {
            LogCatUtils.insert(e);
        }
        return null;
    }

    //fragment跳转
    public final void switchFragment(@IdRes int id, Fragment fragment, boolean addToBack) {
        // Uses the child fragment manager, so id must be a container inside this fragment's view.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(id, fragment);
        if (addToBack) {
            // The back stack entry is named by fragment.toString().
            transaction.addToBackStack(fragment.toString());
        }

        // commitAllowingStateLoss lets the replace go through even after state is saved, but the
        // change may then be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    public void showToast(CharSequence toast) {
        obtainBaseActivity().showToast(toast);
    }

    public void showImageToast(CharSequence prompt, int imageResId) {
        obtainBaseActivity().showImageToast(prompt, imageResId);
    }

    /**
     * 弹出loading对话框
     */
    public void showWait() {
        obtainBaseActivity().showWait();
    }

    /**
     * 弹出loading对话框
     * @param msg 提示信息
     */
    public void showWait(@Nullable CharSequence msg) {
        obtainBaseActivity().showWait(msg);
    }

    /**
     * 弹出loading对话框
     * @param msg 提示文字
     * @param dismiss 取消后事件
     */
    public void showWait(@Nullable CharSequence msg, @Nullable DialogInterface.OnDismissListener dismiss) {
        obtainBaseActivity().showWait(msg, dismiss);
    }

    /**
     * 弹出globalloading对话框
     * @param msg 提示文字
     */
    public void showShadowWait(@Nullable CharSequence msg) {
        obtainBaseActivity().showShadowWait(msg);
    }

    public void closeWait() {
        // Only closing is guarded against a detached fragment; the show and alert methods assume a
        // BaseActivity host.
        if (obtainBaseActivity() != null) {
            obtainBaseActivity().closeWait();
        }
    }

    public CommonTipsDialog showAlert(String prompt) {
        return obtainBaseActivity().showAlert(prompt);
    }

    public CommonTipsDialog showAlert(String sure, String prompt) {
        return obtainBaseActivity().showAlert(sure, prompt);
    }

    public CommonTipsDialog showAlertAndChangeSure(String sure, String prompt, String sureStr) {
        return obtainBaseActivity().showAlertAndChangeSure(sure, prompt, sureStr);
    }

    /**
     * 弹出确认对话框
     */
    public CommonTipsDialog showAlert(String prompt, CommonTipsDialog.IDialogClickListener onOKclick) {
        return obtainBaseActivity().showAlert(prompt,onOKclick);
    }

    public CommonTipsDialog showAlert(String sure, String prompt, CommonTipsDialog.IDialogClickListener onOKclick) {
        return obtainBaseActivity().showAlert(sure, prompt,onOKclick);
    }

    public CommonTipsDialog showAlert(String sure, String prompt, Boolean cancelable, CommonTipsDialog.IDialogClickListener onOKclick) {
        return obtainBaseActivity().showAlert(sure, prompt, cancelable, onOKclick);
    }



    @Override
    public boolean isBaseOnWidth() {
        // Together with getSizeInDp, AutoSize scales this fragment's layouts as if the screen
        // width were 375 dp.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    /**
     * Returns true for every subclass unless it overrides this method.
     */
    public boolean getIsStatistics() {
        return true;
    }
}

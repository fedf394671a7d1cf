/*
 * Fragment base that runs initData only once the fragment is both visible and has a view, and then
 * only once per view lifetime. setUserVisibleHint(true) and onActivityCreated both call
 * onLazyLoad, which checks needRefresh and isVisible. onViewCreated refreshes isVisible from the
 * current hint. onDestroyView clears rootView and re-arms needRefresh, so the next view loads
 * again. Subclasses must supply initView and may override initData and onInvisible.
 */
package com.garbezo.xiaoba.life.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garbezo.xiaoba.life.utils.LogUtils;

/**
 * 懒加载fragment基类
 */
abstract class LazyLoadFragment extends Fragment {
    /**
     * Prefix for every log line, set to the concrete subclass's simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Shared by onCreateView and onLazyLoad; whichever runs first builds the view and the other
     * reuses it.
     */
    protected View rootView;
    protected boolean isVisible;
    /**
     * Starts false, so a visible hint arriving before onCreateView loads nothing; onCreateView or
     * onDestroyView arms it.
     */
    protected boolean needRefresh;
    /**
     * Assigned in onCreate and null before that.
     */
    protected FragmentActivity activity;

    /**
     * 根据参数isVisibleToUser来区分fragment的视图是否可见，可见时加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 将参数isVisibleToUser的值赋给isVisible
        isVisible = isVisibleToUser;
        LogUtils.d(TAG + ".setUserVisibleHint: isVisible=" + isVisible);
        // 是否显示了
        if (isVisible) {
            // 显示时调用onLazyLoad方法
            onLazyLoad();
        } else {
            // Called on every hidden hint, including ones that arrive before the view exists.
            onInvisible();
        }
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG + ".onCreate");
        activity = getActivity();
    }

    @Override
    @CallSuper
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d(TAG + ".onCreateView");
        // Reuses a view already built by onLazyLoad, which has loaded its data too. onDestroyView
        // nulls it, so each view lifetime gets exactly one initView.
        if (rootView == null) {
            // Reset for a view built here; onViewCreated then restores the real value from
            // getUserVisibleHint.
            isVisible = false;
            this.needRefresh = true;
            rootView = initView();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getUserVisibleHint defaults to true, so a fragment added without hint calls counts as
        // visible and loads in onActivityCreated.
        isVisible = getUserVisibleHint();
        LogUtils.d(TAG + ".onViewCreated: isVisible=" + isVisible);
    }

    @Override
    @CallSuper
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.d(TAG + ".onActivityCreated");
        // Second trigger for loading; it covers a fragment whose visible hint arrived before its
        // view existed.
        onLazyLoad();
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG + ".onResume");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(TAG + ".onActivityResult: requestCode=" + requestCode + ",resultCode=" + resultCode);
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        LogUtils.d(TAG + ".onPause");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d(TAG + ".onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d(TAG + ".onStop");
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view and re-arming needRefresh makes the next view lifetime call initView
        // and initData again.
        rootView = null;
        isVisible = false;
        needRefresh = true;
        LogUtils.d(TAG + ".onDestroyView");
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG + ".onDestroy");
    }

    /**
     * fragment显示时加载数据
     */
    protected void onLazyLoad() {
        LogUtils.d(TAG + ".onLazyLoad: needRefresh=" + needRefresh + ",isVisible=" + isVisible);
        // needRefresh = false 时表示数据已经被加载
        // 为了避免重复加载数据，在此需要needRefresh=true与isVisible=true两个都满足
        // 之后才能加载数据
        if (needRefresh && isVisible) {
            if (rootView == null) {
                LogUtils.d(TAG + ": rootView is null");
                rootView = initView();
                needRefresh = true;
            }
            LogUtils.d(TAG + " will init data");
            initData();
            // Cleared after loading so later visible hints do nothing until the view is destroyed.
            needRefresh = false;
        }
    }

    protected void onInvisible() {
        LogUtils.d(TAG + ".onInvisible");
    }

    /**
     * Must return the fragment's root view; it is called at most once per view lifetime.
     */
    public abstract View initView();

    /**
     * Empty by default; it runs only when onLazyLoad finds needRefresh and isVisible both true.
     */
    public void initData() {

    }
}

package com.garbezo.xiaoba.life.offline.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.fragment.BaseFragment;

/**
 * A fragment that loads its data once, the first time it is shown to the user after its view
 * exists (pager pages that are only prepared off screen load nothing).
 */
public abstract class LazyFragment extends BaseFragment {

    private boolean isViewCreated;
    private boolean isDataLoaded;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the subclass finished onViewCreated, so its views are looked up by now.
        tryFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            tryFetchData();
        }
    }

    private void tryFetchData() {
        if (isViewCreated && !isDataLoaded && getUserVisibleHint()) {
            isDataLoaded = true;
            lazyFetchData();
        }
    }

    /**
     * Loads the page's data; called once per created view, when the page is first visible.
     */
    abstract void lazyFetchData();
}

/*
 * Shows the children of one category, passed in as JSON under the "category_data" argument, in a
 * vertical list. The base class inflates the view in onCreateView, then the list is set up and
 * filled before the view is returned.
 */
package com.garbezo.xiaoba.life.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.CategoryRightParentTopTitleAdapter;
import com.garbezo.xiaoba.life.home.bean.HomeCategoryTotalBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.RecyclerViewAtViewPager2;

public class CategoryFragment extends BaseFragment {
    private RecyclerViewAtViewPager2 mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        initData();
        return view;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment_category;
    }

    protected void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mRecyclerView);
    }

    protected void initData() {
        getHttpData();
    }


    private void getHttpData() {
        // Arguments must be set, since getArguments() is read without a null check. An empty
        // string leaves the list unfilled.
        String stringArgument = this.getArguments().getString("category_data");
        if(!TextUtils.isEmpty(stringArgument)){
            HomeCategoryTotalBean.DataBean.ListBean listBean = JsonUtils.fromJson(stringArgument, HomeCategoryTotalBean.DataBean.ListBean.class);
         // The adapter is attached only when parsing succeeds and there is at least one child;
         // otherwise the list stays empty.
         if(listBean!=null&& listBean.getChildren().size()>0){
             CategoryRightParentTopTitleAdapter categoryRightParentTopTitleAdapter = new CategoryRightParentTopTitleAdapter(listBean.getChildren());
             mRecyclerView.setAdapter(categoryRightParentTopTitleAdapter);
         }
        }
    }

}

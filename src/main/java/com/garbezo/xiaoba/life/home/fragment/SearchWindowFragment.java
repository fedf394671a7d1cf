/*
 * Builds a filter panel with two price inputs and five option grids. The discount grid uses
 * MultiChooseAdapter, and the dispatch, area, city and province grids use SingleChooseAdapter.
 * onViewCreated first binds the views and attaches each adapter to its still-empty list field. It
 * then registers the fold click and fills the lists from the string arrays, notifying each
 * adapter. A click on the fold trigger measures the foldable area and passes its height, with the
 * arrow icon, to a new HiddenAnimUtils instance that toggles it.
 */
package com.garbezo.xiaoba.life.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.MultiChooseAdapter;
import com.garbezo.xiaoba.life.home.adapter.SingleChooseAdapter;
import com.garbezo.xiaoba.life.toolkit.HiddenAnimUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchWindowFragment extends BaseFragment {

    private EditText mMinPriceEt;
    private EditText mMaxPriceEt;
    private RecyclerView mRecyclerViewDiscount;
    private RecyclerView mRecyclerViewDispatch;
    private RecyclerView mRecyclerViewArea;
    private RecyclerView mRecyclerViewCity;
    private RecyclerView mRecyclerViewProvince;
    private View mFoldLayout;
    private ImageView mIvArrow;
    /**
     * Source labels for the grids. initData copies each array into its matching list in array
     * order, so reordering an array reorders its grid.
     */
    private String[] mDiscountStr = {"包邮", "满减"};
    private String[] mAreaStr = {"江浙沪", "港澳台", "珠三角", "海外"};
    private String[] mCityStr = {"北京", "杭州", "南京", "苏州", "宁波", "绍兴", "嘉兴", "湖州"};
    private String[] mProvinceStr = {"浙江", "安徽", "湖南", "湖北", "广东", "广西", "新疆", "西藏"};
    /**
     * These list instances are given to the adapters in initView. initData refills them in place
     * rather than replacing them, so the adapters keep pointing at the lists being filled.
     */
    private List<String> mDiscountList = new ArrayList<>();
    private List<String> mDispatchList = new ArrayList<>();
    private List<String> mAreaList = new ArrayList<>();
    private List<String> mCityList = new ArrayList<>();
    private List<String> mProvinceList = new ArrayList<>();
    /**
     * Discount is the only grid built on MultiChooseAdapter; the other four share
     * SingleChooseAdapter.
     */
    private MultiChooseAdapter mDiscountAdapter;
    private SingleChooseAdapter mDispatchAdapter;
    private SingleChooseAdapter mAreaAdapter;
    private SingleChooseAdapter mCityAdapter;
    private SingleChooseAdapter mProvinceAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, because initData calls notifyDataSetChanged on
        // adapters that initView creates. Swapping the order would dereference null adapter
        // fields.
        initView(view);
        registerListener();
        initData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment_search_window;
    }

    private void initView(View view) {
        mMinPriceEt = view.findViewById(R.id.et_min_price);
        mMaxPriceEt = view.findViewById(R.id.et_max_price);
        mRecyclerViewDiscount = view.findViewById(R.id.discount_recyclerView);
        mRecyclerViewDispatch = view.findViewById(R.id.dispatch_recyclerView);
        mRecyclerViewArea = view.findViewById(R.id.area_recyclerView);
        mRecyclerViewCity = view.findViewById(R.id.city_recyclerView);
        mRecyclerViewProvince = view.findViewById(R.id.province_recyclerView);
        mFoldLayout = view.findViewById(R.id.fold_layout);
        mIvArrow = view.findViewById(R.id.iv_arrow);

        // All five grids get the same staggered layout, with 3 passed to the helper for each.
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerViewDiscount, 3);
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerViewDispatch, 3);
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerViewArea, 3);
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerViewCity, 3);
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(mRecyclerViewProvince, 3);
        mDiscountAdapter = new MultiChooseAdapter(obtainBaseActivity(), mDiscountList);
        mDispatchAdapter = new SingleChooseAdapter(obtainBaseActivity(), mDispatchList);
        mAreaAdapter = new SingleChooseAdapter(obtainBaseActivity(), mAreaList);
        mCityAdapter = new SingleChooseAdapter(obtainBaseActivity(), mCityList);
        mProvinceAdapter = new SingleChooseAdapter(obtainBaseActivity(), mProvinceList);
        mRecyclerViewDiscount.setAdapter(mDiscountAdapter);
        mRecyclerViewDispatch.setAdapter(mDispatchAdapter);
        mRecyclerViewArea.setAdapter(mAreaAdapter);
        mRecyclerViewCity.setAdapter(mCityAdapter);
        mRecyclerViewProvince.setAdapter(mProvinceAdapter);
    }

    /**
     * Clears the lists and fills them again, so each call leaves every entry once.
     */
    private void initData() {
        mDiscountList.clear();
        mDispatchList.clear();
        mAreaList.clear();
        mCityList.clear();
        mProvinceList.clear();
        for (int i = 0; i < mDiscountStr.length; i++) {
            mDiscountList.add(mDiscountStr[i]);
        }
        mDiscountAdapter.notifyDataSetChanged();
        // Dispatch gets one fixed entry instead of being copied from an array, so its grid always
        // shows a single option.
        mDispatchList.add("杭州");
        mDispatchAdapter.notifyDataSetChanged();
        for (int i = 0; i < mAreaStr.length; i++) {
            mAreaList.add(mAreaStr[i]);
        }
        mAreaAdapter.notifyDataSetChanged();
        for (int i = 0; i < mCityStr.length; i++) {
            mCityList.add(mCityStr[i]);
        }
        mCityAdapter.notifyDataSetChanged();
        for (int i = 0; i < mProvinceStr.length; i++) {
            mProvinceList.add(mProvinceStr[i]);
        }
        mProvinceAdapter.notifyDataSetChanged();
    }

    private void registerListener() {
        // Only the fold trigger is registered here; onClick matches that same id.
        addClickListener(R.id.fold_click_view);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, then the id decides whether to toggle the fold
        // area.
        super.onClick(view);
        if (view.getId() == R.id.fold_click_view) {
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED for width and height, because a spec
            // value of 0 is UNSPECIFIED with size 0. getMeasuredHeight then reports the layout's
            // unconstrained height even while it is collapsed. A new animation helper is created
            // on every click with that height.
            mFoldLayout.measure(0, 0);
            HiddenAnimUtils.newInstance(obtainBaseActivity(), mFoldLayout, mIvArrow, mFoldLayout.getMeasuredHeight()).toggle();
        }
    }
}

/*
 * Shows either a store section or a goods section depending on the "isGoods" argument, together
 * with three three-column grids and an address area that an arrow opens and closes. One shared
 * adapter fills all three grids with five identical entries. isShowAddress records whether the
 * area is open and is flipped by each arrow tap in onClick.
 */
package com.garbezo.xiaoba.life.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.AddressConditionAdapter;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodsPreparationFragment extends BaseFragment {
    private ImageView iv_is_show_arrow;
    //地址
    private LinearLayout ll_address_area;

    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment_goods_preparation;
    }

    /**
     * Starts false, so the first tap opens the area and shows the up icon.
     */
    private boolean isShowAddress = false;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //是否是商品
        boolean isGoods = getArguments().getBoolean("isGoods",false);
        LinearLayout ll_store_content = this.findViewById(R.id.ll_store_content);
        LinearLayout ll_goods_content = this.findViewById(R.id.ll_goods_content);
        if(isGoods){
            ll_store_content.setVisibility(View.GONE);
            ll_goods_content.setVisibility(View.VISIBLE);
        }else {
            ll_store_content.setVisibility(View.VISIBLE);
            ll_goods_content.setVisibility(View.GONE);
        }

        RecyclerView area_recyclerview = this.findViewById(R.id.area_recyclerview);
        RecyclerView city_recyclerview = this.findViewById(R.id.city_recyclerview);
        RecyclerView province_recyclerview = this.findViewById(R.id.province_recyclerview);
        RecyclerViewHelper.getInstance().initGridLayout(requireContext(), area_recyclerview, 3);
        RecyclerViewHelper.getInstance().initGridLayout(requireContext(), city_recyclerview,3);
        RecyclerViewHelper.getInstance().initGridLayout(requireContext(), province_recyclerview,3);
        List<String> mData = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            mData.add("杭州");
        }
        // The same adapter instance is set on all three grids.
        AddressConditionAdapter mAdapter = new AddressConditionAdapter(mData);
        area_recyclerview.setAdapter(mAdapter);
        city_recyclerview.setAdapter(mAdapter);
        province_recyclerview.setAdapter(mAdapter);

        this.iv_is_show_arrow = this.findViewById(R.id.iv_is_show_arrow);
        this.ll_address_area = this.findViewById(R.id.ll_address_area);
        // Taps on the arrow reach onClick below, which checks for this id.
        this.addClickListener(R.id.iv_is_show_arrow);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_is_show_arrow) {
            // Each tap flips the flag and sets the icon and visibility together, so the three stay
            // in step.
            if (!this.isShowAddress) {
                this.isShowAddress = true;
                this.iv_is_show_arrow.setImageResource(R.mipmap.home_up_icon);
                this.ll_address_area.setVisibility(View.VISIBLE);
            } else {
                this.isShowAddress = false;
                this.iv_is_show_arrow.setImageResource(R.mipmap.home_down_icon);
                this.ll_address_area.setVisibility(View.GONE);
            }
        }
    }
}

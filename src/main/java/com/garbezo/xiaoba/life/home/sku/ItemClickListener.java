/*
 * Handles a tap on one attribute value in a product's SKU picker, where each spec group has its
 * own SkuAdapter listed in the shared UiData. The tap toggles that value within its adapter, and
 * then the selections of all adapters are collected. When every group has one, the joined member
 * ids look up the matching BaseSkuModel to set image, stock and price. Finally each value in every
 * group gets a status from the stock of the combination it would form with the current choices,
 * and each adapter is refreshed. Status 0 means selectable, 1 selected and 2 unavailable.
 */
package com.garbezo.xiaoba.life.home.sku;

import android.util.Log;

import com.garbezo.xiaoba.life.home.sku.adapter.SkuAdapter;
import com.garbezo.xiaoba.life.home.sku.bean.BaseSkuModel;
import com.garbezo.xiaoba.life.home.sku.bean.ProductModel;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * itemClick 事件
 **/

public class ItemClickListener implements SkuAdapter.OnClickListener {
    SkuAdapter currentAdapter;
    UiData mUiData;

    public ItemClickListener(UiData mUiData, SkuAdapter mSkuAdapter) {
        this.mUiData = mUiData;
        this.currentAdapter = mSkuAdapter;
    }


    @Override
    public void onItemClickListener(int position) {
        // A value marked 2 has no stock in its combination, so a tap on it changes nothing.
        if (currentAdapter.getAttributeMembersEntities().get(position).getStatus() == 2) {
            return;
        }
        // Inside the tapped group, the tapped value toggles between 0 and 1 and becomes or stops
        // being the adapter's current selection; every other value drops to 0 unless it is
        // unavailable, so a group holds at most one selection.
        for (ProductModel.AttributesEntity.AttributeMembersEntity cn : currentAdapter.getAttributeMembersEntities()) {
            if (cn.equals(currentAdapter.getAttributeMembersEntities().get(position))) {
                if (cn.getStatus() == 0) {
                    cn.setStatus(1);
                    currentAdapter.setCurrentSelectedItem(cn);
                } else if (cn.getStatus() == 1) {
                    cn.setStatus(0);
                    currentAdapter.setCurrentSelectedItem(null);
                }
            } else {
                cn.setStatus(cn.getStatus() == 2 ? 2 : 0);
            }
        }
        // The selected list is rebuilt from scratch, taking at most one current item from each
        // group's adapter.
        mUiData.getSelectedEntities().clear();

        /**
         * 获取已经选择的SKU（attributeMemberId,attributeGroupId）
         */
        for (int i = 0; i < mUiData.getAdapters().size(); i++) {    //mUiData.getAdapters()： 每个规格组一个adapter
            if (mUiData.getAdapters().get(i).getCurrentSelectedItem() != null) {
                mUiData.getSelectedEntities().add(mUiData.getAdapters().get(i).getCurrentSelectedItem());
                //当前  mUiData.getSelectedEntities：保存已经选择的SKU
            }
        }
        List<ProductModel.AttributesEntity.AttributeMembersEntity> temp = mUiData.getSelectedEntities();
        /**
         * 重置数据 如果已经选择的数据为零的话 重置UI
         */
        if (temp.size() == 0) {
            // With nothing selected, the image and stock fall back to the product's own values.
            mUiData.setGoodsImage(mUiData.getMainImageUrl());
            mUiData.setStock(String.valueOf(mUiData.getGoodsStock()));
            mUiData.setGoodsPrice(mUiData.getGoodsPrice());
        }
        /**
         * 这里处理选中状态
         * 所有规格都已选中时 设置 图片 库存 价格
         */
        if (temp != null && temp.size() == StringUtils.strToInt(mUiData.getSpecDataSize())) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < temp.size(); i++) {
                sb.append(temp.get(i).getAttributeMemberId()).append(",");//16,91,
            }
            // The trailing comma is dropped, so the members 16 and 91 give the key 16,91; if that
            // key has no entry, the shown image, stock and price stay as they were.
            if (sb.toString().length() > 0) {
                String key = sb.toString().substring(0, sb.toString().length() - 1); //16,91
                BaseSkuModel baseSkuModel = mUiData.getResult().get(key);  //当前唯一的SKU
                if (baseSkuModel != null) {
                    mUiData.setGoodsImage(baseSkuModel.getImageUrl());
                    mUiData.setStock(String.valueOf(baseSkuModel.getStock()));
                    mUiData.setGoodsPrice(String.valueOf(baseSkuModel.getPrice()));
                }
            }
        }
        /**
         * 开始处理SKU的biggerKey逻辑 库存状态
         */
        for (int i = 0; i < mUiData.getAdapters().size(); i++) {
            for (ProductModel.AttributesEntity.AttributeMembersEntity cn : mUiData.getAdapters().get(i).getAttributeMembersEntities()) {
                // First pass: a value is checked against the result entry for its own id, keeps
                // its selected state if that entry has stock, and is set to 2 otherwise; the
                // combination check below then decides the final status.
                if (mUiData.getResult().get(cn.getAttributeMemberId()) != null && mUiData.getResult().get(cn.getAttributeMemberId()).getStock() > 0) {
                    if (cn.equals(mUiData.getAdapters().get(i).getCurrentSelectedItem())) {
                        cn.setStatus(1);
                    } else {
                        cn.setStatus(0);
                    }
                } else {
                    cn.setStatus(2);
                }
                // The candidate combination is this value plus every current selection; the tapped
                // group may appear twice, and the value under test comes first.
                List<ProductModel.AttributesEntity.AttributeMembersEntity> data = new ArrayList<>();
                data.add(cn);
                data.addAll(mUiData.getSelectedEntities());

                // The bubble sort swaps only on a strictly greater group id, so equal groups keep
                // their order and the value under test stays ahead of the same group's selection.
                for (int j = 0; j < data.size() - 1; j++) {  //按 attributeGroupId 递增排序
                    for (int k = 0; k < data.size() - j - 1; k++) {
                        if ((data.get(k).getAttributeGroupId() > data.get(k + 1).getAttributeGroupId())) {
                            ProductModel.AttributesEntity.AttributeMembersEntity temp0 = data.get(k);
                            data.set(k, data.get(k + 1));
                            data.set(k + 1, temp0);
                        }
                    }
                }
                //同一规格组只保留第一个
                for (int j = 0; j < data.size() - 1; j++) {
                    for (int k = 0; k < data.size() - 1 - j; k++) {
                        if (data.get(k).getAttributeGroupId() == data.get(k + 1).getAttributeGroupId()) {
                            data.remove(k + 1);
                        }
                    }
                }
                StringBuffer result = new StringBuffer();
                for (ProductModel.AttributesEntity.AttributeMembersEntity member : data) {
                    result.append(member.getAttributeMemberId() + ",");
                }
                // data always contains at least the value under test, so the string is never empty
                // when the trailing comma is cut.
                Log.e("ContentValues", "key = " + result.substring(0, result.length() - 1));
                if (mUiData.getResult().get(result.substring(0, result.length() - 1)) != null && mUiData.getResult().get(result.substring(0, result.length() - 1)).getStock() > 0) {
                    // A combination with stock keeps a value at 1 only if the first pass left it
                    // selected, and otherwise sets it to 0, which also clears a 2 from the first
                    // pass; a missing or empty combination marks the value 2.
                    cn.setStatus(cn.getStatus() == 1 ? 1 : 0);
                } else {
                    cn.setStatus(2);
                }
            }
            // Each group's adapter is redrawn once all of its values have their new status.
            mUiData.getAdapters().get(i).notifyDataSetChanged();
        }
    }
}

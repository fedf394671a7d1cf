/*
 * Maps layout ids and binding variable ids for this module to bindings and names, and lists the
 * mappers of the other modules it depends on. This module's own layout tables are empty, so its
 * getDataBinder calls return null. The data binding framework then tries the mappers returned by
 * collectDependencies to build the binding.
 */
package com.belvivia.douyin.redheart.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 映射绑定类(依赖业务中的所有bindMapper)
 *
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The table is empty, so get returns its default of 0 for every layoutId and the tag checks
   * below never throw.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks run first, so views[0] is read only when the array has at least
    // one element.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int notFound = 0;
    // A null tag returns 0 before the map is touched. An unknown tag also gives 0, and since sKeys
    // is empty, that covers every string.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId.intValue() : notFound;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids that were never put in InnerBrLookup, such as 6 and above, give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> list = new ArrayList<>(9);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new cn.wj.android.colorcardview.DataBinderMapperImpl());
    list.add(new com.app.hubert.guide.DataBinderMapperImpl());
    list.add(new com.garbezo.xiaoba.life.basicres.DataBinderMapperImpl());
    list.add(new com.garbezo.xiaoba.life.common.DataBinderMapperImpl());
    list.add(new com.garbezo.xiaoba.life.componentservice.DataBinderMapperImpl());
    list.add(new com.garbezo.xiaoba.life.umeng.DataBinderMapperImpl());
    list.add(new com.yanzhenjie.permission.DataBinderMapperImpl());
    list.add(new com.youth.banner.DataBinderMapperImpl());
    return list;
  }

  /**
   * The map sits in a nested holder class, so it is built only when the class is first used.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(0);
  }

  private static class InnerBrLookup {
    /**
     * A capacity of 6 fits the six ids put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "goodsBean");
      sKeys.put(2, "goodsListAdapter");
      sKeys.put(3, "listBean");
      sKeys.put(4, "recommendGoodsListAdapter");
      sKeys.put(5, "stringUtils");
    }
  }
}

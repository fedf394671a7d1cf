/*
 * Answers layout and binding-name lookups for this module and lists the mappers of the modules it
 * builds on. Both lookup tables are static and filled once, when their class is first used. The
 * layout table is empty, so both getDataBinder overloads return null and getLayoutId returns 0.
 * Only convertBrIdToString and collectDependencies give anything back.
 */
package com.garbezo.xiaoba.life.business;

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
 * The business module binds no layouts itself; binding lookups go to the mappers of the modules
 * it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty table: SparseIntArray.get returns 0 for a missing key, so localizedLayoutId is never
   * above 0 and the tag check and switch below are never reached.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before views[0] would be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0; so does any other tag, since InnerLayoutIdLookup.sKeys is empty.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 map to their names, e.g. 1 gives "goodsBean"; any other id gives null, the
    // SparseArray default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.wj.android.colorcardview.DataBinderMapperImpl());
    result.add(new com.app.hubert.guide.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.basicres.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.common.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.componentservice.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.umeng.DataBinderMapperImpl());
    result.add(new com.yanzhenjie.permission.DataBinderMapperImpl());
    result.add(new com.youth.banner.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "goodsBean");
      sKeys.put(2, "goodsListAdapter");
      sKeys.put(3, "listBean");
      sKeys.put(4, "recommendGoodsListAdapter");
      sKeys.put(5, "stringUtils");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    static {
    }
  }
}

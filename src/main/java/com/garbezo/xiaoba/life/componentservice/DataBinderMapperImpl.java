/*
 * Maps layout resource ids and view tags to the binding classes for this module's two goods item
 * layouts. getDataBinder first turns the resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before building the Impl. getLayoutId
 * does the reverse lookup, from tag string to resource id. Layouts from other modules are left to
 * the mappers returned by collectDependencies.
 */
package com.garbezo.xiaoba.life.componentservice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.componentservice.databinding.CommonItemIntegralGoodsBindingImpl;
import com.garbezo.xiaoba.life.componentservice.databinding.CommonItemRecommendGoodsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMMONITEMINTEGRALGOODS = 1;

  private static final int LAYOUT_COMMONITEMRECOMMENDGOODS = 2;

  /**
   * Keys are R.layout ids and values are the local constants 1 and 2. A missing key reads back as
   * 0, which is why the constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_integral_goods, LAYOUT_COMMONITEMINTEGRALGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_item_recommend_goods, LAYOUT_COMMONITEMRECOMMENDGOODS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means the layout is not one of this module's, so the method skips the tag check
    // and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONITEMINTEGRALGOODS: {
          // The root's tag must equal this exact string, the same key that InnerLayoutIdLookup
          // uses; any other tag throws instead of producing a binding for the wrong view tree.
          if ("layout/common_item_integral_goods_0".equals(tag)) {
            return new CommonItemIntegralGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_integral_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMRECOMMENDGOODS: {
          if ("layout/common_item_recommend_goods_0".equals(tag)) {
            return new CommonItemRecommendGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_recommend_goods is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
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
    // A null tag and an unknown tag both give 0, the same "not handled" value that the
    // SparseIntArray default produces.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids with no entry; for example BR.name (6) is not in this table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each library and module mapper is returned in the order shown, so layouts that this class
    // answers with null or 0 can be looked up in those mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.wj.android.colorcardview.DataBinderMapperImpl());
    result.add(new com.app.hubert.guide.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.basicres.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.common.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.umeng.DataBinderMapperImpl());
    result.add(new com.yanzhenjie.permission.DataBinderMapperImpl());
    result.add(new com.youth.banner.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/common_item_integral_goods_0", com.garbezo.xiaoba.life.componentservice.R.layout.common_item_integral_goods);
      sKeys.put("layout/common_item_recommend_goods_0", com.garbezo.xiaoba.life.componentservice.R.layout.common_item_recommend_goods);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "goodsBean");
      sKeys.put(2, "goodsListAdapter");
      sKeys.put(BR.intro, "intro");
      sKeys.put(BR.listBean, "listBean");
      sKeys.put(BR.recommendGoodsListAdapter, "recommendGoodsListAdapter");
      sKeys.put(BR.stringUtils, "stringUtils");
    }
  }
}

/*
 * Maps this module's three hot-search list layouts to their generated binding classes. A layout
 * resource id is looked up to a small internal constant, and the inflated root view's tag must
 * then match the expected `layout/<name>_0` string before the binding is built. Reverse lookups
 * turn a tag into a layout id and a binding variable id into its name. `collectDependencies`
 * supplies the mappers of the other modules and libraries. The internal constants, the
 * `INTERNAL_LAYOUT_ID_LOOKUP` entries, the switch cases and the tag strings must all agree.
 */
package com.garbezo.xiaoba.life.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.home.databinding.HomeHotSearchListsInnerNotTopThreeItemBindingImpl;
import com.garbezo.xiaoba.life.home.databinding.HomeHotSearchListsInnerTopThreeItemBindingImpl;
import com.garbezo.xiaoba.life.home.databinding.HomeItemHotsearchListsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_HOMEHOTSEARCHLISTSINNERNOTTOPTHREEITEM = 1;

  private static final int LAYOUT_HOMEHOTSEARCHLISTSINNERTOPTHREEITEM = 2;

  private static final int LAYOUT_HOMEITEMHOTSEARCHLISTS = 3;

  /**
   * Keys are `R.layout` ids and values are the constants above. The constants start at 1 because
   * `SparseIntArray.get` returns 0 for a missing key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garbezo.xiaoba.life.home.R.layout.home_hot_search_lists_inner_not_top_three_item, LAYOUT_HOMEHOTSEARCHLISTSINNERNOTTOPTHREEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garbezo.xiaoba.life.home.R.layout.home_hot_search_lists_inner_top_three_item, LAYOUT_HOMEHOTSEARCHLISTSINNERTOPTHREEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garbezo.xiaoba.life.home.R.layout.home_item_hotsearch_lists, LAYOUT_HOMEITEMHOTSEARCHLISTS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from outside this module gives 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag identifies which layout file, and which variant, the view was inflated from. A
      // view without one cannot be matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEHOTSEARCHLISTSINNERNOTTOPTHREEITEM: {
          // Example: `layoutId = R.layout.home_hot_search_lists_inner_not_top_three_item` looks up
          // to 1, and the tag must be exactly this string. Any other tag throws.
          if ("layout/home_hot_search_lists_inner_not_top_three_item_0".equals(tag)) {
            return new HomeHotSearchListsInnerNotTopThreeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_hot_search_lists_inner_not_top_three_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEHOTSEARCHLISTSINNERTOPTHREEITEM: {
          if ("layout/home_hot_search_lists_inner_top_three_item_0".equals(tag)) {
            return new HomeHotSearchListsInnerTopThreeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_hot_search_lists_inner_top_three_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMHOTSEARCHLISTS: {
          if ("layout/home_item_hotsearch_lists_0".equals(tag)) {
            return new HomeItemHotsearchListsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_hotsearch_lists is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout here only has its tag checked, and the method still
      // returns null. None of this module's layouts is bound from several root views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Maps a tag such as `layout/home_item_hotsearch_lists_0` back to its `R.layout` id. An
    // unknown tag gives 0, just as a null tag does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // `SparseArray.get` returns null for an id that has no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds 12 mappers, which matches the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.jiguang.sdk.DataBinderMapperImpl());
    result.add(new cn.wj.android.colorcardview.DataBinderMapperImpl());
    result.add(new com.app.hubert.guide.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.basicres.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.common.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.componentservice.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.jiguang.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.umeng.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.wheelpicker.DataBinderMapperImpl());
    result.add(new com.yanzhenjie.permission.DataBinderMapperImpl());
    result.add(new com.youth.banner.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the map is filled only when the class is first used, which is on the first
   * `getLayoutId` call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/home_hot_search_lists_inner_not_top_three_item_0", com.garbezo.xiaoba.life.home.R.layout.home_hot_search_lists_inner_not_top_three_item);
      sKeys.put("layout/home_hot_search_lists_inner_top_three_item_0", com.garbezo.xiaoba.life.home.R.layout.home_hot_search_lists_inner_top_three_item);
      sKeys.put("layout/home_item_hotsearch_lists_0", com.garbezo.xiaoba.life.home.R.layout.home_item_hotsearch_lists);
    }
  }

  /**
   * Variable names used by this module's layouts, numbered 0 to 5 by this table alone.
   */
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
}

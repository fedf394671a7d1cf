/*
 * Connects this module's three data-binding layouts to their binding classes, and lists the
 * mappers of the libraries this module depends on. getDataBinder turns a layout resource id into a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds the
 * matching binding. getLayoutId goes the other way, from a tag string back to the layout resource
 * id. convertBrIdToString turns a property id into its name. The two lookup tables in the nested
 * holder classes are filled in static blocks, each the first time its class is used.
 */
package com.garbezo.xiaoba.life.earning;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.earning.databinding.EarningFragmentHomeBindingImpl;
import com.garbezo.xiaoba.life.earning.databinding.EarningItemTaskBindingImpl;
import com.garbezo.xiaoba.life.earning.databinding.EarningSecondFloorActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_EARNINGFRAGMENTHOME = 1;

  private static final int LAYOUT_EARNINGITEMTASK = 2;

  private static final int LAYOUT_EARNINGSECONDFLOORACTIVITY = 3;

  /**
   * Maps layout resource ids to the local ids above. getDataBinder reads it but never changes it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earning_fragment_home, LAYOUT_EARNINGFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earning_item_task, LAYOUT_EARNINGITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earning_second_floor_activity, LAYOUT_EARNINGSECONDFLOORACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module gets 0 here and falls through to the null return.
    if(localizedLayoutId > 0) {
      // The root view carries a tag such as "layout/earning_fragment_home_0". A missing tag fails
      // at once, and a tag that does not match the resolved layout throws in its case below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EARNINGFRAGMENTHOME: {
          // Example: layoutId R.layout.earning_fragment_home resolves to 1, and the tag must equal
          // "layout/earning_fragment_home_0" for EarningFragmentHomeBindingImpl to be built.
          if("layout/earning_fragment_home_0".equals(tag)) {
            return new EarningFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earning_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_EARNINGITEMTASK: {
          if("layout/earning_item_task_0".equals(tag)) {
            return new EarningItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earning_item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_EARNINGSECONDFLOORACTIVITY: {
          if("layout/earning_second_floor_activity_0".equals(tag)) {
            return new EarningSecondFloorActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earning_second_floor_activity is invalid. Received: " + tag);
        }
      }
    }
    // A null return tells the caller this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null view array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the three layouts is handled as a multi-root layout, so a matching tag still ends
      // in the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/earning_item_task_0" gives R.layout.earning_item_task, and any unlisted tag
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that has no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the twelve mappers added below, one for each dependent module or
    // library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.wj.android.colorcardview.DataBinderMapperImpl());
    result.add(new com.app.hubert.guide.DataBinderMapperImpl());
    result.add(new com.garbezo.calendarsignin.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.basicres.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.common.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.componentservice.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.guideview.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.refreshlayout.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.umeng.DataBinderMapperImpl());
    result.add(new com.yanzhenjie.permission.DataBinderMapperImpl());
    result.add(new com.youth.banner.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the id-to-name table is built only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "goodsBean");
      sKeys.put(2, "goodsListAdapter");
      sKeys.put(3, "intro");
      sKeys.put(4, "listBean");
      sKeys.put(5, "name");
      sKeys.put(6, "nowCredits");
      sKeys.put(7, "playCreditsInfoBean");
      sKeys.put(8, "recommendGoodsListAdapter");
      sKeys.put(9, "reward_credits");
      sKeys.put(10, "sign");
      sKeys.put(11, "stringUtils");
      sKeys.put(12, "taskInfo");
      sKeys.put(13, "taskListAdapter");
      sKeys.put(14, "todayPlayIncrease");
    }
  }

  /**
   * Holder class for the reverse lookup that getLayoutId uses, from tag string to layout resource
   * id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/earning_fragment_home_0", com.garbezo.xiaoba.life.earning.R.layout.earning_fragment_home);
      sKeys.put("layout/earning_item_task_0", com.garbezo.xiaoba.life.earning.R.layout.earning_item_task);
      sKeys.put("layout/earning_second_floor_activity_0", com.garbezo.xiaoba.life.earning.R.layout.earning_second_floor_activity);
    }
  }
}

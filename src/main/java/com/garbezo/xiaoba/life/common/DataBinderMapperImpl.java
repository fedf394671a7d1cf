/*
 * Connects this module's three data binding layouts to their generated binding classes.
 * getDataBinder turns a layout resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, then builds the matching binding.
 * getLayoutId does the reverse lookup, from a tag string to a resource id. convertBrIdToString
 * names a variable id. collectDependencies lists the mappers of the libraries and modules this one
 * uses, so the data binding framework can search them for layouts that are not found here.
 */
package com.garbezo.xiaoba.life.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBindingImpl;
import com.garbezo.xiaoba.life.common.databinding.CommonShareGoodsLayoutBindingImpl;
import com.garbezo.xiaoba.life.common.databinding.CommonShareGoodsLayoutNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "not one of this module's layouts".
   */
  private static final int LAYOUT_COMMONINCLUDENORMALTITLEBAR = 1;

  private static final int LAYOUT_COMMONSHAREGOODSLAYOUT = 2;

  private static final int LAYOUT_COMMONSHAREGOODSLAYOUTNEW = 3;

  /**
   * Sized for the three layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_include_normal_title_bar, LAYOUT_COMMONINCLUDENORMALTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_share_goods_layout, LAYOUT_COMMONSHAREGOODSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_share_goods_layout_new, LAYOUT_COMMONSHAREGOODSLAYOUTNEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id from another module gives 0, which skips straight to return null so another
    // mapper can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws before any layout is tried. A tag that does not match the exact string
      // expected for its layout throws IllegalArgumentException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONINCLUDENORMALTITLEBAR: {
          if("layout/common_include_normal_title_bar_0".equals(tag)) {
            return new CommonIncludeNormalTitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_include_normal_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSHAREGOODSLAYOUT: {
          if("layout/common_share_goods_layout_0".equals(tag)) {
            return new CommonShareGoodsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_share_goods_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSHAREGOODSLAYOUTNEW: {
          if("layout/common_share_goods_layout_new_0".equals(tag)) {
            return new CommonShareGoodsLayoutNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_share_goods_layout_new is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.wj.android.colorcardview.DataBinderMapperImpl());
    result.add(new com.app.hubert.guide.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.basicres.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.umeng.DataBinderMapperImpl());
    result.add(new com.yanzhenjie.permission.DataBinderMapperImpl());
    result.add(new com.youth.banner.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the map is filled only when sKeys is first used. The keys are the
   * same tag strings that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/common_include_normal_title_bar_0", com.garbezo.xiaoba.life.call.R.layout.common_include_normal_title_bar);
      sKeys.put("layout/common_share_goods_layout_0", com.garbezo.xiaoba.life.call.R.layout.common_share_goods_layout);
      sKeys.put("layout/common_share_goods_layout_new_0", com.garbezo.xiaoba.life.call.R.layout.common_share_goods_layout_new);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}

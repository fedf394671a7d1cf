/*
 * Maps data-binding layouts and binding-variable ids for the app module, and lists the mappers of
 * other modules that the data binding library should also consult. The layout tables here hold no
 * entries, so getDataBinder yields null and getLayoutId yields 0 for every input, which leaves
 * layout lookups to the mappers from collectDependencies. Only convertBrIdToString answers from
 * local data, reading the fixed table in InnerBrLookup. All tables are static and filled at class
 * load, so every instance shares them and no call order is needed.
 */
package com.garbezo.xiaoba.life;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Created with capacity 0 and never filled, so SparseIntArray.get returns its default of 0 for
   * any key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * Because the lookup is empty, the tag check is never reached and null is returned for every
   * layoutId, which tells the caller this mapper does not own the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
          if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
      }
    return null;
  }

  /**
   * A null or empty array returns null before views[0] is read, which avoids an index error;
   * otherwise this matches the single-view form and checks only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if(views == null || views.length == 0) {
          return null;
      }
      if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
          if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
          }
      }
    return null;
  }

    /**
     * A null tag returns 0 without touching the map; since InnerLayoutIdLookup is empty, every
     * other tag also gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key gives a null Integer, which becomes 0 here instead of being unboxed into
        // an exception.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * For example, 7 gives "nowCredits" and 0 gives "_all", while any id outside 0 to 18 gives
     * null because SparseArray.get returns null for absent keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Maps binding-variable id to variable name; the capacity of 19 matches the 19 entries, whose
     * ids run from 0 to 18 with no gaps.
     */
    private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
        sKeys.put(0, "_all");
        sKeys.put(1, "goodsBean");
        sKeys.put(2, "goodsListAdapter");
        sKeys.put(3, "intro");
        sKeys.put(4, "listBean");
        sKeys.put(5, "mineEconomyBean");
        sKeys.put(6, "name");
        sKeys.put(7, "nowCredits");
        sKeys.put(8, "orderInfo");
        sKeys.put(9, "playCreditsInfoBean");
        sKeys.put(10, "recommendGoodsListAdapter");
        sKeys.put(11, "reward_credits");
        sKeys.put(12, "sign");
        sKeys.put(13, "stringUtils");
        sKeys.put(14, "taskInfo");
        sKeys.put(15, "taskListAdapter");
        sKeys.put(16, "todayPlayIncrease");
        sKeys.put(17, "userInfo");
        sKeys.put(18, "viewModel");
    }
}

    /**
     * Declared with capacity 0 and given no entries, so getLayoutId never finds a tag here.
     */
    private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

}

      /**
       * Builds a fresh list with one new mapper per module on each call; the capacity of 49 equals
       * the number of add calls, so the list never grows.
       */
      @Override
      public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(49);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.jiguang.sdk.DataBinderMapperImpl());
    result.add(new cn.wj.android.colorcardview.DataBinderMapperImpl());
    result.add(new com.app.hubert.guide.DataBinderMapperImpl());
    result.add(new com.garbezo.life.yinlianrecognition.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.applets.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.assets.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.attractionstickets.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.basicres.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.browser.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.business.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.call.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.common.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.componentservice.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.earning.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.electrical.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.flutter.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.goods.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.home.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.house.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.imagepicker.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.integral.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.invoice.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.jiguang.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.livestream.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.map.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.message.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.mine.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.offline.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.onlineshopping.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.pay.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.payment.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.pintuan.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.qrcode.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.rechargecenter.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.share.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.sharedpower.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.shopcart.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.supermarket.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.take.taxi.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.takeout.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.threemall.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.threeyear.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.train.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.umeng.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.user.DataBinderMapperImpl());
    result.add(new com.brivirix.advertisement.DataBinderMapperImpl());
    result.add(new com.yanzhenjie.permission.DataBinderMapperImpl());
    result.add(new com.youth.banner.DataBinderMapperImpl());
      return result;
  }
}

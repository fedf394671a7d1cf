/*
 * Maps this module's data-bound layout resources to their generated binding classes, for the
 * Android data binding library. A layout resource id is first turned into a small local number
 * through a lookup table, and the root view's tag is then checked before the matching binding
 * class is built. The reverse table turns a tag string back into a layout resource id, and a
 * second table turns binding variable ids into their names. The class also lists the mappers of
 * the other modules and libraries that it depends on, so lookups can reach their layouts too.
 */
package com.garbezo.xiaoba.life.takeout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.takeout.databinding.BuyVegetablesItemBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutActivityBuyVegetablesOrderListBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutActivityFeedBackDetailBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutActivityFeedBackRecordBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutActivityFeedbackBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutActivityMainBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutActivityOrderListBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutBuyvegetablesActivityMainBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutFragmentBuyVegetablesBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutFragmentOrderListChildBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutIncludeBuyvegetablesHomeTitleBarBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutIncludeHomeTitleBarBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutIncludeNormalTitleBarBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutItemFeedbackDetailBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutItemFeedbackListBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutItemFeedbackPictureBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutItemOrderListBindingImpl;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutPopOrderTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each getDataBinder call either returns a binding for a layout owned by this module, returns null
 * for a layout it does not own, or throws when the view's tag does not fit the layout. The static
 * tables are filled once during class initialisation and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 18 with none repeated, so each layout has its own switch case
   * below. Zero is left unused because the lookup table returns 0 for a missing key.
   */
  private static final int LAYOUT_BUYVEGETABLESITEM = 1;

  private static final int LAYOUT_TAKEOUTACTIVITYBUYVEGETABLESORDERLIST = 2;

  private static final int LAYOUT_TAKEOUTACTIVITYFEEDBACKDETAIL = 3;

  private static final int LAYOUT_TAKEOUTACTIVITYFEEDBACKRECORD = 4;

  private static final int LAYOUT_TAKEOUTACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_TAKEOUTACTIVITYMAIN = 6;

  private static final int LAYOUT_TAKEOUTACTIVITYORDERLIST = 7;

  private static final int LAYOUT_TAKEOUTBUYVEGETABLESACTIVITYMAIN = 8;

  private static final int LAYOUT_TAKEOUTFRAGMENTBUYVEGETABLES = 9;

  private static final int LAYOUT_TAKEOUTFRAGMENTORDERLISTCHILD = 10;

  private static final int LAYOUT_TAKEOUTINCLUDEBUYVEGETABLESHOMETITLEBAR = 11;

  private static final int LAYOUT_TAKEOUTINCLUDEHOMETITLEBAR = 12;

  private static final int LAYOUT_TAKEOUTINCLUDENORMALTITLEBAR = 13;

  private static final int LAYOUT_TAKEOUTITEMFEEDBACKDETAIL = 14;

  private static final int LAYOUT_TAKEOUTITEMFEEDBACKLIST = 15;

  private static final int LAYOUT_TAKEOUTITEMFEEDBACKPICTURE = 16;

  private static final int LAYOUT_TAKEOUTITEMORDERLIST = 17;

  private static final int LAYOUT_TAKEOUTPOPORDERTYPE = 18;

  /**
   * Holds one entry per local constant, 18 in all, keyed by the R.layout resource id. The initial
   * capacity matches that count.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Every key here needs a matching case in the switch of the single-view getDataBinder. A
    // layout that is entered here without a case passes the tag check and then falls through to
    // return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_vegetables_item, LAYOUT_BUYVEGETABLESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_activity_buy_vegetables_order_list, LAYOUT_TAKEOUTACTIVITYBUYVEGETABLESORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_activity_feed_back_detail, LAYOUT_TAKEOUTACTIVITYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_activity_feed_back_record, LAYOUT_TAKEOUTACTIVITYFEEDBACKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_activity_feedback, LAYOUT_TAKEOUTACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_activity_main, LAYOUT_TAKEOUTACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_activity_order_list, LAYOUT_TAKEOUTACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_buyvegetables_activity_main, LAYOUT_TAKEOUTBUYVEGETABLESACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_fragment_buy_vegetables, LAYOUT_TAKEOUTFRAGMENTBUYVEGETABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_fragment_order_list_child, LAYOUT_TAKEOUTFRAGMENTORDERLISTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_include_buyvegetables_home_title_bar, LAYOUT_TAKEOUTINCLUDEBUYVEGETABLESHOMETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_include_home_title_bar, LAYOUT_TAKEOUTINCLUDEHOMETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_include_normal_title_bar, LAYOUT_TAKEOUTINCLUDENORMALTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_item_feedback_detail, LAYOUT_TAKEOUTITEMFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_item_feedback_list, LAYOUT_TAKEOUTITEMFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_item_feedback_picture, LAYOUT_TAKEOUTITEMFEEDBACKPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_item_order_list, LAYOUT_TAKEOUTITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takeout_pop_order_type, LAYOUT_TAKEOUTPOPORDERTYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key. A layout id from another module therefore
    // gives 0, skips the whole block and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be this module's. A foreign layout with
      // no tag is then turned away with null rather than an exception.
      final Object tag = view.getTag();
      // An untagged root of a known layout can't be checked against the expected tag, so the call
      // fails outright rather than building a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string and throws IllegalArgumentException for any other
      // tag, even one that names a different layout of this module.
      switch(localizedLayoutId) {
        case  LAYOUT_BUYVEGETABLESITEM: {
          // For example, a view inflated from buy_vegetables_item must carry the tag
          // "layout/buy_vegetables_item_0". The string equals the tag, so a
          // BuyVegetablesItemBindingImpl is built over that view.
          if ("layout/buy_vegetables_item_0".equals(tag)) {
            return new BuyVegetablesItemBindingImpl(component, view);
          }
          // The message includes the received tag, which shows which layout the view really came
          // from.
          throw new IllegalArgumentException("The tag for buy_vegetables_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEOUTACTIVITYBUYVEGETABLESORDERLIST: {
          if ("layout/takeout_activity_buy_vegetables_order_list_0".equals(tag)) {
            return new TakeoutActivityBuyVegetablesOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_activity_buy_vegetables_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEOUTACTIVITYFEEDBACKDETAIL: {
          if ("layout/takeout_activity_feed_back_detail_0".equals(tag)) {
            return new TakeoutActivityFeedBackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_activity_feed_back_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEOUTACTIVITYFEEDBACKRECORD: {
          if ("layout/takeout_activity_feed_back_record_0".equals(tag)) {
            return new TakeoutActivityFeedBackRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_activity_feed_back_record is invalid. Received: " + tag);
        }
        // The expected tag is "layout/takeout_activity_feedback_0", spelled without the separator
        // used by the feed_back cases above it. The two must not be swapped.
        case  LAYOUT_TAKEOUTACTIVITYFEEDBACK: {
          if ("layout/takeout_activity_feedback_0".equals(tag)) {
            return new TakeoutActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEOUTACTIVITYMAIN: {
          if ("layout/takeout_activity_main_0".equals(tag)) {
            return new TakeoutActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEOUTACTIVITYORDERLIST: {
          if ("layout/takeout_activity_order_list_0".equals(tag)) {
            return new TakeoutActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEOUTBUYVEGETABLESACTIVITYMAIN: {
          if ("layout/takeout_buyvegetables_activity_main_0".equals(tag)) {
            return new TakeoutBuyvegetablesActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_buyvegetables_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEOUTFRAGMENTBUYVEGETABLES: {
          if ("layout/takeout_fragment_buy_vegetables_0".equals(tag)) {
            return new TakeoutFragmentBuyVegetablesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_fragment_buy_vegetables is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEOUTFRAGMENTORDERLISTCHILD: {
          if ("layout/takeout_fragment_order_list_child_0".equals(tag)) {
            return new TakeoutFragmentOrderListChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_fragment_order_list_child is invalid. Received: " + tag);
        }
        // The expected tag is "layout/takeout_include_buyvegetables_home_title_bar_0". The case
        // below it accepts only "layout/takeout_include_home_title_bar_0", so the two title bar
        // layouts stay distinct.
        case  LAYOUT_TAKEOUTINCLUDEBUYVEGETABLESHOMETITLEBAR: {
          if ("layout/takeout_include_buyvegetables_home_title_bar_0".equals(tag)) {
            return new TakeoutIncludeBuyvegetablesHomeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_include_buyvegetables_home_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEOUTINCLUDEHOMETITLEBAR: {
          if ("layout/takeout_include_home_title_bar_0".equals(tag)) {
            return new TakeoutIncludeHomeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_include_home_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEOUTINCLUDENORMALTITLEBAR: {
          if ("layout/takeout_include_normal_title_bar_0".equals(tag)) {
            return new TakeoutIncludeNormalTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_include_normal_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEOUTITEMFEEDBACKDETAIL: {
          if ("layout/takeout_item_feedback_detail_0".equals(tag)) {
            return new TakeoutItemFeedbackDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_item_feedback_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEOUTITEMFEEDBACKLIST: {
          if ("layout/takeout_item_feedback_list_0".equals(tag)) {
            return new TakeoutItemFeedbackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_item_feedback_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEOUTITEMFEEDBACKPICTURE: {
          if ("layout/takeout_item_feedback_picture_0".equals(tag)) {
            return new TakeoutItemFeedbackPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_item_feedback_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEOUTITEMORDERLIST: {
          if ("layout/takeout_item_order_list_0".equals(tag)) {
            return new TakeoutItemOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_item_order_list is invalid. Received: " + tag);
        }
        // This is the last of the 18 cases. It matches the highest local number, 18, in the same
        // way as the cases above it.
        case  LAYOUT_TAKEOUTPOPORDERTYPE: {
          if ("layout/takeout_pop_order_type_0".equals(tag)) {
            return new TakeoutPopOrderTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takeout_pop_order_type is invalid. Received: " + tag);
        }
      }
    }
    // The method reaches this line only for a layout not in the lookup table, because every case
    // of a known layout either returns or throws.
    return null;
  }

  /**
   * This overload handles a layout whose root yields several views. The caller passes them as an
   * array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same local-number lookup is used here, so a foreign layout id again gives 0 and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. An untagged first view of a known layout throws,
      // just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. A known layout that has a tagged first view leaves it with no
      // match and reaches the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the HashMap, so callers can treat 0 as "not a layout
    // of this module".
    if (tag == null) {
      return 0;
    }
    // The lookup is by the whole tag string. For example, "layout/takeout_item_order_list_0" gives
    // R.layout.takeout_item_order_list, while an unknown string gives null, which becomes 0.
    // Reading sKeys here also starts InnerLayoutIdLookup's static initialisation on the first
    // call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Any id outside 0 to 5 therefore comes back
    // as null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The nine mappers cover the base adapters library, five third-party libraries and four other
    // modules of the same app. The list capacity matches that count. A new instance of each mapper
    // is created on every call.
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

  /**
   * This table maps binding variable ids to their names. Id 0 maps to "_all", and ids 1 to 5 map
   * to the variable names in alphabetical order. As a nested static class, it is only initialised
   * when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 6 matches the six entries put below.
     */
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

  /**
   * This table is the reverse of the tag checks in getDataBinder. Each tag string here must be the
   * same one that the matching switch case accepts, or getLayoutId and getDataBinder would
   * disagree about a layout. The table is built only on the first call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 18 matches the 18 tags below, one per local layout constant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // The fully qualified R class pins each value to this module's own layout resources.
      sKeys.put("layout/buy_vegetables_item_0", com.garbezo.xiaoba.life.takeout.R.layout.buy_vegetables_item);
      sKeys.put("layout/takeout_activity_buy_vegetables_order_list_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_activity_buy_vegetables_order_list);
      sKeys.put("layout/takeout_activity_feed_back_detail_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_activity_feed_back_detail);
      sKeys.put("layout/takeout_activity_feed_back_record_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_activity_feed_back_record);
      sKeys.put("layout/takeout_activity_feedback_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_activity_feedback);
      sKeys.put("layout/takeout_activity_main_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_activity_main);
      sKeys.put("layout/takeout_activity_order_list_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_activity_order_list);
      sKeys.put("layout/takeout_buyvegetables_activity_main_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_buyvegetables_activity_main);
      sKeys.put("layout/takeout_fragment_buy_vegetables_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_fragment_buy_vegetables);
      sKeys.put("layout/takeout_fragment_order_list_child_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_fragment_order_list_child);
      sKeys.put("layout/takeout_include_buyvegetables_home_title_bar_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_buyvegetables_home_title_bar);
      sKeys.put("layout/takeout_include_home_title_bar_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_home_title_bar);
      sKeys.put("layout/takeout_include_normal_title_bar_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_normal_title_bar);
      sKeys.put("layout/takeout_item_feedback_detail_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_item_feedback_detail);
      sKeys.put("layout/takeout_item_feedback_list_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_item_feedback_list);
      sKeys.put("layout/takeout_item_feedback_picture_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_item_feedback_picture);
      sKeys.put("layout/takeout_item_order_list_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_item_order_list);
      sKeys.put("layout/takeout_pop_order_type_0", com.garbezo.xiaoba.life.takeout.R.layout.takeout_pop_order_type);
    }
  }
}

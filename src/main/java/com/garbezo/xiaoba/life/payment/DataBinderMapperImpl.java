/*
 * Turns an inflated view and a layout resource id into the data-binding object for one of the
 * eighteen layouts of this payment module. It also answers two reverse questions: which layout a
 * root view tag names, and which name a binding variable id has. A layout resource id is first
 * narrowed to a small local number through a sparse table. A switch on that number then checks the
 * root view's tag before building the binding. The tag-to-layout and id-to-name tables live in
 * nested classes, and the mappers of the modules this one builds on are handed back as a list.
 */
package com.garbezo.xiaoba.life.payment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.payment.databinding.CommonActivityCityPickerBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentActivityEditPaymentBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentActivityManageBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentActivityNewEditPaymentBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentActivityRefundDetailsBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentActivityRemindBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentDialogPaymentGroupBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentDialogPaymentUnitBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentFragmentPayOrderBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentItemHomeNavBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentItemMyPaymentProjectBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentItemPaymentManageBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentItemPaymentManageChildBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentItemPaymentRemindBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentItemPaymentUnitBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentRefundDetailsRcItemBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingpaymentIncludeHomeGuideBindingImpl;
import com.garbezo.xiaoba.life.payment.databinding.LivingpaymentMainActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Apart from the static tables, which are filled once and afterwards only read, the class holds no
 * state, so one instance can serve repeated lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 18 with no gaps and no repeats, but they are not in declaration
   * order here (the include guide is 17, the main activity 18, the refund item 16). A new layout
   * must take an unused number above zero, because zero is what the lookup returns for a layout it
   * does not know.
   */
  private static final int LAYOUT_COMMONACTIVITYCITYPICKER = 1;

  private static final int LAYOUT_LIVINGPAYMENTACTIVITYEDITPAYMENT = 2;

  private static final int LAYOUT_LIVINGPAYMENTACTIVITYMANAGE = 3;

  private static final int LAYOUT_LIVINGPAYMENTACTIVITYNEWEDITPAYMENT = 4;

  private static final int LAYOUT_LIVINGPAYMENTACTIVITYREFUNDDETAILS = 5;

  private static final int LAYOUT_LIVINGPAYMENTACTIVITYREMIND = 6;

  private static final int LAYOUT_LIVINGPAYMENTDIALOGPAYMENTGROUP = 7;

  private static final int LAYOUT_LIVINGPAYMENTDIALOGPAYMENTUNIT = 8;

  private static final int LAYOUT_LIVINGPAYMENTFRAGMENTPAYORDER = 9;

  private static final int LAYOUT_LIVINGPAYMENTINCLUDEHOMEGUIDE = 17;

  private static final int LAYOUT_LIVINGPAYMENTITEMHOMENAV = 10;

  private static final int LAYOUT_LIVINGPAYMENTITEMMYPAYMENTPROJECT = 11;

  private static final int LAYOUT_LIVINGPAYMENTITEMPAYMENTMANAGE = 12;

  private static final int LAYOUT_LIVINGPAYMENTITEMPAYMENTMANAGECHILD = 13;

  private static final int LAYOUT_LIVINGPAYMENTITEMPAYMENTREMIND = 14;

  private static final int LAYOUT_LIVINGPAYMENTITEMPAYMENTUNIT = 15;

  private static final int LAYOUT_LIVINGPAYMENTMAINACTIVITY = 18;

  private static final int LAYOUT_LIVINGPAYMENTREFUNDDETAILSRCITEM = 16;

  /**
   * Maps each R.layout id of this module to its local number; the capacity of 18 matches the puts
   * in the static block below, and a layout missing here can never be bound even if the switch has
   * a case for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // SparseIntArray keeps its keys sorted, so the put order here has no effect on lookups;
    // putting the same layout id twice would silently replace the earlier number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_city_picker, LAYOUT_COMMONACTIVITYCITYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_payment_activity_edit_payment, LAYOUT_LIVINGPAYMENTACTIVITYEDITPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_payment_activity_manage, LAYOUT_LIVINGPAYMENTACTIVITYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_payment_activity_new_edit_payment, LAYOUT_LIVINGPAYMENTACTIVITYNEWEDITPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_payment_activity_refund_details, LAYOUT_LIVINGPAYMENTACTIVITYREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_payment_activity_remind, LAYOUT_LIVINGPAYMENTACTIVITYREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_payment_dialog_payment_group, LAYOUT_LIVINGPAYMENTDIALOGPAYMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_payment_dialog_payment_unit, LAYOUT_LIVINGPAYMENTDIALOGPAYMENTUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_payment_fragment_pay_order, LAYOUT_LIVINGPAYMENTFRAGMENTPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_payment_item_home_nav, LAYOUT_LIVINGPAYMENTITEMHOMENAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_payment_item_my_payment_project, LAYOUT_LIVINGPAYMENTITEMMYPAYMENTPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_payment_item_payment_manage, LAYOUT_LIVINGPAYMENTITEMPAYMENTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_payment_item_payment_manage_child, LAYOUT_LIVINGPAYMENTITEMPAYMENTMANAGECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_payment_item_payment_remind, LAYOUT_LIVINGPAYMENTITEMPAYMENTREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_payment_item_payment_unit, LAYOUT_LIVINGPAYMENTITEMPAYMENTUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.living_payment_refund_details_rc_item, LAYOUT_LIVINGPAYMENTREFUNDDETAILSRCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.livingpayment_include_home_guide, LAYOUT_LIVINGPAYMENTINCLUDEHOMEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.livingpayment_main_activity, LAYOUT_LIVINGPAYMENTMAINACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it lacks, so a layout from another module gives 0
    // here; R.layout.living_payment_item_home_nav, for example, gives 10.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this module; any other value skips straight to the null
    // return.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be this module's, so views of other
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so it fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the exact string "layout/<name>_0" for its own layout. A
      // tag naming another layout, or the same name with a different suffix such as _1, throws
      // IllegalArgumentException quoting the received tag rather than falling through to another
      // case.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONACTIVITYCITYPICKER: {
          if ("layout/common_activity_city_picker_0".equals(tag)) {
            // The binding is built from the passed component and the tagged root view; every case
            // below follows this same check-then-construct pattern.
            return new CommonActivityCityPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_city_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTACTIVITYEDITPAYMENT: {
          if ("layout/living_payment_activity_edit_payment_0".equals(tag)) {
            return new LivingPaymentActivityEditPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_payment_activity_edit_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTACTIVITYMANAGE: {
          if ("layout/living_payment_activity_manage_0".equals(tag)) {
            return new LivingPaymentActivityManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_payment_activity_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTACTIVITYNEWEDITPAYMENT: {
          if ("layout/living_payment_activity_new_edit_payment_0".equals(tag)) {
            return new LivingPaymentActivityNewEditPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_payment_activity_new_edit_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTACTIVITYREFUNDDETAILS: {
          if ("layout/living_payment_activity_refund_details_0".equals(tag)) {
            return new LivingPaymentActivityRefundDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_payment_activity_refund_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTACTIVITYREMIND: {
          if ("layout/living_payment_activity_remind_0".equals(tag)) {
            return new LivingPaymentActivityRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_payment_activity_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTDIALOGPAYMENTGROUP: {
          if ("layout/living_payment_dialog_payment_group_0".equals(tag)) {
            return new LivingPaymentDialogPaymentGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_payment_dialog_payment_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTDIALOGPAYMENTUNIT: {
          if ("layout/living_payment_dialog_payment_unit_0".equals(tag)) {
            return new LivingPaymentDialogPaymentUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_payment_dialog_payment_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTFRAGMENTPAYORDER: {
          if ("layout/living_payment_fragment_pay_order_0".equals(tag)) {
            return new LivingPaymentFragmentPayOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_payment_fragment_pay_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTITEMHOMENAV: {
          if ("layout/living_payment_item_home_nav_0".equals(tag)) {
            return new LivingPaymentItemHomeNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_payment_item_home_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTITEMMYPAYMENTPROJECT: {
          if ("layout/living_payment_item_my_payment_project_0".equals(tag)) {
            return new LivingPaymentItemMyPaymentProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_payment_item_my_payment_project is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTITEMPAYMENTMANAGE: {
          if ("layout/living_payment_item_payment_manage_0".equals(tag)) {
            return new LivingPaymentItemPaymentManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_payment_item_payment_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTITEMPAYMENTMANAGECHILD: {
          if ("layout/living_payment_item_payment_manage_child_0".equals(tag)) {
            return new LivingPaymentItemPaymentManageChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_payment_item_payment_manage_child is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTITEMPAYMENTREMIND: {
          if ("layout/living_payment_item_payment_remind_0".equals(tag)) {
            return new LivingPaymentItemPaymentRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_payment_item_payment_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTITEMPAYMENTUNIT: {
          if ("layout/living_payment_item_payment_unit_0".equals(tag)) {
            return new LivingPaymentItemPaymentUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_payment_item_payment_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTREFUNDDETAILSRCITEM: {
          if ("layout/living_payment_refund_details_rc_item_0".equals(tag)) {
            return new LivingPaymentRefundDetailsRcItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_payment_refund_details_rc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTINCLUDEHOMEGUIDE: {
          if ("layout/livingpayment_include_home_guide_0".equals(tag)) {
            // This binding's constructor takes an array of views, so the single root is wrapped in
            // a one-element array and goes through the same constructor the array overload uses.
            return new LivingpaymentIncludeHomeGuideBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for livingpayment_include_home_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGPAYMENTMAINACTIVITY: {
          if ("layout/livingpayment_main_activity_0".equals(tag)) {
            return new LivingpaymentMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for livingpayment_main_activity is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout is not one of this module's and no binding was built.
    return null;
  }

  /**
   * Array form, for layouts whose binding spans several root views. Among this module's layouts
   * only the include home guide is accepted; every other known layout ends at the null return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are passed to the binding
      // without being read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, layoutId R.layout.livingpayment_include_home_guide gives 17. With tag
      // "layout/livingpayment_include_home_guide_0" on views[0], the binding then receives the
      // whole array.
      switch(localizedLayoutId) {
        case  LAYOUT_LIVINGPAYMENTINCLUDEHOMEGUIDE: {
          if ("layout/livingpayment_include_home_guide_0".equals(tag)) {
            return new LivingpaymentIncludeHomeGuideBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for livingpayment_include_home_guide is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverses the tag check, turning a root view tag back into its R.layout id so that a caller
   * holding only a view can then call getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once without consulting the table, and a tag absent from the table
    // also gives 0. For example, "layout/living_payment_item_payment_unit_0" gives
    // R.layout.living_payment_item_payment_unit, while "layout/living_payment_item_payment_unit_1"
    // gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is mapped to 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through the six entries of InnerBrLookup; an id
   * outside 0 to 5 gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the ten modules this one builds on, always in this fixed order. Each
   * call constructs new instances, so a caller needing them more than once should keep the
   * returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 10 equals the number of adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.wj.android.colorcardview.DataBinderMapperImpl());
    result.add(new com.app.hubert.guide.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.basicres.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.common.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.componentservice.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.umeng.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.wheelpicker.DataBinderMapperImpl());
    result.add(new com.yanzhenjie.permission.DataBinderMapperImpl());
    result.add(new com.youth.banner.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the table in a nested class means it is filled on the first convertBrIdToString call,
   * not when DataBinderMapperImpl itself is initialised.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is "_all"; ids 1 to 5 name variables in alphabetical order, so a new variable name
      // can shift the ids that follow it.
      sKeys.put(0, "_all");
      sKeys.put(1, "goodsBean");
      sKeys.put(2, "goodsListAdapter");
      sKeys.put(3, "listBean");
      sKeys.put(4, "recommendGoodsListAdapter");
      sKeys.put(5, "stringUtils");
    }
  }

  /**
   * Filled on the first getLayoutId call, for the same reason as InnerBrLookup. Its keys are the
   * same tag strings the switch in getDataBinder compares against, so a tag changed in one place
   * must be changed in both, or getLayoutId and getDataBinder will disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Values use the fully qualified R of this package, the same class as the bare R used in
      // INTERNAL_LAYOUT_ID_LOOKUP, so both tables refer to identical layout ids.
      sKeys.put("layout/common_activity_city_picker_0", com.garbezo.xiaoba.life.payment.R.layout.common_activity_city_picker);
      sKeys.put("layout/living_payment_activity_edit_payment_0", com.garbezo.xiaoba.life.payment.R.layout.living_payment_activity_edit_payment);
      sKeys.put("layout/living_payment_activity_manage_0", com.garbezo.xiaoba.life.payment.R.layout.living_payment_activity_manage);
      sKeys.put("layout/living_payment_activity_new_edit_payment_0", com.garbezo.xiaoba.life.payment.R.layout.living_payment_activity_new_edit_payment);
      sKeys.put("layout/living_payment_activity_refund_details_0", com.garbezo.xiaoba.life.payment.R.layout.living_payment_activity_refund_details);
      sKeys.put("layout/living_payment_activity_remind_0", com.garbezo.xiaoba.life.payment.R.layout.living_payment_activity_remind);
      sKeys.put("layout/living_payment_dialog_payment_group_0", com.garbezo.xiaoba.life.payment.R.layout.living_payment_dialog_payment_group);
      sKeys.put("layout/living_payment_dialog_payment_unit_0", com.garbezo.xiaoba.life.payment.R.layout.living_payment_dialog_payment_unit);
      sKeys.put("layout/living_payment_fragment_pay_order_0", com.garbezo.xiaoba.life.payment.R.layout.living_payment_fragment_pay_order);
      sKeys.put("layout/living_payment_item_home_nav_0", com.garbezo.xiaoba.life.payment.R.layout.living_payment_item_home_nav);
      sKeys.put("layout/living_payment_item_my_payment_project_0", com.garbezo.xiaoba.life.payment.R.layout.living_payment_item_my_payment_project);
      sKeys.put("layout/living_payment_item_payment_manage_0", com.garbezo.xiaoba.life.payment.R.layout.living_payment_item_payment_manage);
      sKeys.put("layout/living_payment_item_payment_manage_child_0", com.garbezo.xiaoba.life.payment.R.layout.living_payment_item_payment_manage_child);
      sKeys.put("layout/living_payment_item_payment_remind_0", com.garbezo.xiaoba.life.payment.R.layout.living_payment_item_payment_remind);
      sKeys.put("layout/living_payment_item_payment_unit_0", com.garbezo.xiaoba.life.payment.R.layout.living_payment_item_payment_unit);
      sKeys.put("layout/living_payment_refund_details_rc_item_0", com.garbezo.xiaoba.life.payment.R.layout.living_payment_refund_details_rc_item);
      sKeys.put("layout/livingpayment_include_home_guide_0", com.garbezo.xiaoba.life.payment.R.layout.livingpayment_include_home_guide);
      sKeys.put("layout/livingpayment_main_activity_0", com.garbezo.xiaoba.life.payment.R.layout.livingpayment_main_activity);
    }
  }
}

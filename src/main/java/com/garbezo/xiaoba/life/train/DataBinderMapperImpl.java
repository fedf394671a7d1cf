/*
 * Maps layout resource ids and root-view tag strings to this module's data binding classes, so the
 * data binding runtime can build the right binding object for an inflated view. A layout id is
 * first turned into a small local number through a sparse table filled in a static block. A switch
 * on that number then checks the root view's tag against one exact string and constructs the
 * matching binding implementation, throwing when the tag is missing or different. Two nested
 * holder classes keep the reverse tables, tag string to layout id and binding variable id to name,
 * each filled the first time it is touched. All tables are static and written only during class
 * initialization, so instances hold no state of their own.
 */
package com.garbezo.xiaoba.life.train;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.train.databinding.CommonActivityCityPickerBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainAddAccompanyingChildrenChooseListItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainAddPassengerActivityBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainAuthorizeBuyTrainTicketActivityBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainChooseDateActivityBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainChoosePassengerListActivityBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainChoosePassengerListItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainCityPickerActivityBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainFragmentAllOrdersBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainFragmentMainBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainFragmentMineBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainFragmentOrderListBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainHomeRecentPassengersListItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainIncludeTabBottomViewBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainMainActivityBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainNumberDetailsActivityBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainNumberDetailsCheckedPassengerListItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainNumberDetailsSeatTypeItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainOrderDetailPassengerListItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainOrderDetailsActivityBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainOrderListInnerItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainOrderListItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainPassengerListActivityBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainPassengerListItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainPaymentSucceededBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainPopupTimetableInnnerListItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainRefundDetailsActivityBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainScaleSettingListItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainScheduleDateListItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainScheduleListActivityBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainScheduleListActivityInnerItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainScheduleListActivityItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainSearchHistoryListItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainSeatTypeNameChooseListItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainTicketForTravelActivityBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainTicketForTravelInnerListItemBindingImpl;
import com.garbezo.xiaoba.life.train.databinding.TrainTicketForTravelListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library DataBinderMapper base type and overrides five of its lookup methods; every
 * answer comes from static tables or fresh objects, so any number of instances of this class
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 37 without gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads that 0 as a
   * layout of no concern to this mapper. Each constant appears once in the static block and once
   * as a switch case.
   */
  private static final int LAYOUT_COMMONACTIVITYCITYPICKER = 1;

  private static final int LAYOUT_TRAINADDACCOMPANYINGCHILDRENCHOOSELISTITEM = 2;

  private static final int LAYOUT_TRAINADDPASSENGERACTIVITY = 3;

  private static final int LAYOUT_TRAINAUTHORIZEBUYTRAINTICKETACTIVITY = 4;

  private static final int LAYOUT_TRAINCHOOSEDATEACTIVITY = 5;

  private static final int LAYOUT_TRAINCHOOSEPASSENGERLISTACTIVITY = 6;

  private static final int LAYOUT_TRAINCHOOSEPASSENGERLISTITEM = 7;

  private static final int LAYOUT_TRAINCITYPICKERACTIVITY = 8;

  private static final int LAYOUT_TRAINFRAGMENTALLORDERS = 9;

  private static final int LAYOUT_TRAINFRAGMENTMAIN = 10;

  private static final int LAYOUT_TRAINFRAGMENTMINE = 11;

  private static final int LAYOUT_TRAINFRAGMENTORDERLIST = 12;

  private static final int LAYOUT_TRAINHOMERECENTPASSENGERSLISTITEM = 13;

  private static final int LAYOUT_TRAININCLUDETABBOTTOMVIEW = 14;

  private static final int LAYOUT_TRAINMAINACTIVITY = 15;

  private static final int LAYOUT_TRAINNUMBERDETAILSACTIVITY = 16;

  private static final int LAYOUT_TRAINNUMBERDETAILSCHECKEDPASSENGERLISTITEM = 17;

  private static final int LAYOUT_TRAINNUMBERDETAILSSEATTYPEITEM = 18;

  private static final int LAYOUT_TRAINORDERDETAILPASSENGERLISTITEM = 19;

  private static final int LAYOUT_TRAINORDERDETAILSACTIVITY = 20;

  private static final int LAYOUT_TRAINORDERLISTINNERITEM = 21;

  private static final int LAYOUT_TRAINORDERLISTITEM = 22;

  private static final int LAYOUT_TRAINPASSENGERLISTACTIVITY = 23;

  private static final int LAYOUT_TRAINPASSENGERLISTITEM = 24;

  private static final int LAYOUT_TRAINPAYMENTSUCCEEDED = 25;

  private static final int LAYOUT_TRAINPOPUPTIMETABLEINNNERLISTITEM = 26;

  private static final int LAYOUT_TRAINREFUNDDETAILSACTIVITY = 27;

  private static final int LAYOUT_TRAINSCALESETTINGLISTITEM = 28;

  private static final int LAYOUT_TRAINSCHEDULEDATELISTITEM = 29;

  private static final int LAYOUT_TRAINSCHEDULELISTACTIVITY = 30;

  private static final int LAYOUT_TRAINSCHEDULELISTACTIVITYINNERITEM = 31;

  private static final int LAYOUT_TRAINSCHEDULELISTACTIVITYITEM = 32;

  private static final int LAYOUT_TRAINSEARCHHISTORYLISTITEM = 33;

  private static final int LAYOUT_TRAINSEATTYPENAMECHOOSELISTITEM = 34;

  private static final int LAYOUT_TRAINTICKETFORTRAVELACTIVITY = 35;

  private static final int LAYOUT_TRAINTICKETFORTRAVELINNERLISTITEM = 36;

  /**
   * Highest local number; it equals the count of entries put into INTERNAL_LAYOUT_ID_LOOKUP. The
   * capacity 37 given to both lookup tables is only a sizing hint, since the tables grow if more
   * entries are added.
   */
  private static final int LAYOUT_TRAINTICKETFORTRAVELLISTITEM = 37;

  /**
   * Translates an R.layout resource id into the dense local number the switch in getDataBinder
   * uses. Filled once by the static block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // One put per layout; the switch relies on this pairing of resource id and local constant. A
    // layout left out here would make getDataBinder return null for it even though its case
    // exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_city_picker, LAYOUT_COMMONACTIVITYCITYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_add_accompanying_children_choose_list_item, LAYOUT_TRAINADDACCOMPANYINGCHILDRENCHOOSELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_add_passenger_activity, LAYOUT_TRAINADDPASSENGERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_authorize_buy_train_ticket_activity, LAYOUT_TRAINAUTHORIZEBUYTRAINTICKETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_choose_date_activity, LAYOUT_TRAINCHOOSEDATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_choose_passenger_list_activity, LAYOUT_TRAINCHOOSEPASSENGERLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_choose_passenger_list_item, LAYOUT_TRAINCHOOSEPASSENGERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_city_picker_activity, LAYOUT_TRAINCITYPICKERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_fragment_all_orders, LAYOUT_TRAINFRAGMENTALLORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_fragment_main, LAYOUT_TRAINFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_fragment_mine, LAYOUT_TRAINFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_fragment_order_list, LAYOUT_TRAINFRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_home_recent_passengers_list_item, LAYOUT_TRAINHOMERECENTPASSENGERSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_include_tab_bottom_view, LAYOUT_TRAININCLUDETABBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_main_activity, LAYOUT_TRAINMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_number_details_activity, LAYOUT_TRAINNUMBERDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_number_details_checked_passenger_list_item, LAYOUT_TRAINNUMBERDETAILSCHECKEDPASSENGERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_number_details_seat_type_item, LAYOUT_TRAINNUMBERDETAILSSEATTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_order_detail_passenger_list_item, LAYOUT_TRAINORDERDETAILPASSENGERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_order_details_activity, LAYOUT_TRAINORDERDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_order_list_inner_item, LAYOUT_TRAINORDERLISTINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_order_list_item, LAYOUT_TRAINORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_passenger_list_activity, LAYOUT_TRAINPASSENGERLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_passenger_list_item, LAYOUT_TRAINPASSENGERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_payment_succeeded, LAYOUT_TRAINPAYMENTSUCCEEDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_popup_timetable_innner_list_item, LAYOUT_TRAINPOPUPTIMETABLEINNNERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_refund_details_activity, LAYOUT_TRAINREFUNDDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_scale_setting_list_item, LAYOUT_TRAINSCALESETTINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_schedule_date_list_item, LAYOUT_TRAINSCHEDULEDATELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_schedule_list_activity, LAYOUT_TRAINSCHEDULELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_schedule_list_activity_inner_item, LAYOUT_TRAINSCHEDULELISTACTIVITYINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_schedule_list_activity_item, LAYOUT_TRAINSCHEDULELISTACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_search_history_list_item, LAYOUT_TRAINSEARCHHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_seat_type_name_choose_list_item, LAYOUT_TRAINSEATTYPENAMECHOOSELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_ticket_for_travel_activity, LAYOUT_TRAINTICKETFORTRAVELACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_ticket_for_travel_inner_list_item, LAYOUT_TRAINTICKETFORTRAVELINNERLISTITEM);
    // Last of 37 entries. A put with a resource id already present would replace the earlier value
    // rather than add a second one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_ticket_for_travel_list_item, LAYOUT_TRAINTICKETFORTRAVELLISTITEM);
  }

  /**
   * Builds the binding for a single root view: resource id to local number, local number to case,
   * then an exact tag check before construction. For example, R.layout.train_fragment_main maps to
   * 10, case LAYOUT_TRAINFRAGMENTMAIN runs, and only a root tagged "layout/train_fragment_main_0"
   * yields a TrainFragmentMainBindingImpl. The component argument is passed unchanged to the
   * binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table comes back as 0, the SparseIntArray.get default for missing
    // keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids listed in the table pass. For any other id the method skips the tag check and
    // returns null, so an untagged view of another layout does not throw here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known; a null view fails with a
      // NullPointerException at this call.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException before any case is tried, so every
      // case below can assume a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: compare the tag to one fixed string, construct on a match,
      // otherwise throw. Because every case returns or throws, none falls through to the next.
      switch(localizedLayoutId) {
        // Local number 1. The case labels are the constants, so their values, not their textual
        // order, decide which case runs.
        case  LAYOUT_COMMONACTIVITYCITYPICKER: {
          // The string literal is the receiver of equals, so the test works on a tag of any type.
          // A tag that is not a String, or a String differing in any character such as a missing
          // "_0" ending, fails the test.
          if ("layout/common_activity_city_picker_0".equals(tag)) {
            return new CommonActivityCityPickerBindingImpl(component, view);
          }
          // A wrong tag means the view was not inflated from the layout this id names; the message
          // carries the received tag. Unlike the missing-tag case above, this one throws
          // IllegalArgumentException.
          throw new IllegalArgumentException("The tag for common_activity_city_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINADDACCOMPANYINGCHILDRENCHOOSELISTITEM: {
          if ("layout/train_add_accompanying_children_choose_list_item_0".equals(tag)) {
            return new TrainAddAccompanyingChildrenChooseListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_add_accompanying_children_choose_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINADDPASSENGERACTIVITY: {
          if ("layout/train_add_passenger_activity_0".equals(tag)) {
            return new TrainAddPassengerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_add_passenger_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINAUTHORIZEBUYTRAINTICKETACTIVITY: {
          if ("layout/train_authorize_buy_train_ticket_activity_0".equals(tag)) {
            return new TrainAuthorizeBuyTrainTicketActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_authorize_buy_train_ticket_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINCHOOSEDATEACTIVITY: {
          if ("layout/train_choose_date_activity_0".equals(tag)) {
            return new TrainChooseDateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_choose_date_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINCHOOSEPASSENGERLISTACTIVITY: {
          if ("layout/train_choose_passenger_list_activity_0".equals(tag)) {
            return new TrainChoosePassengerListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_choose_passenger_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINCHOOSEPASSENGERLISTITEM: {
          if ("layout/train_choose_passenger_list_item_0".equals(tag)) {
            return new TrainChoosePassengerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_choose_passenger_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINCITYPICKERACTIVITY: {
          if ("layout/train_city_picker_activity_0".equals(tag)) {
            return new TrainCityPickerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_city_picker_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINFRAGMENTALLORDERS: {
          if ("layout/train_fragment_all_orders_0".equals(tag)) {
            return new TrainFragmentAllOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_fragment_all_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINFRAGMENTMAIN: {
          if ("layout/train_fragment_main_0".equals(tag)) {
            return new TrainFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINFRAGMENTMINE: {
          if ("layout/train_fragment_mine_0".equals(tag)) {
            return new TrainFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINFRAGMENTORDERLIST: {
          if ("layout/train_fragment_order_list_0".equals(tag)) {
            return new TrainFragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINHOMERECENTPASSENGERSLISTITEM: {
          if ("layout/train_home_recent_passengers_list_item_0".equals(tag)) {
            return new TrainHomeRecentPassengersListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_home_recent_passengers_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAININCLUDETABBOTTOMVIEW: {
          if ("layout/train_include_tab_bottom_view_0".equals(tag)) {
            return new TrainIncludeTabBottomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_include_tab_bottom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINMAINACTIVITY: {
          if ("layout/train_main_activity_0".equals(tag)) {
            return new TrainMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINNUMBERDETAILSACTIVITY: {
          if ("layout/train_number_details_activity_0".equals(tag)) {
            return new TrainNumberDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_number_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINNUMBERDETAILSCHECKEDPASSENGERLISTITEM: {
          if ("layout/train_number_details_checked_passenger_list_item_0".equals(tag)) {
            return new TrainNumberDetailsCheckedPassengerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_number_details_checked_passenger_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINNUMBERDETAILSSEATTYPEITEM: {
          if ("layout/train_number_details_seat_type_item_0".equals(tag)) {
            return new TrainNumberDetailsSeatTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_number_details_seat_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINORDERDETAILPASSENGERLISTITEM: {
          if ("layout/train_order_detail_passenger_list_item_0".equals(tag)) {
            return new TrainOrderDetailPassengerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_order_detail_passenger_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINORDERDETAILSACTIVITY: {
          if ("layout/train_order_details_activity_0".equals(tag)) {
            return new TrainOrderDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_order_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINORDERLISTINNERITEM: {
          if ("layout/train_order_list_inner_item_0".equals(tag)) {
            return new TrainOrderListInnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_order_list_inner_item is invalid. Received: " + tag);
        }
        // Distinct from LAYOUT_TRAINORDERLISTINNERITEM (21) one case above. Each has its own tag
        // and binding class, so a view tagged "layout/train_order_list_inner_item_0" but passed
        // with this layout's id lands here and throws.
        case  LAYOUT_TRAINORDERLISTITEM: {
          if ("layout/train_order_list_item_0".equals(tag)) {
            return new TrainOrderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_order_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINPASSENGERLISTACTIVITY: {
          if ("layout/train_passenger_list_activity_0".equals(tag)) {
            return new TrainPassengerListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_passenger_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINPASSENGERLISTITEM: {
          if ("layout/train_passenger_list_item_0".equals(tag)) {
            return new TrainPassengerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_passenger_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINPAYMENTSUCCEEDED: {
          if ("layout/train_payment_succeeded_0".equals(tag)) {
            return new TrainPaymentSucceededBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_payment_succeeded is invalid. Received: " + tag);
        }
        // The tag string, the layout name in the message and the binding class here must match the
        // resource name character for character; changing one without the others makes the equals
        // test fail.
        case  LAYOUT_TRAINPOPUPTIMETABLEINNNERLISTITEM: {
          if ("layout/train_popup_timetable_innner_list_item_0".equals(tag)) {
            return new TrainPopupTimetableInnnerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_popup_timetable_innner_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINREFUNDDETAILSACTIVITY: {
          if ("layout/train_refund_details_activity_0".equals(tag)) {
            return new TrainRefundDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_refund_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINSCALESETTINGLISTITEM: {
          if ("layout/train_scale_setting_list_item_0".equals(tag)) {
            return new TrainScaleSettingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_scale_setting_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINSCHEDULEDATELISTITEM: {
          if ("layout/train_schedule_date_list_item_0".equals(tag)) {
            return new TrainScheduleDateListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_schedule_date_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINSCHEDULELISTACTIVITY: {
          if ("layout/train_schedule_list_activity_0".equals(tag)) {
            return new TrainScheduleListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_schedule_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINSCHEDULELISTACTIVITYINNERITEM: {
          if ("layout/train_schedule_list_activity_inner_item_0".equals(tag)) {
            return new TrainScheduleListActivityInnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_schedule_list_activity_inner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINSCHEDULELISTACTIVITYITEM: {
          if ("layout/train_schedule_list_activity_item_0".equals(tag)) {
            return new TrainScheduleListActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_schedule_list_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINSEARCHHISTORYLISTITEM: {
          if ("layout/train_search_history_list_item_0".equals(tag)) {
            return new TrainSearchHistoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_search_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINSEATTYPENAMECHOOSELISTITEM: {
          if ("layout/train_seat_type_name_choose_list_item_0".equals(tag)) {
            return new TrainSeatTypeNameChooseListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_seat_type_name_choose_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINTICKETFORTRAVELACTIVITY: {
          if ("layout/train_ticket_for_travel_activity_0".equals(tag)) {
            return new TrainTicketForTravelActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_ticket_for_travel_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINTICKETFORTRAVELINNERLISTITEM: {
          if ("layout/train_ticket_for_travel_inner_list_item_0".equals(tag)) {
            return new TrainTicketForTravelInnerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_ticket_for_travel_inner_list_item is invalid. Received: " + tag);
        }
        // Last case, local number 37. Every number from 1 to 37 has a case, so after a successful
        // table lookup this method returns a binding or throws.
        case  LAYOUT_TRAINTICKETFORTRAVELLISTITEM: {
          if ("layout/train_ticket_for_travel_list_item_0".equals(tag)) {
            return new TrainTicketForTravelListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_ticket_for_travel_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // number is handled by a case that returns or throws.
    return null;
  }

  /**
   * Variant for a binding built over several root views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // indexing an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-local-number step as the single-view method, with 0 again meaning the id
    // is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other entries of the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so a known layout with a tagged first view leaves the switch
      // and reaches the final return null; an untagged first view throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, backed by InnerLayoutIdLookup. For
   * example, "layout/train_main_activity_0" gives R.layout.train_main_activity, while
   * "layout/train_main_activity" without the ending is not a key and gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same value used for an unknown tag, so callers see a
    // single "no layout" result.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the HashMap is built
    // on the first call of this method, not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and unboxing that null into int would throw, so
    // it is mapped to 0 before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a binding variable id from InnerBrLookup. Unlike getLayoutId there is no
   * default, so an unknown id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, for example 7 or -1, and that null
    // is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one fresh mapper instance per dependency. Nothing is
   * cached, so two calls return separate lists and separate mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 10 matches the ten add calls below, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // Each entry is a class with the same simple name in another package, written with its fully
    // qualified name because the simple name would resolve to this class.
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
   * Holder for binding variable ids and names. As a nested static class it is initialized only
   * when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the integer variable ids 0 to 6 and values their names; the capacity 7 equals the
     * number of puts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to "_all"; ids 1 to 6 follow in alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "goodsBean");
      sKeys.put(2, "goodsListAdapter");
      sKeys.put(3, "listBean");
      sKeys.put(4, "recommendGoodsListAdapter");
      sKeys.put(5, "stringUtils");
      sKeys.put(6, "userInfo");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId; like InnerBrLookup it is built on
   * first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the switch in getDataBinder compares against, and values are
     * the R.layout ids INTERNAL_LAYOUT_ID_LOOKUP takes as keys. Both tables list the same 37
     * layouts, so a tag can be turned into a layout id and then into a binding.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Uses the fully qualified R of this package, the same class the plain R in the outer static
      // block refers to.
      sKeys.put("layout/common_activity_city_picker_0", com.garbezo.xiaoba.life.train.R.layout.common_activity_city_picker);
      sKeys.put("layout/train_add_accompanying_children_choose_list_item_0", com.garbezo.xiaoba.life.train.R.layout.train_add_accompanying_children_choose_list_item);
      sKeys.put("layout/train_add_passenger_activity_0", com.garbezo.xiaoba.life.train.R.layout.train_add_passenger_activity);
      sKeys.put("layout/train_authorize_buy_train_ticket_activity_0", com.garbezo.xiaoba.life.train.R.layout.train_authorize_buy_train_ticket_activity);
      sKeys.put("layout/train_choose_date_activity_0", com.garbezo.xiaoba.life.train.R.layout.train_choose_date_activity);
      sKeys.put("layout/train_choose_passenger_list_activity_0", com.garbezo.xiaoba.life.train.R.layout.train_choose_passenger_list_activity);
      sKeys.put("layout/train_choose_passenger_list_item_0", com.garbezo.xiaoba.life.train.R.layout.train_choose_passenger_list_item);
      sKeys.put("layout/train_city_picker_activity_0", com.garbezo.xiaoba.life.train.R.layout.train_city_picker_activity);
      sKeys.put("layout/train_fragment_all_orders_0", com.garbezo.xiaoba.life.train.R.layout.train_fragment_all_orders);
      sKeys.put("layout/train_fragment_main_0", com.garbezo.xiaoba.life.train.R.layout.train_fragment_main);
      sKeys.put("layout/train_fragment_mine_0", com.garbezo.xiaoba.life.train.R.layout.train_fragment_mine);
      sKeys.put("layout/train_fragment_order_list_0", com.garbezo.xiaoba.life.train.R.layout.train_fragment_order_list);
      sKeys.put("layout/train_home_recent_passengers_list_item_0", com.garbezo.xiaoba.life.train.R.layout.train_home_recent_passengers_list_item);
      sKeys.put("layout/train_include_tab_bottom_view_0", com.garbezo.xiaoba.life.train.R.layout.train_include_tab_bottom_view);
      sKeys.put("layout/train_main_activity_0", com.garbezo.xiaoba.life.train.R.layout.train_main_activity);
      sKeys.put("layout/train_number_details_activity_0", com.garbezo.xiaoba.life.train.R.layout.train_number_details_activity);
      sKeys.put("layout/train_number_details_checked_passenger_list_item_0", com.garbezo.xiaoba.life.train.R.layout.train_number_details_checked_passenger_list_item);
      sKeys.put("layout/train_number_details_seat_type_item_0", com.garbezo.xiaoba.life.train.R.layout.train_number_details_seat_type_item);
      sKeys.put("layout/train_order_detail_passenger_list_item_0", com.garbezo.xiaoba.life.train.R.layout.train_order_detail_passenger_list_item);
      sKeys.put("layout/train_order_details_activity_0", com.garbezo.xiaoba.life.train.R.layout.train_order_details_activity);
      sKeys.put("layout/train_order_list_inner_item_0", com.garbezo.xiaoba.life.train.R.layout.train_order_list_inner_item);
      sKeys.put("layout/train_order_list_item_0", com.garbezo.xiaoba.life.train.R.layout.train_order_list_item);
      sKeys.put("layout/train_passenger_list_activity_0", com.garbezo.xiaoba.life.train.R.layout.train_passenger_list_activity);
      sKeys.put("layout/train_passenger_list_item_0", com.garbezo.xiaoba.life.train.R.layout.train_passenger_list_item);
      sKeys.put("layout/train_payment_succeeded_0", com.garbezo.xiaoba.life.train.R.layout.train_payment_succeeded);
      sKeys.put("layout/train_popup_timetable_innner_list_item_0", com.garbezo.xiaoba.life.train.R.layout.train_popup_timetable_innner_list_item);
      sKeys.put("layout/train_refund_details_activity_0", com.garbezo.xiaoba.life.train.R.layout.train_refund_details_activity);
      sKeys.put("layout/train_scale_setting_list_item_0", com.garbezo.xiaoba.life.train.R.layout.train_scale_setting_list_item);
      sKeys.put("layout/train_schedule_date_list_item_0", com.garbezo.xiaoba.life.train.R.layout.train_schedule_date_list_item);
      sKeys.put("layout/train_schedule_list_activity_0", com.garbezo.xiaoba.life.train.R.layout.train_schedule_list_activity);
      sKeys.put("layout/train_schedule_list_activity_inner_item_0", com.garbezo.xiaoba.life.train.R.layout.train_schedule_list_activity_inner_item);
      sKeys.put("layout/train_schedule_list_activity_item_0", com.garbezo.xiaoba.life.train.R.layout.train_schedule_list_activity_item);
      sKeys.put("layout/train_search_history_list_item_0", com.garbezo.xiaoba.life.train.R.layout.train_search_history_list_item);
      sKeys.put("layout/train_seat_type_name_choose_list_item_0", com.garbezo.xiaoba.life.train.R.layout.train_seat_type_name_choose_list_item);
      sKeys.put("layout/train_ticket_for_travel_activity_0", com.garbezo.xiaoba.life.train.R.layout.train_ticket_for_travel_activity);
      sKeys.put("layout/train_ticket_for_travel_inner_list_item_0", com.garbezo.xiaoba.life.train.R.layout.train_ticket_for_travel_inner_list_item);
      // Last of the 37 keys. A layout that the switch handles but that has no key here still binds
      // through getDataBinder, while getLayoutId returns 0 for its tag.
      sKeys.put("layout/train_ticket_for_travel_list_item_0", com.garbezo.xiaoba.life.train.R.layout.train_ticket_for_travel_list_item);
    }
  }
}

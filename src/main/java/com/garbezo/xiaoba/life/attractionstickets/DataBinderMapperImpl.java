/*
 * Resolves Android data binding requests for this module's 38 layouts. getDataBinder turns a
 * layout resource id into a local index from 1 to 38 through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag against the one string expected for that layout, and constructs the matching
 * binding class. getLayoutId runs the other way, from that tag string back to the resource id
 * through InnerLayoutIdLookup, so the tag strings in the switch and in that table must stay
 * identical. convertBrIdToString names binding variable ids, and collectDependencies hands back
 * mappers of other packages. All lookup tables are static, filled once in static initializers and
 * only read afterwards.
 */
package com.garbezo.xiaoba.life.attractionstickets;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsAddTouristInformationActivityBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsCheckMoreRcItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsCityPickerActivityBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsCollectionCityRcItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsDetailsActivityBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsFootprintActivityBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsFootprintListChildItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsFootprintListItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsFragmentMainBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsFragmentMineBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsFragmentOrderListBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsFragmentOrderListItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsHaveBeenToActivityBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsIncludeScenicSpotDetailsTitleBarBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsIncludeSearchToolbarBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsIncludeTabBottomViewBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsMainActivityBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsOrderActivityBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsOrderDetailsActivityBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsOrderDetailsTouristHorizontalRcItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsPaymentSucceededActivityBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsPopupMoreBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsQrCodeCheckActivityBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsRcNearbyScenicSpotsItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsRcRecommendGreenItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsRcRecommendItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsRcTicketTypeItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsRcVoucherCodeInformationItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsScenicSpotDetailsActivityBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsSearchActivityBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsSearchListItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsSearchResultActivityBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsSelectedTouristRcItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsTodayCanUseActivityBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsTodayCanUseRcItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsTouristHorizontalRcItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsTouristVerticalRcItemBindingImpl;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsWantToActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and root-view tags to binding instances. The class keeps no instance
 * fields, so every method answers purely from the static tables below.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class DataBinderMapperImpl extends DataBinderMapper {
  // Local indices run from 1 to 38 with no gaps, one per layout. 0 is left unused because
  // SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
  // this module". Adding a layout takes four steps: a new constant, a put in the static block, a
  // switch case and a tag entry in InnerLayoutIdLookup.
  private static final int LAYOUT_ATTRACTIONSTICKETSADDTOURISTINFORMATIONACTIVITY = 1;

  private static final int LAYOUT_ATTRACTIONSTICKETSCHECKMORERCITEM = 2;

  private static final int LAYOUT_ATTRACTIONSTICKETSCITYPICKERACTIVITY = 3;

  private static final int LAYOUT_ATTRACTIONSTICKETSCOLLECTIONCITYRCITEM = 4;

  private static final int LAYOUT_ATTRACTIONSTICKETSDETAILSACTIVITY = 5;

  private static final int LAYOUT_ATTRACTIONSTICKETSFOOTPRINTACTIVITY = 6;

  private static final int LAYOUT_ATTRACTIONSTICKETSFOOTPRINTLISTCHILDITEM = 7;

  private static final int LAYOUT_ATTRACTIONSTICKETSFOOTPRINTLISTITEM = 8;

  private static final int LAYOUT_ATTRACTIONSTICKETSFRAGMENTMAIN = 9;

  private static final int LAYOUT_ATTRACTIONSTICKETSFRAGMENTMINE = 10;

  private static final int LAYOUT_ATTRACTIONSTICKETSFRAGMENTORDERLIST = 11;

  private static final int LAYOUT_ATTRACTIONSTICKETSFRAGMENTORDERLISTITEM = 12;

  private static final int LAYOUT_ATTRACTIONSTICKETSHAVEBEENTOACTIVITY = 13;

  private static final int LAYOUT_ATTRACTIONSTICKETSINCLUDESCENICSPOTDETAILSTITLEBAR = 14;

  private static final int LAYOUT_ATTRACTIONSTICKETSINCLUDESEARCHTOOLBAR = 15;

  private static final int LAYOUT_ATTRACTIONSTICKETSINCLUDETABBOTTOMVIEW = 16;

  private static final int LAYOUT_ATTRACTIONSTICKETSMAINACTIVITY = 17;

  private static final int LAYOUT_ATTRACTIONSTICKETSORDERACTIVITY = 18;

  private static final int LAYOUT_ATTRACTIONSTICKETSORDERDETAILSACTIVITY = 19;

  private static final int LAYOUT_ATTRACTIONSTICKETSORDERDETAILSTOURISTHORIZONTALRCITEM = 20;

  private static final int LAYOUT_ATTRACTIONSTICKETSPAYMENTSUCCEEDEDACTIVITY = 21;

  private static final int LAYOUT_ATTRACTIONSTICKETSPOPUPMORE = 22;

  private static final int LAYOUT_ATTRACTIONSTICKETSQRCODECHECKACTIVITY = 23;

  private static final int LAYOUT_ATTRACTIONSTICKETSRCNEARBYSCENICSPOTSITEM = 24;

  private static final int LAYOUT_ATTRACTIONSTICKETSRCRECOMMENDGREENITEM = 25;

  private static final int LAYOUT_ATTRACTIONSTICKETSRCRECOMMENDITEM = 26;

  private static final int LAYOUT_ATTRACTIONSTICKETSRCTICKETTYPEITEM = 27;

  private static final int LAYOUT_ATTRACTIONSTICKETSRCVOUCHERCODEINFORMATIONITEM = 28;

  private static final int LAYOUT_ATTRACTIONSTICKETSSCENICSPOTDETAILSACTIVITY = 29;

  private static final int LAYOUT_ATTRACTIONSTICKETSSEARCHACTIVITY = 30;

  private static final int LAYOUT_ATTRACTIONSTICKETSSEARCHLISTITEM = 31;

  private static final int LAYOUT_ATTRACTIONSTICKETSSEARCHRESULTACTIVITY = 32;

  private static final int LAYOUT_ATTRACTIONSTICKETSSELECTEDTOURISTRCITEM = 33;

  private static final int LAYOUT_ATTRACTIONSTICKETSTODAYCANUSEACTIVITY = 34;

  private static final int LAYOUT_ATTRACTIONSTICKETSTODAYCANUSERCITEM = 35;

  private static final int LAYOUT_ATTRACTIONSTICKETSTOURISTHORIZONTALRCITEM = 36;

  private static final int LAYOUT_ATTRACTIONSTICKETSTOURISTVERTICALRCITEM = 37;

  // The highest index, 38, equals both the number of layouts and the initial capacity given to
  // INTERNAL_LAYOUT_ID_LOOKUP.
  private static final int LAYOUT_ATTRACTIONSTICKETSWANTTOACTIVITY = 38;

  // Keyed by R.layout resource id, with the local index as the value. It is sized at 38 so the 38
  // puts below fit without growing the backing arrays.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each put pairs one resource id with its own index. SparseIntArray keeps its keys sorted, so
    // the order of these puts does not affect lookups, but a repeated resource id would overwrite
    // the earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_add_tourist_information_activity, LAYOUT_ATTRACTIONSTICKETSADDTOURISTINFORMATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_check_more_rc_item, LAYOUT_ATTRACTIONSTICKETSCHECKMORERCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_city_picker_activity, LAYOUT_ATTRACTIONSTICKETSCITYPICKERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_collection_city_rc_item, LAYOUT_ATTRACTIONSTICKETSCOLLECTIONCITYRCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_details_activity, LAYOUT_ATTRACTIONSTICKETSDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_footprint_activity, LAYOUT_ATTRACTIONSTICKETSFOOTPRINTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_footprint_list_child_item, LAYOUT_ATTRACTIONSTICKETSFOOTPRINTLISTCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_footprint_list_item, LAYOUT_ATTRACTIONSTICKETSFOOTPRINTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_fragment_main, LAYOUT_ATTRACTIONSTICKETSFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_fragment_mine, LAYOUT_ATTRACTIONSTICKETSFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_fragment_order_list, LAYOUT_ATTRACTIONSTICKETSFRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_fragment_order_list_item, LAYOUT_ATTRACTIONSTICKETSFRAGMENTORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_have_been_to_activity, LAYOUT_ATTRACTIONSTICKETSHAVEBEENTOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_include_scenic_spot_details_title_bar, LAYOUT_ATTRACTIONSTICKETSINCLUDESCENICSPOTDETAILSTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_include_search_toolbar, LAYOUT_ATTRACTIONSTICKETSINCLUDESEARCHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_include_tab_bottom_view, LAYOUT_ATTRACTIONSTICKETSINCLUDETABBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_main_activity, LAYOUT_ATTRACTIONSTICKETSMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_order_activity, LAYOUT_ATTRACTIONSTICKETSORDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_order_details_activity, LAYOUT_ATTRACTIONSTICKETSORDERDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_order_details_tourist_horizontal_rc_item, LAYOUT_ATTRACTIONSTICKETSORDERDETAILSTOURISTHORIZONTALRCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_payment_succeeded_activity, LAYOUT_ATTRACTIONSTICKETSPAYMENTSUCCEEDEDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_popup_more, LAYOUT_ATTRACTIONSTICKETSPOPUPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_qr_code_check_activity, LAYOUT_ATTRACTIONSTICKETSQRCODECHECKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_rc_nearby_scenic_spots_item, LAYOUT_ATTRACTIONSTICKETSRCNEARBYSCENICSPOTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_rc_recommend_green_item, LAYOUT_ATTRACTIONSTICKETSRCRECOMMENDGREENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_rc_recommend_item, LAYOUT_ATTRACTIONSTICKETSRCRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_rc_ticket_type_item, LAYOUT_ATTRACTIONSTICKETSRCTICKETTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_rc_voucher_code_information_item, LAYOUT_ATTRACTIONSTICKETSRCVOUCHERCODEINFORMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_scenic_spot_details_activity, LAYOUT_ATTRACTIONSTICKETSSCENICSPOTDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_search_activity, LAYOUT_ATTRACTIONSTICKETSSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_search_list_item, LAYOUT_ATTRACTIONSTICKETSSEARCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_search_result_activity, LAYOUT_ATTRACTIONSTICKETSSEARCHRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_selected_tourist_rc_item, LAYOUT_ATTRACTIONSTICKETSSELECTEDTOURISTRCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_today_can_use_activity, LAYOUT_ATTRACTIONSTICKETSTODAYCANUSEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_today_can_use_rc_item, LAYOUT_ATTRACTIONSTICKETSTODAYCANUSERCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_tourist_horizontal_rc_item, LAYOUT_ATTRACTIONSTICKETSTOURISTHORIZONTALRCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_tourist_vertical_rc_item, LAYOUT_ATTRACTIONSTICKETSTOURISTVERTICALRCITEM);
    // This is the last put. After this block the table is only read, by both getDataBinder
    // overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attractionstickets_want_to_activity, LAYOUT_ATTRACTIONSTICKETSWANTTOACTIVITY);
  }

  // Builds the binding for a single root view. It returns null when layoutId is not one of this
  // module's layouts, and throws when the view has no tag or a tag other than the one expected.
  // Example: R.layout.attractionstickets_popup_more gives index 22. The tag must then equal
  // "layout/attractionstickets_popup_more_0", and an AttractionsticketsPopupMoreBindingImpl built
  // over component and view is returned.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from the table yields 0, which skips the whole block and ends in the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other layouts never
      // need to carry a tag for this method.
      final Object tag = view.getTag();
      // A null tag fails before any case is tried. It raises a RuntimeException rather than the
      // IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, not on the tag. That comparison is defined
      // for any non-null tag object: a tag that is not a String simply fails the match and reaches
      // the throw.
      switch(localizedLayoutId) {
        // Every case follows this pattern. An exact tag match returns a new binding over component
        // and view; any other tag throws IllegalArgumentException naming the expected layout and
        // the tag received. No case falls through, because each ends in a return or a throw.
        case  LAYOUT_ATTRACTIONSTICKETSADDTOURISTINFORMATIONACTIVITY: {
          if ("layout/attractionstickets_add_tourist_information_activity_0".equals(tag)) {
            return new AttractionsticketsAddTouristInformationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_add_tourist_information_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSCHECKMORERCITEM: {
          if ("layout/attractionstickets_check_more_rc_item_0".equals(tag)) {
            return new AttractionsticketsCheckMoreRcItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_check_more_rc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSCITYPICKERACTIVITY: {
          if ("layout/attractionstickets_city_picker_activity_0".equals(tag)) {
            return new AttractionsticketsCityPickerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_city_picker_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSCOLLECTIONCITYRCITEM: {
          if ("layout/attractionstickets_collection_city_rc_item_0".equals(tag)) {
            return new AttractionsticketsCollectionCityRcItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_collection_city_rc_item is invalid. Received: " + tag);
        }
        // Mismatch example: R.layout.attractionstickets_details_activity with a view tagged
        // "layout/attractionstickets_search_activity_0" reaches index 5 here. The equals fails,
        // and the method throws, reporting the search-activity tag it received.
        case  LAYOUT_ATTRACTIONSTICKETSDETAILSACTIVITY: {
          if ("layout/attractionstickets_details_activity_0".equals(tag)) {
            return new AttractionsticketsDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSFOOTPRINTACTIVITY: {
          if ("layout/attractionstickets_footprint_activity_0".equals(tag)) {
            return new AttractionsticketsFootprintActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_footprint_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSFOOTPRINTLISTCHILDITEM: {
          if ("layout/attractionstickets_footprint_list_child_item_0".equals(tag)) {
            return new AttractionsticketsFootprintListChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_footprint_list_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSFOOTPRINTLISTITEM: {
          if ("layout/attractionstickets_footprint_list_item_0".equals(tag)) {
            return new AttractionsticketsFootprintListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_footprint_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSFRAGMENTMAIN: {
          if ("layout/attractionstickets_fragment_main_0".equals(tag)) {
            return new AttractionsticketsFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSFRAGMENTMINE: {
          if ("layout/attractionstickets_fragment_mine_0".equals(tag)) {
            return new AttractionsticketsFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSFRAGMENTORDERLIST: {
          if ("layout/attractionstickets_fragment_order_list_0".equals(tag)) {
            return new AttractionsticketsFragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSFRAGMENTORDERLISTITEM: {
          if ("layout/attractionstickets_fragment_order_list_item_0".equals(tag)) {
            return new AttractionsticketsFragmentOrderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_fragment_order_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSHAVEBEENTOACTIVITY: {
          if ("layout/attractionstickets_have_been_to_activity_0".equals(tag)) {
            return new AttractionsticketsHaveBeenToActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_have_been_to_activity is invalid. Received: " + tag);
        }
        // Layouts whose names start with include_ go through the same check as full screens, so
        // their root view must carry its own tag too.
        case  LAYOUT_ATTRACTIONSTICKETSINCLUDESCENICSPOTDETAILSTITLEBAR: {
          if ("layout/attractionstickets_include_scenic_spot_details_title_bar_0".equals(tag)) {
            return new AttractionsticketsIncludeScenicSpotDetailsTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_include_scenic_spot_details_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSINCLUDESEARCHTOOLBAR: {
          if ("layout/attractionstickets_include_search_toolbar_0".equals(tag)) {
            return new AttractionsticketsIncludeSearchToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_include_search_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSINCLUDETABBOTTOMVIEW: {
          if ("layout/attractionstickets_include_tab_bottom_view_0".equals(tag)) {
            return new AttractionsticketsIncludeTabBottomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_include_tab_bottom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSMAINACTIVITY: {
          if ("layout/attractionstickets_main_activity_0".equals(tag)) {
            return new AttractionsticketsMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSORDERACTIVITY: {
          if ("layout/attractionstickets_order_activity_0".equals(tag)) {
            return new AttractionsticketsOrderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_order_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSORDERDETAILSACTIVITY: {
          if ("layout/attractionstickets_order_details_activity_0".equals(tag)) {
            return new AttractionsticketsOrderDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_order_details_activity is invalid. Received: " + tag);
        }
        // This order-details item and the plain tourist horizontal item at index 36 are separate
        // layouts with separate tags and binding classes. A view tagged for one is rejected by the
        // other's case.
        case  LAYOUT_ATTRACTIONSTICKETSORDERDETAILSTOURISTHORIZONTALRCITEM: {
          if ("layout/attractionstickets_order_details_tourist_horizontal_rc_item_0".equals(tag)) {
            return new AttractionsticketsOrderDetailsTouristHorizontalRcItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_order_details_tourist_horizontal_rc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSPAYMENTSUCCEEDEDACTIVITY: {
          if ("layout/attractionstickets_payment_succeeded_activity_0".equals(tag)) {
            return new AttractionsticketsPaymentSucceededActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_payment_succeeded_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSPOPUPMORE: {
          if ("layout/attractionstickets_popup_more_0".equals(tag)) {
            return new AttractionsticketsPopupMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_popup_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSQRCODECHECKACTIVITY: {
          if ("layout/attractionstickets_qr_code_check_activity_0".equals(tag)) {
            return new AttractionsticketsQrCodeCheckActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_qr_code_check_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSRCNEARBYSCENICSPOTSITEM: {
          if ("layout/attractionstickets_rc_nearby_scenic_spots_item_0".equals(tag)) {
            return new AttractionsticketsRcNearbyScenicSpotsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_rc_nearby_scenic_spots_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSRCRECOMMENDGREENITEM: {
          if ("layout/attractionstickets_rc_recommend_green_item_0".equals(tag)) {
            return new AttractionsticketsRcRecommendGreenItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_rc_recommend_green_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSRCRECOMMENDITEM: {
          if ("layout/attractionstickets_rc_recommend_item_0".equals(tag)) {
            return new AttractionsticketsRcRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_rc_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSRCTICKETTYPEITEM: {
          if ("layout/attractionstickets_rc_ticket_type_item_0".equals(tag)) {
            return new AttractionsticketsRcTicketTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_rc_ticket_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSRCVOUCHERCODEINFORMATIONITEM: {
          if ("layout/attractionstickets_rc_voucher_code_information_item_0".equals(tag)) {
            return new AttractionsticketsRcVoucherCodeInformationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_rc_voucher_code_information_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSSCENICSPOTDETAILSACTIVITY: {
          if ("layout/attractionstickets_scenic_spot_details_activity_0".equals(tag)) {
            return new AttractionsticketsScenicSpotDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_scenic_spot_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSSEARCHACTIVITY: {
          if ("layout/attractionstickets_search_activity_0".equals(tag)) {
            return new AttractionsticketsSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSSEARCHLISTITEM: {
          if ("layout/attractionstickets_search_list_item_0".equals(tag)) {
            return new AttractionsticketsSearchListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_search_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSSEARCHRESULTACTIVITY: {
          if ("layout/attractionstickets_search_result_activity_0".equals(tag)) {
            return new AttractionsticketsSearchResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_search_result_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSSELECTEDTOURISTRCITEM: {
          if ("layout/attractionstickets_selected_tourist_rc_item_0".equals(tag)) {
            return new AttractionsticketsSelectedTouristRcItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_selected_tourist_rc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSTODAYCANUSEACTIVITY: {
          if ("layout/attractionstickets_today_can_use_activity_0".equals(tag)) {
            return new AttractionsticketsTodayCanUseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_today_can_use_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSTODAYCANUSERCITEM: {
          if ("layout/attractionstickets_today_can_use_rc_item_0".equals(tag)) {
            return new AttractionsticketsTodayCanUseRcItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_today_can_use_rc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSTOURISTHORIZONTALRCITEM: {
          if ("layout/attractionstickets_tourist_horizontal_rc_item_0".equals(tag)) {
            return new AttractionsticketsTouristHorizontalRcItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_tourist_horizontal_rc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTRACTIONSTICKETSTOURISTVERTICALRCITEM: {
          if ("layout/attractionstickets_tourist_vertical_rc_item_0".equals(tag)) {
            return new AttractionsticketsTouristVerticalRcItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_tourist_vertical_rc_item is invalid. Received: " + tag);
        }
        // Index 38 is the last case. There is no default branch, but every index stored in the
        // table has a case here, so a positive index always ends in a return or a throw.
        case  LAYOUT_ATTRACTIONSTICKETSWANTTOACTIVITY: {
          if ("layout/attractionstickets_want_to_activity_0".equals(tag)) {
            return new AttractionsticketsWantToActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attractionstickets_want_to_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  // Handles layouts given as several root views. Null or empty input returns null. For a layout of
  // this module, the first view's tag must be non-null, but the switch below holds no cases. So
  // this overload returns null for every input that does not throw.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no case labels, so none of the 38 layouts is matched here. Control always leaves
      // the switch and reaches the null return.
      switch(localizedLayoutId) {
      }
    }
    // Also reached when views is non-empty but layoutId is not in the table.
    return null;
  }

  // Reverse lookup from a root view's tag to its layout resource id. It returns 0 for a null tag
  // or for any tag not listed in InnerLayoutIdLookup. Example:
  // "layout/attractionstickets_popup_more_0" gives R.layout.attractionstickets_popup_more, which
  // getDataBinder then maps to index 22.
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here loads the InnerLayoutIdLookup holder class and runs its static block,
    // so the map is built only when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException. An unknown tag therefore yields 0, the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Names a binding variable by its numeric id through InnerBrLookup. Ids 0 to 6 return a name;
  // for example, 4 gives "recommendGoodsListAdapter". Any other id, including negatives, returns
  // null, because SparseArray.get yields null for a missing key.
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  // Returns one newly created mapper per listed package, ten in all, in a fresh list on each call.
  // The initial capacity of 10 matches the number of adds, so the list never grows.
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // Entries go in alphabetical order of package name, starting with the androidx base adapters
    // mapper; the list keeps them in that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.wj.android.colorcardview.DataBinderMapperImpl());
    result.add(new com.app.hubert.guide.DataBinderMapperImpl());
    // These four mappers come from sibling packages under the same parent package as this class.
    result.add(new com.garbezo.xiaoba.life.basicres.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.common.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.componentservice.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.umeng.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.wheelpicker.DataBinderMapperImpl());
    result.add(new com.yanzhenjie.permission.DataBinderMapperImpl());
    result.add(new com.youth.banner.DataBinderMapperImpl());
    return result;
  }

  // Holds binding variable names keyed by ids 0 to 6. As a nested static class it is initialized
  // on first access, which happens in convertBrIdToString.
  private static class InnerBrLookup {
    /**
     * The capacity of 7 equals the seven puts below, which cover ids 0 through 6 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to "_all". Ids 1 to 6 follow the alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "goodsBean");
      sKeys.put(2, "goodsListAdapter");
      sKeys.put(3, "listBean");
      sKeys.put(4, "recommendGoodsListAdapter");
      sKeys.put(5, "stringUtils");
      sKeys.put(6, "userInfo");
    }
  }

  // Maps each root-view tag string to its R.layout id for getLayoutId. As a nested static class,
  // the map is built on first access.
  private static class InnerLayoutIdLookup {
    /**
     * With 38 as the requested capacity, HashMap rounds its table up to 64 buckets with a resize
     * threshold of 48 at the default load factor, so the 38 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key must match, character for character, the literal compared in the matching
      // getDataBinder case. Each value is the same resource id used as a key in
      // INTERNAL_LAYOUT_ID_LOOKUP, taken here through the fully qualified R class of this package.
      sKeys.put("layout/attractionstickets_add_tourist_information_activity_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_add_tourist_information_activity);
      sKeys.put("layout/attractionstickets_check_more_rc_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_check_more_rc_item);
      sKeys.put("layout/attractionstickets_city_picker_activity_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_city_picker_activity);
      sKeys.put("layout/attractionstickets_collection_city_rc_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_collection_city_rc_item);
      sKeys.put("layout/attractionstickets_details_activity_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_details_activity);
      sKeys.put("layout/attractionstickets_footprint_activity_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_footprint_activity);
      sKeys.put("layout/attractionstickets_footprint_list_child_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_footprint_list_child_item);
      sKeys.put("layout/attractionstickets_footprint_list_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_footprint_list_item);
      sKeys.put("layout/attractionstickets_fragment_main_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_fragment_main);
      sKeys.put("layout/attractionstickets_fragment_mine_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_fragment_mine);
      sKeys.put("layout/attractionstickets_fragment_order_list_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_fragment_order_list);
      sKeys.put("layout/attractionstickets_fragment_order_list_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_fragment_order_list_item);
      sKeys.put("layout/attractionstickets_have_been_to_activity_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_have_been_to_activity);
      sKeys.put("layout/attractionstickets_include_scenic_spot_details_title_bar_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_include_scenic_spot_details_title_bar);
      sKeys.put("layout/attractionstickets_include_search_toolbar_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_include_search_toolbar);
      sKeys.put("layout/attractionstickets_include_tab_bottom_view_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_include_tab_bottom_view);
      sKeys.put("layout/attractionstickets_main_activity_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_main_activity);
      sKeys.put("layout/attractionstickets_order_activity_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_order_activity);
      sKeys.put("layout/attractionstickets_order_details_activity_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_order_details_activity);
      sKeys.put("layout/attractionstickets_order_details_tourist_horizontal_rc_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_order_details_tourist_horizontal_rc_item);
      sKeys.put("layout/attractionstickets_payment_succeeded_activity_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_payment_succeeded_activity);
      sKeys.put("layout/attractionstickets_popup_more_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_popup_more);
      sKeys.put("layout/attractionstickets_qr_code_check_activity_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_qr_code_check_activity);
      sKeys.put("layout/attractionstickets_rc_nearby_scenic_spots_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_rc_nearby_scenic_spots_item);
      sKeys.put("layout/attractionstickets_rc_recommend_green_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_rc_recommend_green_item);
      sKeys.put("layout/attractionstickets_rc_recommend_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_rc_recommend_item);
      sKeys.put("layout/attractionstickets_rc_ticket_type_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_rc_ticket_type_item);
      sKeys.put("layout/attractionstickets_rc_voucher_code_information_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_rc_voucher_code_information_item);
      sKeys.put("layout/attractionstickets_scenic_spot_details_activity_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_scenic_spot_details_activity);
      sKeys.put("layout/attractionstickets_search_activity_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_search_activity);
      sKeys.put("layout/attractionstickets_search_list_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_search_list_item);
      sKeys.put("layout/attractionstickets_search_result_activity_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_search_result_activity);
      sKeys.put("layout/attractionstickets_selected_tourist_rc_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_selected_tourist_rc_item);
      sKeys.put("layout/attractionstickets_today_can_use_activity_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_today_can_use_activity);
      sKeys.put("layout/attractionstickets_today_can_use_rc_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_today_can_use_rc_item);
      sKeys.put("layout/attractionstickets_tourist_horizontal_rc_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_tourist_horizontal_rc_item);
      sKeys.put("layout/attractionstickets_tourist_vertical_rc_item_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_tourist_vertical_rc_item);
      // This is the last of 38 entries, one per layout index. A layout added to
      // INTERNAL_LAYOUT_ID_LOOKUP without an entry here would make getLayoutId return 0 for its
      // tag.
      sKeys.put("layout/attractionstickets_want_to_activity_0", com.garbezo.xiaoba.life.attractionstickets.R.layout.attractionstickets_want_to_activity);
    }
  }
}

/*
 * Maps each of this module's layout ids to the binding class that wraps a view inflated from it,
 * and back from a root-view tag string to a layout id. getDataBinder turns a layout id into a
 * dense internal id from 1 to 88 through INTERNAL_LAYOUT_ID_LOOKUP, picks one of two switch
 * methods by blocks of 50, checks the root view's tag against the tag expected for that layout,
 * and constructs the matching binding. getLayoutId runs the reverse path through
 * InnerLayoutIdLookup, and convertBrIdToString names the variable ids 0 to 9. collectDependencies
 * lists eleven further mappers from other packages. All tables are static and filled once, when
 * their class is initialized.
 */
package com.garbezo.xiaoba.life.threemall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityAccreditBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityActivityAreaPageBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityFeedBackDetailBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityFeedBackRecordBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityFeedbackBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityForTheAccountDetailBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityGoodsDetailBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityHomeDouyinBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityHomeJingdongBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityHomePinduoduoBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityHomeTaobaoBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityHomeWeipinhuiBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityIntegralDetailBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityInterestLabelBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityMySelectBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityNoGoodsPageBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityOrderListBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityOrderSynchronizationBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityRecommendBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivitySearchBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivitySearchResultBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivitySettingBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityShareBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityareaPddBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallDialogConditionBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallDialogInvalidOrderTipBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallFragmentChildBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallFragmentClassifyChildBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallFragmentMainBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallFragmentMineBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallFragmentOrderListChildBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallFragmentShareToCircleBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallFragmentShareToFriendBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallHotSearchListsInnerNotTopThreeItemBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallHotSearchListsInnerTopThreeItemBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeAdLayoutBrandBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeAdLayoutGoodsBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeGoodBottomBarBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeGoodDetailRecommendBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeGoodTitleBarBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeDiscountColumnBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeFirstColumnBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeHomeTicketBrandColumnBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeItemForTheAccountBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNoDataLayoutBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNoOrderDataLayoutBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeNormalTitleBarBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeSearchConditionBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeSearchLayoutToolbarBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeSearchToolbarBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeShopInfoBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallIncludeTabBottomViewBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemActivityGoodsBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemAd2GoodsBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemBindAuthBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemClassifyGoodsBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemFeedbackDetailBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemFeedbackListBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemFeedbackPictureBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemForTheAccountBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemGoodsDetailPictureBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemGoodsDetailRecommendBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemGoodsForTheAccountBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemHomeActivityAreaBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemHomeBottomAd1BindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemHomeBottomAd2BindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemHomeBottomGoodsBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemHotsearchListsBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemIntegralDetailBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemInterestLabelBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemInterestLabelBrandBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemLuckyGoodsBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemMyBrowsingHistoryBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemMyBrowsingHistoryChildGoodsBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemMyBrowsingHistoryHeaderBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemMySelectBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemOrderGoodsListBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemOrderListBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemSearchKeyBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemSearchResultHorizontalBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemSearchResultVerticalBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemSharePicToFriendBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemShareToCircleBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallMainActivityHomePddBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallPopOrderTypeBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallRuleExplainActivityBindingImpl;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallSaveMoneyActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields: every lookup reads static tables that are complete once the class, or
 * the nested holder class, has been initialized. Any number of instances therefore behave
 * identically, and no method changes shared state after initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 88. The value 0 is never assigned, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads anything not above 0 as
   * "not this module's layout". Every id must stay unique: the constants are compile-time
   * constants used as switch labels, so two layouts sharing a value would not compile as separate
   * cases.
   */
  private static final int LAYOUT_THREEMALLACTIVITY = 1;

  /**
   * The ids follow the alphabetical order of the layout names, but no lookup depends on that
   * order; only uniqueness and the block of 50 each id falls in matter.
   */
  private static final int LAYOUT_THREEMALLACTIVITYACCREDIT = 2;

  private static final int LAYOUT_THREEMALLACTIVITYACTIVITYAREAPAGE = 3;

  private static final int LAYOUT_THREEMALLACTIVITYFEEDBACKDETAIL = 4;

  private static final int LAYOUT_THREEMALLACTIVITYFEEDBACKRECORD = 5;

  private static final int LAYOUT_THREEMALLACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_THREEMALLACTIVITYFORTHEACCOUNTDETAIL = 7;

  private static final int LAYOUT_THREEMALLACTIVITYGOODSDETAIL = 8;

  private static final int LAYOUT_THREEMALLACTIVITYHOMEDOUYIN = 9;

  private static final int LAYOUT_THREEMALLACTIVITYHOMEJINGDONG = 10;

  private static final int LAYOUT_THREEMALLACTIVITYHOMEPINDUODUO = 11;

  private static final int LAYOUT_THREEMALLACTIVITYHOMETAOBAO = 12;

  private static final int LAYOUT_THREEMALLACTIVITYHOMEWEIPINHUI = 13;

  private static final int LAYOUT_THREEMALLACTIVITYINTEGRALDETAIL = 14;

  private static final int LAYOUT_THREEMALLACTIVITYINTERESTLABEL = 15;

  private static final int LAYOUT_THREEMALLACTIVITYMYSELECT = 16;

  private static final int LAYOUT_THREEMALLACTIVITYNOGOODSPAGE = 17;

  private static final int LAYOUT_THREEMALLACTIVITYORDERLIST = 18;

  private static final int LAYOUT_THREEMALLACTIVITYORDERSYNCHRONIZATION = 19;

  private static final int LAYOUT_THREEMALLACTIVITYRECOMMEND = 20;

  private static final int LAYOUT_THREEMALLACTIVITYSEARCH = 21;

  private static final int LAYOUT_THREEMALLACTIVITYSEARCHRESULT = 22;

  private static final int LAYOUT_THREEMALLACTIVITYSETTING = 23;

  private static final int LAYOUT_THREEMALLACTIVITYSHARE = 24;

  /**
   * This name sorts after every name that continues with "activity_" because an underscore orders
   * before a lowercase letter, which is why it sits here rather than next to the other activity
   * layouts.
   */
  private static final int LAYOUT_THREEMALLACTIVITYAREAPDD = 25;

  /**
   * Dialog layouts share the same id space as activities, fragments and list items; the mapper
   * makes no distinction by kind, only by id.
   */
  private static final int LAYOUT_THREEMALLDIALOGCONDITION = 26;

  private static final int LAYOUT_THREEMALLDIALOGINVALIDORDERTIP = 27;

  private static final int LAYOUT_THREEMALLFRAGMENTCHILD = 28;

  private static final int LAYOUT_THREEMALLFRAGMENTCLASSIFYCHILD = 29;

  private static final int LAYOUT_THREEMALLFRAGMENTMAIN = 30;

  private static final int LAYOUT_THREEMALLFRAGMENTMINE = 31;

  private static final int LAYOUT_THREEMALLFRAGMENTORDERLISTCHILD = 32;

  private static final int LAYOUT_THREEMALLFRAGMENTSHARETOCIRCLE = 33;

  private static final int LAYOUT_THREEMALLFRAGMENTSHARETOFRIEND = 34;

  /**
   * This id and the next belong to two layouts whose names differ only by "not_"; each keeps its
   * own id, case and tag, so a view from one cannot be bound as the other.
   */
  private static final int LAYOUT_THREEMALLHOTSEARCHLISTSINNERNOTTOPTHREEITEM = 35;

  private static final int LAYOUT_THREEMALLHOTSEARCHLISTSINNERTOPTHREEITEM = 36;

  private static final int LAYOUT_THREEMALLINCLUDEADLAYOUTBRAND = 37;

  private static final int LAYOUT_THREEMALLINCLUDEADLAYOUTGOODS = 38;

  private static final int LAYOUT_THREEMALLINCLUDEGOODBOTTOMBAR = 39;

  private static final int LAYOUT_THREEMALLINCLUDEGOODDETAILRECOMMEND = 40;

  private static final int LAYOUT_THREEMALLINCLUDEGOODTITLEBAR = 41;

  private static final int LAYOUT_THREEMALLINCLUDEHOMEDISCOUNTCOLUMN = 42;

  private static final int LAYOUT_THREEMALLINCLUDEHOMEFIRSTCOLUMN = 43;

  private static final int LAYOUT_THREEMALLINCLUDEHOMETICKETBRANDCOLUMN = 44;

  private static final int LAYOUT_THREEMALLINCLUDEITEMFORTHEACCOUNT = 45;

  private static final int LAYOUT_THREEMALLINCLUDENODATALAYOUT = 46;

  private static final int LAYOUT_THREEMALLINCLUDENOORDERDATALAYOUT = 47;

  private static final int LAYOUT_THREEMALLINCLUDENORMALTITLEBAR = 48;

  private static final int LAYOUT_THREEMALLINCLUDESEARCHCONDITION = 49;

  /**
   * Highest id handled by internalGetViewDataBinding0: (50 - 1) / 50 = 0 in integer division, so
   * getDataBinder routes it to the first switch method.
   */
  private static final int LAYOUT_THREEMALLINCLUDESEARCHLAYOUTTOOLBAR = 50;

  /**
   * Lowest id handled by internalGetViewDataBinding1: (51 - 1) / 50 = 1. Renumbering across the
   * 50/51 boundary requires moving the matching case to the other method, or getDataBinder would
   * find no case and return null.
   */
  private static final int LAYOUT_THREEMALLINCLUDESEARCHTOOLBAR = 51;

  private static final int LAYOUT_THREEMALLINCLUDESHOPINFO = 52;

  private static final int LAYOUT_THREEMALLINCLUDETABBOTTOMVIEW = 53;

  /**
   * Ids from here on describe list-item layouts; they are dispatched exactly like the screen
   * layouts above, through the second switch method.
   */
  private static final int LAYOUT_THREEMALLITEMACTIVITYGOODS = 54;

  private static final int LAYOUT_THREEMALLITEMAD2GOODS = 55;

  private static final int LAYOUT_THREEMALLITEMBINDAUTH = 56;

  private static final int LAYOUT_THREEMALLITEMCLASSIFYGOODS = 57;

  private static final int LAYOUT_THREEMALLITEMFEEDBACKDETAIL = 58;

  private static final int LAYOUT_THREEMALLITEMFEEDBACKLIST = 59;

  private static final int LAYOUT_THREEMALLITEMFEEDBACKPICTURE = 60;

  private static final int LAYOUT_THREEMALLITEMFORTHEACCOUNT = 61;

  private static final int LAYOUT_THREEMALLITEMGOODSDETAILPICTURE = 62;

  private static final int LAYOUT_THREEMALLITEMGOODSDETAILRECOMMEND = 63;

  private static final int LAYOUT_THREEMALLITEMGOODSFORTHEACCOUNT = 64;

  private static final int LAYOUT_THREEMALLITEMHOMEACTIVITYAREA = 65;

  private static final int LAYOUT_THREEMALLITEMHOMEBOTTOMAD1 = 66;

  private static final int LAYOUT_THREEMALLITEMHOMEBOTTOMAD2 = 67;

  private static final int LAYOUT_THREEMALLITEMHOMEBOTTOMGOODS = 68;

  private static final int LAYOUT_THREEMALLITEMHOTSEARCHLISTS = 69;

  private static final int LAYOUT_THREEMALLITEMINTEGRALDETAIL = 70;

  private static final int LAYOUT_THREEMALLITEMINTERESTLABEL = 71;

  private static final int LAYOUT_THREEMALLITEMINTERESTLABELBRAND = 72;

  private static final int LAYOUT_THREEMALLITEMLUCKYGOODS = 73;

  private static final int LAYOUT_THREEMALLITEMMYBROWSINGHISTORY = 74;

  private static final int LAYOUT_THREEMALLITEMMYBROWSINGHISTORYCHILDGOODS = 75;

  private static final int LAYOUT_THREEMALLITEMMYBROWSINGHISTORYHEADER = 76;

  private static final int LAYOUT_THREEMALLITEMMYSELECT = 77;

  private static final int LAYOUT_THREEMALLITEMORDERGOODSLIST = 78;

  private static final int LAYOUT_THREEMALLITEMORDERLIST = 79;

  private static final int LAYOUT_THREEMALLITEMSEARCHKEY = 80;

  private static final int LAYOUT_THREEMALLITEMSEARCHRESULTHORIZONTAL = 81;

  private static final int LAYOUT_THREEMALLITEMSEARCHRESULTVERTICAL = 82;

  private static final int LAYOUT_THREEMALLITEMSHAREPICTOFRIEND = 83;

  private static final int LAYOUT_THREEMALLITEMSHARETOCIRCLE = 84;

  private static final int LAYOUT_THREEMALLMAINACTIVITYHOMEPDD = 85;

  private static final int LAYOUT_THREEMALLPOPORDERTYPE = 86;

  private static final int LAYOUT_THREEMALLRULEEXPLAINACTIVITY = 87;

  /**
   * Highest id in use. It equals the capacity given to both lookup tables, so adding a layout
   * raises the count past 88; an id above 100 would yield (id - 1) / 50 = 2, a block for which
   * getDataBinder has no case.
   */
  private static final int LAYOUT_THREEMALLSAVEMONEYACTIVITY = 88;

  /**
   * Keys are layout ids and values the internal ids above. A capacity of 88 holds every entry
   * without the backing arrays growing. A layout id that was never registered reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

  static {
    // Runs once during class initialization, so the table is complete before any getDataBinder
    // call can read it. SparseIntArray keeps its keys sorted and finds them by binary search, so
    // the order of these puts does not affect lookups. A second put with the same key would
    // overwrite the first, leaving only the later layout reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity, LAYOUT_THREEMALLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_accredit, LAYOUT_THREEMALLACTIVITYACCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_activity_area_page, LAYOUT_THREEMALLACTIVITYACTIVITYAREAPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_feed_back_detail, LAYOUT_THREEMALLACTIVITYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_feed_back_record, LAYOUT_THREEMALLACTIVITYFEEDBACKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_feedback, LAYOUT_THREEMALLACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_for_the_account_detail, LAYOUT_THREEMALLACTIVITYFORTHEACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_goods_detail, LAYOUT_THREEMALLACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_home_douyin, LAYOUT_THREEMALLACTIVITYHOMEDOUYIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_home_jingdong, LAYOUT_THREEMALLACTIVITYHOMEJINGDONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_home_pinduoduo, LAYOUT_THREEMALLACTIVITYHOMEPINDUODUO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_home_taobao, LAYOUT_THREEMALLACTIVITYHOMETAOBAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_home_weipinhui, LAYOUT_THREEMALLACTIVITYHOMEWEIPINHUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_integral_detail, LAYOUT_THREEMALLACTIVITYINTEGRALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_interest_label, LAYOUT_THREEMALLACTIVITYINTERESTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_my_select, LAYOUT_THREEMALLACTIVITYMYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_no_goods_page, LAYOUT_THREEMALLACTIVITYNOGOODSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_order_list, LAYOUT_THREEMALLACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_order_synchronization, LAYOUT_THREEMALLACTIVITYORDERSYNCHRONIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_recommend, LAYOUT_THREEMALLACTIVITYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_search, LAYOUT_THREEMALLACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_search_result, LAYOUT_THREEMALLACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_setting, LAYOUT_THREEMALLACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activity_share, LAYOUT_THREEMALLACTIVITYSHARE);
    // Pairs the out-of-sequence name with id 25; the value, not the position in this block, is
    // what the switch methods match on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_activityarea_pdd, LAYOUT_THREEMALLACTIVITYAREAPDD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_dialog_condition, LAYOUT_THREEMALLDIALOGCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_dialog_invalid_order_tip, LAYOUT_THREEMALLDIALOGINVALIDORDERTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_fragment_child, LAYOUT_THREEMALLFRAGMENTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_fragment_classify_child, LAYOUT_THREEMALLFRAGMENTCLASSIFYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_fragment_main, LAYOUT_THREEMALLFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_fragment_mine, LAYOUT_THREEMALLFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_fragment_order_list_child, LAYOUT_THREEMALLFRAGMENTORDERLISTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_fragment_share_to_circle, LAYOUT_THREEMALLFRAGMENTSHARETOCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_fragment_share_to_friend, LAYOUT_THREEMALLFRAGMENTSHARETOFRIEND);
    // Two near-identical layout names map to 35 and 36; mixing up the keys here would send each
    // view to the other's case, where the tag check would then throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_hot_search_lists_inner_not_top_three_item, LAYOUT_THREEMALLHOTSEARCHLISTSINNERNOTTOPTHREEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_hot_search_lists_inner_top_three_item, LAYOUT_THREEMALLHOTSEARCHLISTSINNERTOPTHREEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_ad_layout_brand, LAYOUT_THREEMALLINCLUDEADLAYOUTBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_ad_layout_goods, LAYOUT_THREEMALLINCLUDEADLAYOUTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_good_bottom_bar, LAYOUT_THREEMALLINCLUDEGOODBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_good_detail_recommend, LAYOUT_THREEMALLINCLUDEGOODDETAILRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_good_title_bar, LAYOUT_THREEMALLINCLUDEGOODTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_home_discount_column, LAYOUT_THREEMALLINCLUDEHOMEDISCOUNTCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_home_first_column, LAYOUT_THREEMALLINCLUDEHOMEFIRSTCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_home_ticket_brand_column, LAYOUT_THREEMALLINCLUDEHOMETICKETBRANDCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_item_for_the_account, LAYOUT_THREEMALLINCLUDEITEMFORTHEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_no_data_layout, LAYOUT_THREEMALLINCLUDENODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_no_order_data_layout, LAYOUT_THREEMALLINCLUDENOORDERDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_normal_title_bar, LAYOUT_THREEMALLINCLUDENORMALTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_search_condition, LAYOUT_THREEMALLINCLUDESEARCHCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_search_layout_toolbar, LAYOUT_THREEMALLINCLUDESEARCHLAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_search_toolbar, LAYOUT_THREEMALLINCLUDESEARCHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_shop_info, LAYOUT_THREEMALLINCLUDESHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_include_tab_bottom_view, LAYOUT_THREEMALLINCLUDETABBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_activity_goods, LAYOUT_THREEMALLITEMACTIVITYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_ad2_goods, LAYOUT_THREEMALLITEMAD2GOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_bind_auth, LAYOUT_THREEMALLITEMBINDAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_classify_goods, LAYOUT_THREEMALLITEMCLASSIFYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_feedback_detail, LAYOUT_THREEMALLITEMFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_feedback_list, LAYOUT_THREEMALLITEMFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_feedback_picture, LAYOUT_THREEMALLITEMFEEDBACKPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_for_the_account, LAYOUT_THREEMALLITEMFORTHEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_goods_detail_picture, LAYOUT_THREEMALLITEMGOODSDETAILPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_goods_detail_recommend, LAYOUT_THREEMALLITEMGOODSDETAILRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_goods_for_the_account, LAYOUT_THREEMALLITEMGOODSFORTHEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_home_activity_area, LAYOUT_THREEMALLITEMHOMEACTIVITYAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_home_bottom_ad1, LAYOUT_THREEMALLITEMHOMEBOTTOMAD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_home_bottom_ad2, LAYOUT_THREEMALLITEMHOMEBOTTOMAD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_home_bottom_goods, LAYOUT_THREEMALLITEMHOMEBOTTOMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_hotsearch_lists, LAYOUT_THREEMALLITEMHOTSEARCHLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_integral_detail, LAYOUT_THREEMALLITEMINTEGRALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_interest_label, LAYOUT_THREEMALLITEMINTERESTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_interest_label_brand, LAYOUT_THREEMALLITEMINTERESTLABELBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_lucky_goods, LAYOUT_THREEMALLITEMLUCKYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_my_browsing_history, LAYOUT_THREEMALLITEMMYBROWSINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_my_browsing_history_child_goods, LAYOUT_THREEMALLITEMMYBROWSINGHISTORYCHILDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_my_browsing_history_header, LAYOUT_THREEMALLITEMMYBROWSINGHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_my_select, LAYOUT_THREEMALLITEMMYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_order_goods_list, LAYOUT_THREEMALLITEMORDERGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_order_list, LAYOUT_THREEMALLITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_search_key, LAYOUT_THREEMALLITEMSEARCHKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_search_result_horizontal, LAYOUT_THREEMALLITEMSEARCHRESULTHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_search_result_vertical, LAYOUT_THREEMALLITEMSEARCHRESULTVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_share_pic_to_friend, LAYOUT_THREEMALLITEMSHAREPICTOFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_item_share_to_circle, LAYOUT_THREEMALLITEMSHARETOCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_main_activity_home_pdd, LAYOUT_THREEMALLMAINACTIVITYHOMEPDD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_pop_order_type, LAYOUT_THREEMALLPOPORDERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_rule_explain_activity, LAYOUT_THREEMALLRULEEXPLAINACTIVITY);
    // Last registration; 88 puts in all, matching the 88 constants and the 88 cases split across
    // the two switch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.three_mall_save_money_activity, LAYOUT_THREEMALLSAVEMONEYACTIVITY);
  }

  /**
   * Builds the binding for internal ids 1 to 50. The caller has already rejected a null tag. Each
   * case either returns a new binding or throws, so no case falls into the next; only an id
   * outside 1 to 50 reaches the final return. The component and view are handed unchanged to the
   * binding constructor.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switching on the dense internal id rather than the layout id lets the case labels be
    // compile-time constants.
    switch(internalId) {
      // The tag check guards against a mismatch between the id the caller passed and the view
      // actually inflated: the id picks the case, and the view's tag must then name the same
      // layout.
      case  LAYOUT_THREEMALLACTIVITY: {
        // The literal sits on the left of equals, so a tag that is not a String, or a different
        // string, simply compares false and falls to the throw instead of failing inside equals.
        if ("layout/three_mall_activity_0".equals(tag)) {
          return new ThreeMallActivityBindingImpl(component, view);
        }
        // Reached when the id and tag disagree, for example when the view's tag names
        // three_mall_activity_accredit but the id given is that of three_mall_activity; the
        // message carries the tag actually received to show which layout the view came from.
        throw new IllegalArgumentException("The tag for three_mall_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYACCREDIT: {
        if ("layout/three_mall_activity_accredit_0".equals(tag)) {
          return new ThreeMallActivityAccreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_accredit is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYACTIVITYAREAPAGE: {
        if ("layout/three_mall_activity_activity_area_page_0".equals(tag)) {
          return new ThreeMallActivityActivityAreaPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_activity_area_page is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYFEEDBACKDETAIL: {
        if ("layout/three_mall_activity_feed_back_detail_0".equals(tag)) {
          return new ThreeMallActivityFeedBackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_feed_back_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYFEEDBACKRECORD: {
        if ("layout/three_mall_activity_feed_back_record_0".equals(tag)) {
          return new ThreeMallActivityFeedBackRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_feed_back_record is invalid. Received: " + tag);
      }
      // The tag differs from the two cases above only by the missing underscore in "feedback"; the
      // comparison is exact, so each of the three layouts accepts only its own tag.
      case  LAYOUT_THREEMALLACTIVITYFEEDBACK: {
        if ("layout/three_mall_activity_feedback_0".equals(tag)) {
          return new ThreeMallActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYFORTHEACCOUNTDETAIL: {
        if ("layout/three_mall_activity_for_the_account_detail_0".equals(tag)) {
          return new ThreeMallActivityForTheAccountDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_for_the_account_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYGOODSDETAIL: {
        if ("layout/three_mall_activity_goods_detail_0".equals(tag)) {
          return new ThreeMallActivityGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYHOMEDOUYIN: {
        if ("layout/three_mall_activity_home_douyin_0".equals(tag)) {
          return new ThreeMallActivityHomeDouyinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_home_douyin is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYHOMEJINGDONG: {
        if ("layout/three_mall_activity_home_jingdong_0".equals(tag)) {
          return new ThreeMallActivityHomeJingdongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_home_jingdong is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYHOMEPINDUODUO: {
        if ("layout/three_mall_activity_home_pinduoduo_0".equals(tag)) {
          return new ThreeMallActivityHomePinduoduoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_home_pinduoduo is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYHOMETAOBAO: {
        if ("layout/three_mall_activity_home_taobao_0".equals(tag)) {
          return new ThreeMallActivityHomeTaobaoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_home_taobao is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYHOMEWEIPINHUI: {
        if ("layout/three_mall_activity_home_weipinhui_0".equals(tag)) {
          return new ThreeMallActivityHomeWeipinhuiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_home_weipinhui is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYINTEGRALDETAIL: {
        if ("layout/three_mall_activity_integral_detail_0".equals(tag)) {
          return new ThreeMallActivityIntegralDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_integral_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYINTERESTLABEL: {
        if ("layout/three_mall_activity_interest_label_0".equals(tag)) {
          return new ThreeMallActivityInterestLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_interest_label is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYMYSELECT: {
        if ("layout/three_mall_activity_my_select_0".equals(tag)) {
          return new ThreeMallActivityMySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_my_select is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYNOGOODSPAGE: {
        if ("layout/three_mall_activity_no_goods_page_0".equals(tag)) {
          return new ThreeMallActivityNoGoodsPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_no_goods_page is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYORDERLIST: {
        if ("layout/three_mall_activity_order_list_0".equals(tag)) {
          return new ThreeMallActivityOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYORDERSYNCHRONIZATION: {
        if ("layout/three_mall_activity_order_synchronization_0".equals(tag)) {
          return new ThreeMallActivityOrderSynchronizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_order_synchronization is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYRECOMMEND: {
        if ("layout/three_mall_activity_recommend_0".equals(tag)) {
          return new ThreeMallActivityRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYSEARCH: {
        if ("layout/three_mall_activity_search_0".equals(tag)) {
          return new ThreeMallActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYSEARCHRESULT: {
        if ("layout/three_mall_activity_search_result_0".equals(tag)) {
          return new ThreeMallActivitySearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYSETTING: {
        if ("layout/three_mall_activity_setting_0".equals(tag)) {
          return new ThreeMallActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLACTIVITYSHARE: {
        if ("layout/three_mall_activity_share_0".equals(tag)) {
          return new ThreeMallActivityShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activity_share is invalid. Received: " + tag);
      }
      // The binding class name mirrors the layout name as written, including the lowercase "area",
      // so it pairs with the layout registered as id 25.
      case  LAYOUT_THREEMALLACTIVITYAREAPDD: {
        if ("layout/three_mall_activityarea_pdd_0".equals(tag)) {
          return new ThreeMallActivityareaPddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_activityarea_pdd is invalid. Received: " + tag);
      }
      // Dialog layouts are bound through the same tag check; a dialog root view needs the tag like
      // any other root.
      case  LAYOUT_THREEMALLDIALOGCONDITION: {
        if ("layout/three_mall_dialog_condition_0".equals(tag)) {
          return new ThreeMallDialogConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_dialog_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLDIALOGINVALIDORDERTIP: {
        if ("layout/three_mall_dialog_invalid_order_tip_0".equals(tag)) {
          return new ThreeMallDialogInvalidOrderTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_dialog_invalid_order_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLFRAGMENTCHILD: {
        if ("layout/three_mall_fragment_child_0".equals(tag)) {
          return new ThreeMallFragmentChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_fragment_child is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLFRAGMENTCLASSIFYCHILD: {
        if ("layout/three_mall_fragment_classify_child_0".equals(tag)) {
          return new ThreeMallFragmentClassifyChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_fragment_classify_child is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLFRAGMENTMAIN: {
        if ("layout/three_mall_fragment_main_0".equals(tag)) {
          return new ThreeMallFragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLFRAGMENTMINE: {
        if ("layout/three_mall_fragment_mine_0".equals(tag)) {
          return new ThreeMallFragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLFRAGMENTORDERLISTCHILD: {
        if ("layout/three_mall_fragment_order_list_child_0".equals(tag)) {
          return new ThreeMallFragmentOrderListChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_fragment_order_list_child is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLFRAGMENTSHARETOCIRCLE: {
        if ("layout/three_mall_fragment_share_to_circle_0".equals(tag)) {
          return new ThreeMallFragmentShareToCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_fragment_share_to_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLFRAGMENTSHARETOFRIEND: {
        if ("layout/three_mall_fragment_share_to_friend_0".equals(tag)) {
          return new ThreeMallFragmentShareToFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_fragment_share_to_friend is invalid. Received: " + tag);
      }
      // Matches the "not top three" item layout; a view from the sibling layout carries a
      // different tag and throws here instead of being bound with the wrong class.
      case  LAYOUT_THREEMALLHOTSEARCHLISTSINNERNOTTOPTHREEITEM: {
        if ("layout/three_mall_hot_search_lists_inner_not_top_three_item_0".equals(tag)) {
          return new ThreeMallHotSearchListsInnerNotTopThreeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_hot_search_lists_inner_not_top_three_item is invalid. Received: " + tag);
      }
      // Counterpart of the previous case, with id 36; the two are kept apart only by their exact
      // tag strings.
      case  LAYOUT_THREEMALLHOTSEARCHLISTSINNERTOPTHREEITEM: {
        if ("layout/three_mall_hot_search_lists_inner_top_three_item_0".equals(tag)) {
          return new ThreeMallHotSearchListsInnerTopThreeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_hot_search_lists_inner_top_three_item is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLINCLUDEADLAYOUTBRAND: {
        if ("layout/three_mall_include_ad_layout_brand_0".equals(tag)) {
          return new ThreeMallIncludeAdLayoutBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_ad_layout_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLINCLUDEADLAYOUTGOODS: {
        if ("layout/three_mall_include_ad_layout_goods_0".equals(tag)) {
          return new ThreeMallIncludeAdLayoutGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_ad_layout_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLINCLUDEGOODBOTTOMBAR: {
        if ("layout/three_mall_include_good_bottom_bar_0".equals(tag)) {
          return new ThreeMallIncludeGoodBottomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_good_bottom_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLINCLUDEGOODDETAILRECOMMEND: {
        if ("layout/three_mall_include_good_detail_recommend_0".equals(tag)) {
          return new ThreeMallIncludeGoodDetailRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_good_detail_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLINCLUDEGOODTITLEBAR: {
        if ("layout/three_mall_include_good_title_bar_0".equals(tag)) {
          return new ThreeMallIncludeGoodTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_good_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLINCLUDEHOMEDISCOUNTCOLUMN: {
        if ("layout/three_mall_include_home_discount_column_0".equals(tag)) {
          return new ThreeMallIncludeHomeDiscountColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_home_discount_column is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLINCLUDEHOMEFIRSTCOLUMN: {
        if ("layout/three_mall_include_home_first_column_0".equals(tag)) {
          return new ThreeMallIncludeHomeFirstColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_home_first_column is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLINCLUDEHOMETICKETBRANDCOLUMN: {
        if ("layout/three_mall_include_home_ticket_brand_column_0".equals(tag)) {
          return new ThreeMallIncludeHomeTicketBrandColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_home_ticket_brand_column is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLINCLUDEITEMFORTHEACCOUNT: {
        if ("layout/three_mall_include_item_for_the_account_0".equals(tag)) {
          return new ThreeMallIncludeItemForTheAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_item_for_the_account is invalid. Received: " + tag);
      }
      // Two layouts with similar names (this one and the "no order data" one below) have distinct
      // ids, tags and binding classes.
      case  LAYOUT_THREEMALLINCLUDENODATALAYOUT: {
        if ("layout/three_mall_include_no_data_layout_0".equals(tag)) {
          return new ThreeMallIncludeNoDataLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_no_data_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLINCLUDENOORDERDATALAYOUT: {
        if ("layout/three_mall_include_no_order_data_layout_0".equals(tag)) {
          return new ThreeMallIncludeNoOrderDataLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_no_order_data_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLINCLUDENORMALTITLEBAR: {
        if ("layout/three_mall_include_normal_title_bar_0".equals(tag)) {
          return new ThreeMallIncludeNormalTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_normal_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLINCLUDESEARCHCONDITION: {
        if ("layout/three_mall_include_search_condition_0".equals(tag)) {
          return new ThreeMallIncludeSearchConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_search_condition is invalid. Received: " + tag);
      }
      // Last case of this method. A case for an id above 50 placed here would never run, because
      // getDataBinder sends such ids to internalGetViewDataBinding1.
      case  LAYOUT_THREEMALLINCLUDESEARCHLAYOUTTOOLBAR: {
        if ("layout/three_mall_include_search_layout_toolbar_0".equals(tag)) {
          return new ThreeMallIncludeSearchLayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_search_layout_toolbar is invalid. Received: " + tag);
      }
    }
    // Only reached for an id with no case here. getDataBinder never passes one, since every id
    // from 1 to 50 in the lookup table has a case.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 88, 38 cases in all, with the same contract as
   * internalGetViewDataBinding0: a matching tag returns a new binding, a mismatched tag throws, an
   * id outside the range returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the second block: id 51, since (51 - 1) / 50 = 1.
      case  LAYOUT_THREEMALLINCLUDESEARCHTOOLBAR: {
        if ("layout/three_mall_include_search_toolbar_0".equals(tag)) {
          return new ThreeMallIncludeSearchToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_search_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLINCLUDESHOPINFO: {
        if ("layout/three_mall_include_shop_info_0".equals(tag)) {
          return new ThreeMallIncludeShopInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_shop_info is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLINCLUDETABBOTTOMVIEW: {
        if ("layout/three_mall_include_tab_bottom_view_0".equals(tag)) {
          return new ThreeMallIncludeTabBottomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_include_tab_bottom_view is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMACTIVITYGOODS: {
        if ("layout/three_mall_item_activity_goods_0".equals(tag)) {
          return new ThreeMallItemActivityGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_activity_goods is invalid. Received: " + tag);
      }
      // The literal "ad2" is part of the layout name here; tag, layout id and class name must all
      // agree on it.
      case  LAYOUT_THREEMALLITEMAD2GOODS: {
        if ("layout/three_mall_item_ad2_goods_0".equals(tag)) {
          return new ThreeMallItemAd2GoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_ad2_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMBINDAUTH: {
        if ("layout/three_mall_item_bind_auth_0".equals(tag)) {
          return new ThreeMallItemBindAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_bind_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMCLASSIFYGOODS: {
        if ("layout/three_mall_item_classify_goods_0".equals(tag)) {
          return new ThreeMallItemClassifyGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_classify_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMFEEDBACKDETAIL: {
        if ("layout/three_mall_item_feedback_detail_0".equals(tag)) {
          return new ThreeMallItemFeedbackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_feedback_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMFEEDBACKLIST: {
        if ("layout/three_mall_item_feedback_list_0".equals(tag)) {
          return new ThreeMallItemFeedbackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_feedback_list is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMFEEDBACKPICTURE: {
        if ("layout/three_mall_item_feedback_picture_0".equals(tag)) {
          return new ThreeMallItemFeedbackPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_feedback_picture is invalid. Received: " + tag);
      }
      // Distinct from the "include item for the account" layout handled in the first method; the
      // two names differ by their prefix, so each tag selects its own binding class.
      case  LAYOUT_THREEMALLITEMFORTHEACCOUNT: {
        if ("layout/three_mall_item_for_the_account_0".equals(tag)) {
          return new ThreeMallItemForTheAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_for_the_account is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMGOODSDETAILPICTURE: {
        if ("layout/three_mall_item_goods_detail_picture_0".equals(tag)) {
          return new ThreeMallItemGoodsDetailPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_goods_detail_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMGOODSDETAILRECOMMEND: {
        if ("layout/three_mall_item_goods_detail_recommend_0".equals(tag)) {
          return new ThreeMallItemGoodsDetailRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_goods_detail_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMGOODSFORTHEACCOUNT: {
        if ("layout/three_mall_item_goods_for_the_account_0".equals(tag)) {
          return new ThreeMallItemGoodsForTheAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_goods_for_the_account is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMHOMEACTIVITYAREA: {
        if ("layout/three_mall_item_home_activity_area_0".equals(tag)) {
          return new ThreeMallItemHomeActivityAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_home_activity_area is invalid. Received: " + tag);
      }
      // This case and the next differ only by the trailing digit in their tags; the exact
      // comparison keeps each view with its own binding class.
      case  LAYOUT_THREEMALLITEMHOMEBOTTOMAD1: {
        if ("layout/three_mall_item_home_bottom_ad1_0".equals(tag)) {
          return new ThreeMallItemHomeBottomAd1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_home_bottom_ad1 is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMHOMEBOTTOMAD2: {
        if ("layout/three_mall_item_home_bottom_ad2_0".equals(tag)) {
          return new ThreeMallItemHomeBottomAd2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_home_bottom_ad2 is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMHOMEBOTTOMGOODS: {
        if ("layout/three_mall_item_home_bottom_goods_0".equals(tag)) {
          return new ThreeMallItemHomeBottomGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_home_bottom_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMHOTSEARCHLISTS: {
        if ("layout/three_mall_item_hotsearch_lists_0".equals(tag)) {
          return new ThreeMallItemHotsearchListsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_hotsearch_lists is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMINTEGRALDETAIL: {
        if ("layout/three_mall_item_integral_detail_0".equals(tag)) {
          return new ThreeMallItemIntegralDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_integral_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMINTERESTLABEL: {
        if ("layout/three_mall_item_interest_label_0".equals(tag)) {
          return new ThreeMallItemInterestLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_interest_label is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMINTERESTLABELBRAND: {
        if ("layout/three_mall_item_interest_label_brand_0".equals(tag)) {
          return new ThreeMallItemInterestLabelBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_interest_label_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMLUCKYGOODS: {
        if ("layout/three_mall_item_lucky_goods_0".equals(tag)) {
          return new ThreeMallItemLuckyGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_lucky_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMMYBROWSINGHISTORY: {
        if ("layout/three_mall_item_my_browsing_history_0".equals(tag)) {
          return new ThreeMallItemMyBrowsingHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_my_browsing_history is invalid. Received: " + tag);
      }
      // A child-goods row and the header row below are separate layouts with their own tags; a
      // list mixing both needs each view bound by its own layout id.
      case  LAYOUT_THREEMALLITEMMYBROWSINGHISTORYCHILDGOODS: {
        if ("layout/three_mall_item_my_browsing_history_child_goods_0".equals(tag)) {
          return new ThreeMallItemMyBrowsingHistoryChildGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_my_browsing_history_child_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMMYBROWSINGHISTORYHEADER: {
        if ("layout/three_mall_item_my_browsing_history_header_0".equals(tag)) {
          return new ThreeMallItemMyBrowsingHistoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_my_browsing_history_header is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMMYSELECT: {
        if ("layout/three_mall_item_my_select_0".equals(tag)) {
          return new ThreeMallItemMySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_my_select is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMORDERGOODSLIST: {
        if ("layout/three_mall_item_order_goods_list_0".equals(tag)) {
          return new ThreeMallItemOrderGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_order_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMORDERLIST: {
        if ("layout/three_mall_item_order_list_0".equals(tag)) {
          return new ThreeMallItemOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_order_list is invalid. Received: " + tag);
      }
      // Worked path: getDataBinder looks up this layout's id, gets 80, computes (80 - 1) / 50 = 1,
      // calls this method, and returns a new ThreeMallItemSearchKeyBindingImpl once the tag equals
      // "layout/three_mall_item_search_key_0".
      case  LAYOUT_THREEMALLITEMSEARCHKEY: {
        if ("layout/three_mall_item_search_key_0".equals(tag)) {
          return new ThreeMallItemSearchKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_search_key is invalid. Received: " + tag);
      }
      // Horizontal and vertical search-result rows are separate layouts; a view inflated from one
      // cannot be bound through the other's id without this check throwing.
      case  LAYOUT_THREEMALLITEMSEARCHRESULTHORIZONTAL: {
        if ("layout/three_mall_item_search_result_horizontal_0".equals(tag)) {
          return new ThreeMallItemSearchResultHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_search_result_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMSEARCHRESULTVERTICAL: {
        if ("layout/three_mall_item_search_result_vertical_0".equals(tag)) {
          return new ThreeMallItemSearchResultVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_search_result_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMSHAREPICTOFRIEND: {
        if ("layout/three_mall_item_share_pic_to_friend_0".equals(tag)) {
          return new ThreeMallItemSharePicToFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_share_pic_to_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLITEMSHARETOCIRCLE: {
        if ("layout/three_mall_item_share_to_circle_0".equals(tag)) {
          return new ThreeMallItemShareToCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_item_share_to_circle is invalid. Received: " + tag);
      }
      // The name starts with "main", so alphabetically it follows every "item" layout, hence its
      // late id of 85.
      case  LAYOUT_THREEMALLMAINACTIVITYHOMEPDD: {
        if ("layout/three_mall_main_activity_home_pdd_0".equals(tag)) {
          return new ThreeMallMainActivityHomePddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_main_activity_home_pdd is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLPOPORDERTYPE: {
        if ("layout/three_mall_pop_order_type_0".equals(tag)) {
          return new ThreeMallPopOrderTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_pop_order_type is invalid. Received: " + tag);
      }
      case  LAYOUT_THREEMALLRULEEXPLAINACTIVITY: {
        if ("layout/three_mall_rule_explain_activity_0".equals(tag)) {
          return new ThreeMallRuleExplainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_rule_explain_activity is invalid. Received: " + tag);
      }
      // Highest id, 88: (88 - 1) / 50 = 1, so it is still within this method's block.
      case  LAYOUT_THREEMALLSAVEMONEYACTIVITY: {
        if ("layout/three_mall_save_money_activity_0".equals(tag)) {
          return new ThreeMallSaveMoneyActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for three_mall_save_money_activity is invalid. Received: " + tag);
      }
    }
    // Only reached for an id with no case here; every id from 51 to 88 has a case, so
    // getDataBinder does not pass one.
    return null;
  }

  /**
   * Resolves a layout id and its single root view to a binding. An unregistered layout yields
   * null, letting the caller look elsewhere. A registered layout with an untagged root throws
   * RuntimeException, and a tag for a different layout throws IllegalArgumentException from the
   * switch methods.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table reads as 0, which is why no internal id is ever 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids from other modules, and 0 itself, skip everything below and return null.
    if(localizedLayoutId > 0) {
      // The tag check comes before dispatch, so a correctly inflated view with no tag fails here
      // with RuntimeException rather than the IllegalArgumentException the switch methods raise.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the 1 to 88 range into blocks of 50: ids 1 to 50 give 0, ids 51 to 88 give 1.
      // Subtracting 1 first keeps id 50 in block 0, since 49 / 50 = 0 while 50 / 50 would be 1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layouts, and for any block number without a case, which with ids up
    // to 88 cannot occur.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views; only the first view's tag is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; a layout not registered here returns null at the
    // end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a registered layout, a missing tag on the first view still throws, even though no
      // binding is built afterwards.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every registered layout also reaches the null return; this
      // module binds no layout through the multi-view path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to a layout id, returning 0 for null or unknown
   * tags. Feeding the result into getDataBinder along with a view carrying that tag reaches the
   * case that accepts it.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value an unknown tag yields below.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes the holder class and fills its
    // map, so that table is built on the first getLayoutId call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers; a missing key gives null, mapped to 0 here before unboxing so
    // an unknown tag cannot cause a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for variable ids 0 to 9, such as "viewModel" for 9; any other id returns
   * null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list of eleven new mapper instances, one per add below; the initial
   * capacity of 11 equals the number of adds, so the list never resizes. Nothing is cached between
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.wj.android.colorcardview.DataBinderMapperImpl());
    result.add(new com.app.hubert.guide.DataBinderMapperImpl());
    result.add(new com.example.alibaba_sdk.DataBinderMapperImpl());
    result.add(new com.jd.jdsdk.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.basicres.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.common.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.componentservice.DataBinderMapperImpl());
    result.add(new com.garbezo.xiaoba.life.umeng.DataBinderMapperImpl());
    result.add(new com.yanzhenjie.permission.DataBinderMapperImpl());
    result.add(new com.youth.banner.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is filled on the first access to sKeys, which happens in
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 10 matches the ten entries, ids 0 to 9.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is "_all", the name the data binding library reserves for a change to every property
      // at once; the remaining names follow in alphabetical order from id 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "goodsBean");
      sKeys.put(2, "goodsListAdapter");
      sKeys.put(3, "listBean");
      sKeys.put(4, "mineEconomyBean");
      sKeys.put(5, "orderInfo");
      sKeys.put(6, "recommendGoodsListAdapter");
      sKeys.put(7, "stringUtils");
      sKeys.put(8, "userInfo");
      sKeys.put(9, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-layout map used by getLayoutId; it is initialized on first access
   * to sKeys, and class initialization completes before any thread can read the map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 88, HashMap rounds its table up to 128 buckets, giving a resize
     * threshold of 96 at the default load factor of 0.75; all 88 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Each key must equal, character for character, the tag literal its layout's case compares
      // against, and each value is the same layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP;
      // otherwise a tag resolved here would not reach the case that accepts it.
      sKeys.put("layout/three_mall_activity_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity);
      sKeys.put("layout/three_mall_activity_accredit_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_accredit);
      sKeys.put("layout/three_mall_activity_activity_area_page_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_activity_area_page);
      sKeys.put("layout/three_mall_activity_feed_back_detail_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_feed_back_detail);
      sKeys.put("layout/three_mall_activity_feed_back_record_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_feed_back_record);
      sKeys.put("layout/three_mall_activity_feedback_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_feedback);
      sKeys.put("layout/three_mall_activity_for_the_account_detail_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_for_the_account_detail);
      sKeys.put("layout/three_mall_activity_goods_detail_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_goods_detail);
      sKeys.put("layout/three_mall_activity_home_douyin_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_home_douyin);
      sKeys.put("layout/three_mall_activity_home_jingdong_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_home_jingdong);
      sKeys.put("layout/three_mall_activity_home_pinduoduo_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_home_pinduoduo);
      sKeys.put("layout/three_mall_activity_home_taobao_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_home_taobao);
      sKeys.put("layout/three_mall_activity_home_weipinhui_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_home_weipinhui);
      sKeys.put("layout/three_mall_activity_integral_detail_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_integral_detail);
      sKeys.put("layout/three_mall_activity_interest_label_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_interest_label);
      sKeys.put("layout/three_mall_activity_my_select_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_my_select);
      sKeys.put("layout/three_mall_activity_no_goods_page_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_no_goods_page);
      sKeys.put("layout/three_mall_activity_order_list_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_order_list);
      sKeys.put("layout/three_mall_activity_order_synchronization_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_order_synchronization);
      sKeys.put("layout/three_mall_activity_recommend_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_recommend);
      sKeys.put("layout/three_mall_activity_search_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_search);
      sKeys.put("layout/three_mall_activity_search_result_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_search_result);
      sKeys.put("layout/three_mall_activity_setting_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_setting);
      sKeys.put("layout/three_mall_activity_share_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activity_share);
      // The out-of-sequence layout from id 25 again; its tag and layout id must match those used
      // in its switch case.
      sKeys.put("layout/three_mall_activityarea_pdd_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_activityarea_pdd);
      sKeys.put("layout/three_mall_dialog_condition_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_dialog_condition);
      sKeys.put("layout/three_mall_dialog_invalid_order_tip_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_dialog_invalid_order_tip);
      sKeys.put("layout/three_mall_fragment_child_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_fragment_child);
      sKeys.put("layout/three_mall_fragment_classify_child_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_fragment_classify_child);
      sKeys.put("layout/three_mall_fragment_main_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_fragment_main);
      sKeys.put("layout/three_mall_fragment_mine_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_fragment_mine);
      sKeys.put("layout/three_mall_fragment_order_list_child_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_fragment_order_list_child);
      sKeys.put("layout/three_mall_fragment_share_to_circle_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_fragment_share_to_circle);
      sKeys.put("layout/three_mall_fragment_share_to_friend_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_fragment_share_to_friend);
      sKeys.put("layout/three_mall_hot_search_lists_inner_not_top_three_item_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_hot_search_lists_inner_not_top_three_item);
      sKeys.put("layout/three_mall_hot_search_lists_inner_top_three_item_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_hot_search_lists_inner_top_three_item);
      sKeys.put("layout/three_mall_include_ad_layout_brand_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_ad_layout_brand);
      sKeys.put("layout/three_mall_include_ad_layout_goods_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_ad_layout_goods);
      sKeys.put("layout/three_mall_include_good_bottom_bar_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_good_bottom_bar);
      sKeys.put("layout/three_mall_include_good_detail_recommend_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_good_detail_recommend);
      sKeys.put("layout/three_mall_include_good_title_bar_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_good_title_bar);
      sKeys.put("layout/three_mall_include_home_discount_column_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_home_discount_column);
      sKeys.put("layout/three_mall_include_home_first_column_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_home_first_column);
      sKeys.put("layout/three_mall_include_home_ticket_brand_column_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_home_ticket_brand_column);
      sKeys.put("layout/three_mall_include_item_for_the_account_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_item_for_the_account);
      sKeys.put("layout/three_mall_include_no_data_layout_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_no_data_layout);
      sKeys.put("layout/three_mall_include_no_order_data_layout_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_no_order_data_layout);
      sKeys.put("layout/three_mall_include_normal_title_bar_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_normal_title_bar);
      sKeys.put("layout/three_mall_include_search_condition_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_search_condition);
      sKeys.put("layout/three_mall_include_search_layout_toolbar_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_search_layout_toolbar);
      sKeys.put("layout/three_mall_include_search_toolbar_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_search_toolbar);
      sKeys.put("layout/three_mall_include_shop_info_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_shop_info);
      sKeys.put("layout/three_mall_include_tab_bottom_view_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_include_tab_bottom_view);
      sKeys.put("layout/three_mall_item_activity_goods_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_activity_goods);
      sKeys.put("layout/three_mall_item_ad2_goods_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_ad2_goods);
      sKeys.put("layout/three_mall_item_bind_auth_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_bind_auth);
      sKeys.put("layout/three_mall_item_classify_goods_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_classify_goods);
      sKeys.put("layout/three_mall_item_feedback_detail_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_feedback_detail);
      sKeys.put("layout/three_mall_item_feedback_list_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_feedback_list);
      sKeys.put("layout/three_mall_item_feedback_picture_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_feedback_picture);
      sKeys.put("layout/three_mall_item_for_the_account_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_for_the_account);
      sKeys.put("layout/three_mall_item_goods_detail_picture_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_goods_detail_picture);
      sKeys.put("layout/three_mall_item_goods_detail_recommend_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_goods_detail_recommend);
      sKeys.put("layout/three_mall_item_goods_for_the_account_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_goods_for_the_account);
      sKeys.put("layout/three_mall_item_home_activity_area_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_home_activity_area);
      sKeys.put("layout/three_mall_item_home_bottom_ad1_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_home_bottom_ad1);
      sKeys.put("layout/three_mall_item_home_bottom_ad2_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_home_bottom_ad2);
      sKeys.put("layout/three_mall_item_home_bottom_goods_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_home_bottom_goods);
      sKeys.put("layout/three_mall_item_hotsearch_lists_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_hotsearch_lists);
      sKeys.put("layout/three_mall_item_integral_detail_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_integral_detail);
      sKeys.put("layout/three_mall_item_interest_label_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_interest_label);
      sKeys.put("layout/three_mall_item_interest_label_brand_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_interest_label_brand);
      sKeys.put("layout/three_mall_item_lucky_goods_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_lucky_goods);
      sKeys.put("layout/three_mall_item_my_browsing_history_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_my_browsing_history);
      sKeys.put("layout/three_mall_item_my_browsing_history_child_goods_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_my_browsing_history_child_goods);
      sKeys.put("layout/three_mall_item_my_browsing_history_header_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_my_browsing_history_header);
      sKeys.put("layout/three_mall_item_my_select_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_my_select);
      sKeys.put("layout/three_mall_item_order_goods_list_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_order_goods_list);
      sKeys.put("layout/three_mall_item_order_list_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_order_list);
      sKeys.put("layout/three_mall_item_search_key_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_search_key);
      sKeys.put("layout/three_mall_item_search_result_horizontal_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_search_result_horizontal);
      sKeys.put("layout/three_mall_item_search_result_vertical_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_search_result_vertical);
      sKeys.put("layout/three_mall_item_share_pic_to_friend_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_share_pic_to_friend);
      sKeys.put("layout/three_mall_item_share_to_circle_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_item_share_to_circle);
      sKeys.put("layout/three_mall_main_activity_home_pdd_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_main_activity_home_pdd);
      sKeys.put("layout/three_mall_pop_order_type_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_pop_order_type);
      sKeys.put("layout/three_mall_rule_explain_activity_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_rule_explain_activity);
      // Last of the 88 entries, mirroring the final registration in INTERNAL_LAYOUT_ID_LOOKUP and
      // the final case of internalGetViewDataBinding1.
      sKeys.put("layout/three_mall_save_money_activity_0", com.garbezo.xiaoba.life.threemall.R.layout.three_mall_save_money_activity);
    }
  }
}

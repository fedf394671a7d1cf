/*
 * Runs a popup for filtering hotels by brand, facility, product property and theme, and hands the
 * result to a Callback when OK is pressed. Each group is a RecyclerView with a FilterAdapter whose
 * items are rebuilt from fixed lists in showBefore and on each expand-arrow click. The selection
 * lives in four strings: brandId holds one id or "", the others hold comma-joined ids. An item
 * click flips choose flags in updateUI and rebuilds the matching string at once, and each list
 * rebuild sets the flags back from those strings, so the two must stay in step.
 */
package com.garbezo.xiaoba.life.module.hotel.filterpicker;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.base.BasePopup;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.LinkedList;

public class FilterPicker extends BasePopup {

    private FilterAdapter brandAdapter;
    private FilterAdapter facilityAdapter;
    private FilterAdapter propertyAdapter;
    private FilterAdapter themeAdapter;
    /**
     * The constructor turns null into "", so these are never null and can be split and compared
     * directly.
     */
    private String brandId;
    private String facilities;
    private String productProperties;
    private String themeIds;
    private Callback callback;

    /**
     * Arrow icons of the three expandable groups; each one's view tag records whether its group is
     * expanded, and null means it was never toggled.
     */
    private ImageView brandMoreView;
    private ImageView facilityMoreView;
    private ImageView themeMoreView;

    /**
     * The superclass receives the activity and the activity's hotel_search_content_mask view.
     */
    public FilterPicker(BaseActivity activity, String brandId, String facilities, String productProperties, String themeIds, Callback callback) {
        super(activity, activity.findViewById(R.id.hotel_search_content_mask));
        if (null == brandId) brandId = "";
        this.brandId = brandId;
        if (null == facilities) facilities = "";
        this.facilities = facilities;
        if (null == productProperties) productProperties = "";
        this.productProperties = productProperties;
        if (null == themeIds) themeIds = "";
        this.themeIds = themeIds;
        LogUtils.d("brandId=" + brandId + ",facilities=" + facilities + ",productProperties=" + productProperties + ",themeIds=" + themeIds);
        this.callback = callback;
    }

    @Override
    protected int getHeight() {
        // 70% of the screen height in pixels, truncated to int; a 1920-pixel screen gives 1344.
        return (int) (context.getResources().getDisplayMetrics().heightPixels * 0.7f);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.popup_hotel_filter;
    }

    @Override
    protected void findViewAndSetListener(View contentView) {

        // Nested scrolling is turned off on each list, so its scrolls are not passed on to a
        // scrolling parent.
        RecyclerView brandView = (RecyclerView) contentView.findViewById(R.id.hotel_filter_brand_list);
        brandView.setNestedScrollingEnabled(false);
        // The listener reads the brandAdapter field only when a row is clicked, by which time the
        // assignment below has finished.
        brandAdapter = new FilterAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                updateUI(brandAdapter, position);
            }
        }) {
            @Override
            protected void bindDataToView(MyViewHolder holder, FilterItem item) {
                // Brand rows get a fixed 55 dp width before the shared binding runs; the other
                // groups keep the layout's width.
                holder.nameView.getLayoutParams().width = UIUtils.dip2Px(55);
                super.bindDataToView(holder, item);
            }
        };
        brandView.setAdapter(brandAdapter);
        // Tapping the whole container, not only the arrow, toggles the group; onClick tells the
        // three containers apart by id.
        contentView.findViewById(R.id.hotel_filter_brand_more_container).setOnClickListener(this);
        brandMoreView = (ImageView) contentView.findViewById(R.id.hotel_filter_brand_more);

        RecyclerView facilityView = (RecyclerView) contentView.findViewById(R.id.hotel_filter_facility_list);
        facilityView.setNestedScrollingEnabled(false);
        facilityAdapter = new FilterAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                updateUI(facilityAdapter, position);
            }
        });
        facilityView.setAdapter(facilityAdapter);
        contentView.findViewById(R.id.hotel_filter_facility_more_container).setOnClickListener(this);
        facilityMoreView = (ImageView) contentView.findViewById(R.id.hotel_filter_facility_more);

        // The property group has no more container, since showProperty always lists all of its
        // items.
        RecyclerView propertyView = (RecyclerView) contentView.findViewById(R.id.hotel_filter_property_list);
        propertyView.setNestedScrollingEnabled(false);
        propertyAdapter = new FilterAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                updateUI(propertyAdapter, position);
            }
        });
        propertyView.setAdapter(propertyAdapter);

        RecyclerView themeView = (RecyclerView) contentView.findViewById(R.id.hotel_filter_theme_list);
        themeView.setNestedScrollingEnabled(false);
        themeAdapter = new FilterAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                updateUI(themeAdapter, position);
            }
        });
        themeView.setAdapter(themeAdapter);
        contentView.findViewById(R.id.hotel_filter_theme_more_container).setOnClickListener(this);
        themeMoreView = (ImageView) contentView.findViewById(R.id.hotel_filter_theme_more);

        TextView clearView = (TextView) contentView.findViewById(R.id.hotel_filter_clear);
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear only resets flags and strings; the popup stays open and the callback is
                // not called.
                resetUI();
            }
        });
        contentView.findViewById(R.id.hotel_filter_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The strings reported are the ones last rebuilt by updateUI or resetUI, not read
                // again from the adapters.
                FilterPicker.this.callback.onItemClick(brandId, facilities, productProperties, themeIds);
                dismiss();
            }
        });
    }

    /**
     * Sets brandId to the id of the first chosen brand, or "" if none is chosen. updateUI leaves
     * exactly one row chosen, so choosing the first entry, whose id is "", also yields "".
     */
    private void chooseBrand() {
        brandId = "";
        int count = brandAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            FilterItem item = brandAdapter.getItem(i);
            if (item.isChoose()) {
                brandId = item.getId();
                break;
            }
        }
    }

    /**
     * Keeps the previous ids this adapter does not list, adds the chosen ids, joins them with
     * commas and drops the trailing one. With ids 1 and 5 chosen and no unlisted previous ids the
     * result is "1,5"; with none chosen it holds only the unlisted previous ids, or "" if there
     * are none.
     */
    private void chooseFacility() {
        // The old string is read before it is cleared so that ids not on the current list survive;
        // showFacility sets flags only from this string, so a collapse and re-expand keeps them.
        String previous = facilities;
        facilities = "";
        StringBuilder sb = new StringBuilder();
        // Splitting "" would give one empty id, which no row matches and which would add a stray
        // comma, so the empty case is skipped.
        if (!TextUtils.isEmpty(previous)) {
            for (String id : previous.split(",")) {
                if (!containsId(facilityAdapter, id)) sb.append(id).append(",");
            }
        }
        int count = facilityAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            FilterItem item = facilityAdapter.getItem(i);
            if (item.isChoose()) {
                sb.append(item.getId()).append(",");
            }
        }
        facilities = sb.toString();
        int facilityLastIndex = facilities.lastIndexOf(",");
        if (facilityLastIndex != -1) {
            facilities = facilities.substring(0, facilityLastIndex);
        }
    }

    /**
     * Rebuilds productProperties from the chosen rows alone, with no merge of earlier ids, because
     * showProperty always lists every property. Choosing LastMinuteSale and HourlyRoom gives
     * "LastMinuteSale,HourlyRoom".
     */
    private void chooseProperty() {
        productProperties = "";
        StringBuilder sb = new StringBuilder();
        int count = propertyAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            FilterItem item = propertyAdapter.getItem(i);
            if (item.isChoose()) {
                sb.append(item.getId()).append(",");
            }
        }
        productProperties = sb.toString();
        // Every appended id ends in a comma, so the last comma is the trailing one; with nothing
        // chosen the string is empty, lastIndexOf gives -1 and it stays "".
        int propertyLastIndex = productProperties.lastIndexOf(",");
        if (propertyLastIndex != -1) {
            productProperties = productProperties.substring(0, propertyLastIndex);
        }
    }

    /**
     * Same merge as chooseFacility over themeAdapter and themeIds. With themeIds "105,97" on the
     * collapsed list and 98 clicked on, 105 is kept as unlisted, 97 is skipped as listed, then the
     * chosen 97 and 98 are appended, giving "105,97,98".
     */
    private void chooseTheme() {
        String previous = themeIds;
        themeIds = "";
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(previous)) {
            for (String id : previous.split(",")) {
                if (!containsId(themeAdapter, id)) sb.append(id).append(",");
            }
        }
        int count = themeAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            FilterItem item = themeAdapter.getItem(i);
            if (item.isChoose()) {
                sb.append(item.getId()).append(",");
            }
        }
        themeIds = sb.toString();
        int themeLastIndex = themeIds.lastIndexOf(",");
        if (themeLastIndex != -1) {
            themeIds = themeIds.substring(0, themeLastIndex);
        }
    }

    /**
     * Linear scan comparing ids with equals; the answer depends on whether the group is expanded,
     * because collapsing removes rows from the adapter.
     */
    private static boolean containsId(FilterAdapter adapter, String id) {
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            if (adapter.getItem(i).getId().equals(id)) return true;
        }
        return false;
    }

    /**
     * Brands are single choice: every flag is rewritten with only the clicked row true, and the
     * whole list is redrawn because two rows can change. The other groups are multiple choice:
     * only the clicked row's flag flips and only that row is redrawn. The matching string is
     * rebuilt straight after, so it reflects the flags after every click.
     */
    private void updateUI(FilterAdapter adapter, int position) {
        if (adapter.equals(brandAdapter)) {
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                if (i == position) {
                    adapter.getItem(i).setChoose(true);
                } else {
                    adapter.getItem(i).setChoose(false);
                }
            }
            adapter.notifyDataSetChanged();
            chooseBrand();
        } else {
            adapter.getItem(position).setChoose(!adapter.getItem(position).isChoose());
            adapter.notifyItemChanged(position);
            // The string to rebuild is picked by comparing the adapter with the group fields.
            if (adapter.equals(facilityAdapter)) {
                chooseFacility();
            } else if (adapter.equals(propertyAdapter)) {
                chooseProperty();
            } else if (adapter.equals(themeAdapter)) {
                chooseTheme();
            }
        }
    }

    /**
     * Brand rows are chosen only where the id is empty, so the entry with id "" is marked,
     * matching the brandId "" set below. The strings are cleared outright rather than rebuilt,
     * which also drops ids hidden by collapsed groups.
     */
    private void resetUI() {
        int count = brandAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            brandAdapter.getItem(i).setChoose(TextUtils.isEmpty(brandAdapter.getItem(i).getId()));
        }
        brandAdapter.notifyDataSetChanged();
        count = facilityAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            facilityAdapter.getItem(i).setChoose(false);
        }
        facilityAdapter.notifyDataSetChanged();
        count = propertyAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            propertyAdapter.getItem(i).setChoose(false);
        }
        propertyAdapter.notifyDataSetChanged();
        count = themeAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            themeAdapter.getItem(i).setChoose(false);
        }
        themeAdapter.notifyDataSetChanged();

        brandId = facilities = productProperties = themeIds = "";
    }

    @Override
    protected void showBefore() {
        // All groups start collapsed, matching the null arrow tags that onClick treats as
        // collapsed.
        showBrand(false);
        showFacility(false);
        showProperty();
        showTheme(false);
    }

    /**
     * Builds new item objects on every call, so choose flags come only from brandId. The entry
     * with id "" comes first, so brandId "" marks it, and marking stops at the first match. If
     * brandId is on the expanded part only and the group is collapsed, no row is marked but
     * brandId is kept.
     */
    private void showBrand(boolean isMore) {
        LinkedList<FilterItem> brandData = new LinkedList<>();
        brandData.addFirst(new HotelBrand("", "不限"));
        brandData.add(new HotelBrand("32", "如家"));
        brandData.add(new HotelBrand("56", "汉庭"));
        brandData.add(new HotelBrand("111", "布丁"));
        brandData.add(new HotelBrand("29323", "全季"));
        brandData.add(new HotelBrand("53", "7天"));
        brandData.add(new HotelBrand("41", "速8"));
        brandData.add(new HotelBrand("35", "莫泰"));
        brandData.add(new HotelBrand("34", "锦江之星"));
        brandData.add(new HotelBrand("44", "格林豪泰"));
        if (isMore) {
            brandData.add(new HotelBrand("97", "维也纳"));
            brandData.add(new HotelBrand("451", "假日之星"));
            brandData.add(new HotelBrand("313", "喜来登"));
            brandData.add(new HotelBrand("15", "洲际"));
            brandData.add(new HotelBrand("11", "香格里拉"));
        }
        for (FilterItem item : brandData) {
            if (item.getId().equals(brandId)) {
                item.setChoose(true);
                break;
            }
        }
        brandAdapter.setData(brandData);
    }

    private void showFacility(boolean isMore) {
        LinkedList<FilterItem> facilityData = new LinkedList<>();
        facilityData.add(new HotelFacility("1", "免费WIFI"));
        facilityData.add(new HotelFacility("2", "收费WIFI"));
        facilityData.add(new HotelFacility("3", "免费宽带"));
        facilityData.add(new HotelFacility("4", "收费宽带"));
        facilityData.add(new HotelFacility("5", "免费停车场"));
        facilityData.add(new HotelFacility("6", "收费停车场"));
        facilityData.add(new HotelFacility("7", "免费接机服务"));
        facilityData.add(new HotelFacility("8", "收费接机服务"));
        if (isMore) {
            facilityData.add(new HotelFacility("9", "室内游泳池"));
            facilityData.add(new HotelFacility("10", "室外游泳池"));
            facilityData.add(new HotelFacility("11", "健身房"));
            facilityData.add(new HotelFacility("12", "商务中心"));
            facilityData.add(new HotelFacility("13", "会议室"));
            facilityData.add(new HotelFacility("14", "酒店餐厅"));
        }
        // An empty string stops marking at once; otherwise the string is split again for every row
        // and the row is marked if its id is one of the ids. With facilities "1,9" on the
        // collapsed list only id 1 is marked, and 9 stays in the string.
        for (FilterItem item : facilityData) {
            if (TextUtils.isEmpty(facilities)) break;
            String[] facilityArr = facilities.split(",");
            for (String facility : facilityArr) {
                if (item.getId().equals(facility)) {
                    item.setChoose(true);
                }
            }
        }
        facilityAdapter.setData(facilityData);
    }

    private void showProperty() {
        LinkedList<FilterItem> propertyData = new LinkedList<>();
        propertyData.add(new HotelProperty("LastMinuteSale", "今日特价"));
        propertyData.add(new HotelProperty("LimitedTimeSale", "限时抢购"));
        propertyData.add(new HotelProperty("WithoutGuarantee", "免担保"));
        propertyData.add(new HotelProperty("AdvanceBooking", "早订优惠"));
        propertyData.add(new HotelProperty("LongStayBooking", "连住优惠"));
        propertyData.add(new HotelProperty("HourlyRoom", "钟点房"));
        // Same marking as for facilities, driven by productProperties.
        for (FilterItem item : propertyData) {
            if (TextUtils.isEmpty(productProperties)) break;
            String[] propertyArr = productProperties.split(",");
            for (String property : propertyArr) {
                if (item.getId().equals(property)) {
                    item.setChoose(true);
                }
            }
        }
        propertyAdapter.setData(propertyData);
    }

    private void showTheme(boolean isMore) {
        LinkedList<FilterItem> themeData = new LinkedList<>();
        themeData.add(new HotelTheme("97", "客栈"));
        themeData.add(new HotelTheme("98", "家庭旅馆"));
        themeData.add(new HotelTheme("99", "青年旅舍"));
        themeData.add(new HotelTheme("100", "精品酒店（设计师酒店）"));
        themeData.add(new HotelTheme("101", "情侣酒店"));
        themeData.add(new HotelTheme("102", "温泉酒店"));
        themeData.add(new HotelTheme("103", "海景"));
        themeData.add(new HotelTheme("104", "高尔夫酒店"));
        if (isMore) {
            themeData.add(new HotelTheme("105", "园林庭院"));
            themeData.add(new HotelTheme("106", "农家乐"));
            themeData.add(new HotelTheme("107", "四合院"));
            themeData.add(new HotelTheme("259", "别墅"));
            themeData.add(new HotelTheme("260", "聚会做饭"));
            themeData.add(new HotelTheme("261", "商旅之家"));
            themeData.add(new HotelTheme("262", "休闲情调"));
            themeData.add(new HotelTheme("264", "度假休闲"));
            themeData.add(new HotelTheme("265", "看病就医"));
            themeData.add(new HotelTheme("266", "培训学习"));
            themeData.add(new HotelTheme("267", "聚会"));
            themeData.add(new HotelTheme("268", "蜜月出行"));
        }
        // Same marking as for facilities, driven by themeIds.
        for (FilterItem item : themeData) {
            if (TextUtils.isEmpty(themeIds)) break;
            String[] themeIdArr = themeIds.split(",");
            for (String themeId : themeIdArr) {
                if (item.getId().equals(themeId)) {
                    item.setChoose(true);
                }
            }
        }
        themeAdapter.setData(themeData);
    }

    @Override
    public void onClick(View v) {
        // For each expandable group, a null tag or the collapsed tag expands it, shows the up
        // arrow and rebuilds the list with the extra items; any other tag collapses it with the
        // down arrow. Rebuilding creates new items, so the selection carries over only through the
        // strings.
        switch (v.getId()) {
            case R.id.hotel_filter_brand_more_container:
                if (brandMoreView.getTag() == null || brandMoreView.getTag().toString().equals("折叠")) {
                    brandMoreView.setTag("展开");
                    brandMoreView.setImageResource(R.drawable.xb_arrow_up_gray);
                    showBrand(true);
                } else {
                    brandMoreView.setTag("折叠");
                    brandMoreView.setImageResource(R.drawable.xb_arrow_down_gray);
                    showBrand(false);
                }
                break;
            case R.id.hotel_filter_facility_more_container:
                if (facilityMoreView.getTag() == null || facilityMoreView.getTag().toString().equals("折叠")) {
                    facilityMoreView.setTag("展开");
                    facilityMoreView.setImageResource(R.drawable.xb_arrow_up_gray);
                    showFacility(true);
                } else {
                    facilityMoreView.setTag("折叠");
                    facilityMoreView.setImageResource(R.drawable.xb_arrow_down_gray);
                    showFacility(false);
                }
                break;
            case R.id.hotel_filter_theme_more_container:
                if (themeMoreView.getTag() == null || themeMoreView.getTag().toString().equals("折叠")) {
                    themeMoreView.setTag("展开");
                    themeMoreView.setImageResource(R.drawable.xb_arrow_up_gray);
                    showTheme(true);
                } else {
                    themeMoreView.setTag("折叠");
                    themeMoreView.setImageResource(R.drawable.xb_arrow_down_gray);
                    showTheme(false);
                }
                break;
        }
    }

    /**
     * Receives the selection when OK is pressed: brandId is one id or "", and the other three are
     * comma-joined ids or "".
     */
    public interface Callback {
        void onItemClick(String brandId, String facilities, String productProperties, String themeIds);
    }
}

/*
 * Popup with two lists for choosing a district, commercial area or landmark. The left list holds
 * the three fixed category labels, and clicking one fills the right list with a "不限" entry plus
 * that category's locations from the HotelGeo, highlighting the entry whose name equals
 * locationName. Clicking a right-list entry dismisses the popup and hands that Location to the
 * Callback. On show, showAfter searches the three categories in order to decide which one starts
 * selected and simulates a click on it. Both lists share this popup as their click listener and
 * are told apart by view id.
 */
package com.garbezo.xiaoba.life.module.hotel.geopicker;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BasePopup;
import com.garbezo.xiaoba.life.module.hotel.search.CategoryAdapter;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 地理位置(行政区、商圈、地标)选择器
 */

public class GeoPicker extends BasePopup implements AdapterView.OnItemClickListener {

    /**
     * onItemClick switches on these same strings, so the left list's item text must match them
     * exactly.
     */
    private static final String DISTRICT = "行政区";
    private static final String COMMERICAL = "商圈";
    private static final String LANDMARK = "地标设施";

    private HotelGeo hotelGeo;
    /**
     * Compared with equals against Location.getName() to preselect the matching row.
     */
    private String locationName;
    private Callback callback;

    private ListView listView1;
    private ListView listView2;

    /**
     * Looks up the mask view in the given activity's layout and hands it to BasePopup.
     */
    public GeoPicker(Activity context, String locationName, HotelGeo hotelGeo, Callback callback) {
        super(context, context.findViewById(R.id.hotel_search_content_mask));
        this.locationName = locationName;
        this.hotelGeo = hotelGeo;
        this.callback = callback;
    }

    @Override
    protected int getHeight() {
        // 300 dp converted to pixels.
        return UIUtils.dip2Px(300);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.popup_hotel_geo;
    }

    @Override
    protected void findViewAndSetListener(View contentView) {
        listView1 = (ListView) contentView.findViewById(R.id.hotel_geo_list1);
        listView1.setOnItemClickListener(this);
        // The label order here (0 district, 1 commercial, 2 landmark) is the order that
        // showAfter's chooseParentPosition relies on.
        listView1.setAdapter(new CategoryAdapter(context, true, new String[]{DISTRICT, COMMERICAL, LANDMARK}));

        listView2 = (ListView) contentView.findViewById(R.id.hotel_geo_list2);
        // The right list gets no adapter here; one is set each time a category is clicked.
        listView2.setOnItemClickListener(this);
    }

    @Override
    protected void showAfter() {
        // Checks districts, then commercial areas, then landmarks, and the first match wins; if
        // locationName is in none of them, position 0 (districts) is chosen. For example, a name
        // found only among commercial areas gives d = -1, c = its index, and chooseParentPosition
        // = 1.
        int d = -1;
        int c = -1;
        int l = -1;
        int chooseParentPosition = 0;

        d = findChoosePositionByLocations(hotelGeo.getDistrictses());
        if (d != -1) {
            chooseParentPosition = 0;
            LogUtils.d("find choose position from district: " + d);
        } else {
            c = findChoosePositionByLocations(hotelGeo.getCommericalLocationses());
            if (c != -1) {
                chooseParentPosition = 1;
                LogUtils.d("find choose position from commerical: " + c);
            } else {
                l = findChoosePositionByLocations(hotelGeo.getLandmarkLocationses());
                if (l != -1) {
                    chooseParentPosition = 2;
                    LogUtils.d("find choose position from landmark: " + l);
                }
            }
        }

        LogUtils.d("init choose position: " + chooseParentPosition);
        // Calls onItemClick for the left list as if the row had been tapped, which builds and
        // scrolls the right list.
        listView1.performItemClick(listView1.getChildAt(chooseParentPosition), chooseParentPosition, listView1.getItemIdAtPosition(chooseParentPosition));
    }

    /**
     * Returns the index of the first non-null entry whose name equals locationName, or -1 if none
     * does. The index is into the raw list without the "不限" row, so it only picks the category.
     */
    private int findChoosePositionByLocations(List<? extends Location> locations) {
        int chooseChadPosition = -1;
        for (int i = 0, size = locations.size(); i < size; i++) {
            Location location = locations.get(i);
            if (location != null && location.getName().equals(locationName)) {
                chooseChadPosition = i;
                break;
            }
        }
        return chooseChadPosition;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Right-list click: the popup is dismissed before the callback runs. Choosing the first
        // row delivers the placeholder with an empty id and the name "不限".
        if (parent.getId() == R.id.hotel_geo_list2) {
            dismiss();
            Location location = (Location) parent.getAdapter().getItem(position);
            callback.onItemClick(location);
            return;
        }

        CategoryAdapter categoryAdapter = (CategoryAdapter) parent.getAdapter();
        Object item = categoryAdapter.getItem(position);
        if (item == null) return;
        // Highlights the clicked category.
        categoryAdapter.setChoosePosition(position);


        // The list is rebuilt on every category click, with the placeholder at index 0, so each
        // real entry sits one position later than in HotelGeo.
        LinkedList<Location> locations = new LinkedList<>();
        switch (item.toString()) {
            case DISTRICT:
                locations.addFirst(new Districts("", "不限"));
                locations.addAll(hotelGeo.getDistrictses());
                break;
            case COMMERICAL:
                locations.addFirst(new CommericalLocations("", "不限"));
                locations.addAll(hotelGeo.getCommericalLocationses());
                break;
            case LANDMARK:
                locations.addFirst(new LandmarkLocations("", "不限"));
                locations.addAll(hotelGeo.getLandmarkLocationses());
                break;
        }
        CategoryAdapter adapter2 = new CategoryAdapter<Location>(parent.getContext(), false, locations);
        listView2.setAdapter(adapter2);

        // Defaults to 0 so the "不限" row is scrolled to when nothing matches; a highlight is set
        // only on a match. For example, if locationName equals the third district, the match is at
        // index 3 because of the placeholder.
        int chooseChadPosition = 0;
        for (int i = 0, size = adapter2.getCount(); i < size; i++) {
            Location location = (Location) adapter2.getItem(i);
            if (location != null && location.getName().equals(locationName)) {
                chooseChadPosition = i;
                adapter2.setChoosePosition(i);
                break;
            }
        }
        listView2.setSelection(chooseChadPosition);
    }

    /**
     * Receives the Location chosen in the right list.
     */
    public interface Callback {
        void onItemClick(Location location);
    }
}

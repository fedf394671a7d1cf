/*
 * Lets the user pick a hotel search keyword, either by typing or by tapping a suggestion, and
 * hands it back to the caller as the activity result. While the input is empty, the screen shows
 * search history and three grids of commercial areas, hotel brands and landmarks. Each grid has an
 * arrow view whose text tag records whether that grid is expanded, and onResume re-reads those
 * tags to refill the grids at the right size. Typing switches to a suggestion list built from the
 * default city's geo data and the brand list, with the typed text first. Every pick path ends in
 * keywordPicked, which saves the name to history, sets the result and finishes.
 */
package com.garbezo.xiaoba.life.module.hotel.keywordpicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.goods.HotKeywordsAdapter;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.db.SearchRecord;
import com.garbezo.xiaoba.life.db.SearchRecordUtils;
import com.garbezo.xiaoba.life.module.hotel.filterpicker.HotelBrand;
import com.garbezo.xiaoba.life.module.hotel.geopicker.CommericalLocations;
import com.garbezo.xiaoba.life.module.hotel.geopicker.Districts;
import com.garbezo.xiaoba.life.module.hotel.geopicker.GeoUtils;
import com.garbezo.xiaoba.life.module.hotel.geopicker.HotelGeo;
import com.garbezo.xiaoba.life.module.hotel.geopicker.LandmarkLocations;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.KeyboardUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class KeywordPickerActivity extends BaseActivity implements View.OnClickListener, TextWatcher,
        TextView.OnEditorActionListener {

    /**
     * Type labels stored in each HotelKeyword and shown beside suggestions by the list adapter. 空
     * marks text the user typed, as opposed to an entry from one of the categories.
     */
    public static final String 空 = "";
    public static final String 行政区 = "行政区";
    public static final String 热门商圈 = "热门商圈";
    public static final String 热门品牌 = "热门品牌";
    public static final String 更多区域 = "更多区域";

    /**
     * Grid sizes: a collapsed commercial or landmark grid shows up to 6 items, a collapsed brand
     * grid up to 10, and any expanded grid up to 50.
     */
    private static final int LOCATION_MIN_LIMIT = 6;
    private static final int LOCATION_MAX_LIMIT = 50;
    private static final int LOCATION_BRAND_MIN_LIMIT = 10;

    private EditText editText;
    private View keywordContainerView;
    private RecyclerView historyRecyclerView;
    private RecyclerView searchRecyclerView;
    private KeywordListAdapter searchKeywordAdapter;
    private KeywordGridAdapter commericalKeywordAdapter;
    private KeywordGridAdapter brandKeywordAdapter;
    private KeywordGridAdapter landmarkKeywordAdapter;

    /**
     * Each arrow's tag holds its grid's expand state. A null tag counts as collapsed.
     */
    private ImageView commericalMoreView;
    private ImageView brandMoreView;
    private ImageView landmarkMoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_keyword_picker);
        initViews();

    }

    private void initViews() {
        findViewById(R.id.hotel_keyword_picker_back).setOnClickListener(this);

        editText = (EditText) findViewById(R.id.hotel_keyword_picker_input);
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(this);

        findViewById(R.id.hotel_keyword_picker_history_clear).setOnClickListener(this);

        keywordContainerView = findViewById(R.id.hotel_keyword_picker_list);
        historyRecyclerView = (RecyclerView) findViewById(R.id.hotel_keyword_picker_history);
        searchRecyclerView = (RecyclerView) findViewById(R.id.hotel_keyword_picker_search);
        // Each listener reads the clicked item from the adapter field rather than a captured
        // local. The field is assigned as soon as the constructor returns, which is before any row
        // can be clicked.
        searchKeywordAdapter = new KeywordListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                keywordPicked(searchKeywordAdapter.getItem(position));
            }
        });
        searchRecyclerView.setAdapter(searchKeywordAdapter);


        commericalKeywordAdapter = new KeywordGridAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                keywordPicked(commericalKeywordAdapter.getItem(position));
            }
        });
        findViewById(R.id.hotel_keyword_picker_commerical_more_container).setOnClickListener(this);
        commericalMoreView = (ImageView) findViewById(R.id.hotel_keyword_picker_commerical_more);

        RecyclerView commericalRecyclerView = (RecyclerView) findViewById(R.id.hotel_keyword_picker_commerical_list);
        commericalRecyclerView.setNestedScrollingEnabled(false);
        commericalRecyclerView.setAdapter(commericalKeywordAdapter);

        brandKeywordAdapter = new KeywordGridAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                keywordPicked(brandKeywordAdapter.getItem(position));
            }
        }) {
            // Forces each brand cell's name view to 55dp wide before the shared binding sets its
            // text. Because this runs on every bind, recycled cells keep the same width.
            @Override
            protected void bindDataToView(MyViewHolder holder, HotelKeyword item) {
                holder.nameView.getLayoutParams().width = UIUtils.dip2Px(55);
                super.bindDataToView(holder, item);
            }
        };
        findViewById(R.id.hotel_keyword_picker_brand_more_container).setOnClickListener(this);
        brandMoreView = (ImageView) findViewById(R.id.hotel_keyword_picker_brand_more);

        RecyclerView brandRecyclerView = (RecyclerView) findViewById(R.id.hotel_keyword_picker_brand_list);
        brandRecyclerView.setNestedScrollingEnabled(false);
        brandRecyclerView.setAdapter(brandKeywordAdapter);

        landmarkKeywordAdapter = new KeywordGridAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                keywordPicked(landmarkKeywordAdapter.getItem(position));
            }
        });
        landmarkMoreView = (ImageView) findViewById(R.id.hotel_keyword_picker_landmark_more);
        findViewById(R.id.hotel_keyword_picker_landmark_more_container).setOnClickListener(this);
        RecyclerView landmarkRecyclerView = (RecyclerView) findViewById(R.id.hotel_keyword_picker_landmark_list);
        landmarkRecyclerView.setNestedScrollingEnabled(false);
        landmarkRecyclerView.setAdapter(landmarkKeywordAdapter);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts both the keyboard's search action and a raw Enter key. The null check is there
        // because event is null when an IME action triggers the callback. Empty input falls
        // through to false, so the editor's default handling runs and nothing is picked.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            String keyword = editText.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                keywordPicked(keyword);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history and refills the three grids at the sizes their arrows show each time the
        // screen resumes.
        queryAndShowSearchRecord();
        // A null tag fails the equals check, so on the first resume every grid starts at its
        // collapsed size.
        queryAndShowCommerical("展开".equals(commericalMoreView.getTag()) ? LOCATION_MAX_LIMIT : LOCATION_MIN_LIMIT);
        queryAndShowBrand("展开".equals(brandMoreView.getTag()) ? LOCATION_MAX_LIMIT : LOCATION_BRAND_MIN_LIMIT);
        queryAndShowLandmark("展开".equals(landmarkMoreView.getTag()) ? LOCATION_MAX_LIMIT : LOCATION_MIN_LIMIT);
    }

    /**
     * Rebuilds the history names from records loaded with the argument 1, the same value
     * keywordPicked saves with and the clear action deletes. A null or empty result gives an empty
     * list. A fresh HotKeywordsAdapter is installed on each call.
     */
    private void queryAndShowSearchRecord() {
        List<String> data = new ArrayList<>();

        List<SearchRecord> records = SearchRecordUtils.loadAll(1);
        if (records != null && records.size() > 0) {
            for (SearchRecord record : records) {
                data.add(record.getName());
            }
        }

        historyRecyclerView.setAdapter(new HotKeywordsAdapter(this, data));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        editText.removeTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hotel_keyword_picker_back:
                onBackPressed();
                break;
            case R.id.hotel_keyword_picker_history_clear:
                // The confirm dialog appears only when the history adapter has rows. After a yes,
                // the records are deleted and the history list is rebuilt from storage.
                if (historyRecyclerView.getAdapter().getItemCount() != 0) {
                    DialogUtils.showAlert(activity, "亲，您确定要清空搜索历史记录吗？", new DialogUtils.AlertCallback() {
                        @Override
                        public void onYes() {
                            SearchRecordUtils.delete(1);
                            queryAndShowSearchRecord();
                        }
                    });
                }
                break;
            case R.id.hotel_keyword_picker_commerical_more_container:
                // A null or 折叠 tag means collapsed, so the click expands: the tag becomes 展开, the
                // arrow points up and up to 50 items load. Otherwise the grid collapses back to
                // its minimum. The brand and landmark cases repeat this pattern, and onResume
                // depends on these exact tag strings.
                if (commericalMoreView.getTag() == null || commericalMoreView.getTag().toString().equals("折叠")) {
                    commericalMoreView.setTag("展开");
                    commericalMoreView.setImageResource(R.drawable.xb_arrow_up_gray);
                    queryAndShowCommerical(LOCATION_MAX_LIMIT);
                } else {
                    commericalMoreView.setTag("折叠");
                    commericalMoreView.setImageResource(R.drawable.xb_arrow_down_gray);
                    queryAndShowCommerical(LOCATION_MIN_LIMIT);
                }
                break;
            case R.id.hotel_keyword_picker_brand_more_container:
                if (brandMoreView.getTag() == null || brandMoreView.getTag().toString().equals("折叠")) {
                    brandMoreView.setTag("展开");
                    brandMoreView.setImageResource(R.drawable.xb_arrow_up_gray);
                    queryAndShowBrand(LOCATION_MAX_LIMIT);
                } else {
                    brandMoreView.setTag("折叠");
                    brandMoreView.setImageResource(R.drawable.xb_arrow_down_gray);
                    queryAndShowBrand(LOCATION_BRAND_MIN_LIMIT);
                }
                break;
            case R.id.hotel_keyword_picker_landmark_more_container:
                if (landmarkMoreView.getTag() == null || landmarkMoreView.getTag().toString().equals("折叠")) {
                    landmarkMoreView.setTag("展开");
                    landmarkMoreView.setImageResource(R.drawable.xb_arrow_up_gray);
                    queryAndShowLandmark(LOCATION_MAX_LIMIT);
                } else {
                    landmarkMoreView.setTag("折叠");
                    landmarkMoreView.setImageResource(R.drawable.xb_arrow_down_gray);
                    queryAndShowLandmark(LOCATION_MIN_LIMIT);
                }
                break;
        }
    }

    /**
     * Fills the commercial grid from the default city's geo data. When that data is null, it uses
     * a fixed five-item list that ignores limit. It also hides the soft keyboard, which therefore
     * happens on every resume and every toggle of this grid.
     */
    private void queryAndShowCommerical(int limit) {
        KeyboardUtils.hideSoftInput(editText);
        HotelGeo hotelGeo = GeoUtils.getHotelGeoByDefaultCity();
        List<HotelKeyword> data = new ArrayList<>();
        if (hotelGeo != null) {
            List<CommericalLocations> cls = hotelGeo.getCommericalLocationses();
            int i = 0;
            // The item is added before the test, so at most limit items are kept. With limit 6,
            // items at i = 0 to 5 are added and the loop breaks after the sixth. A limit of 0 or
            // less still adds the first item, since i >= limit - 1 is then true at once.
            for (CommericalLocations cl : cls) {
                data.add(new HotelKeyword(cl.getName(), 热门商圈));
                if (i >= limit - 1) {
                    break;
                }
                i++;
            }
        } else {
            data.add(new HotelKeyword("CBD商圈", 热门商圈));
            data.add(new HotelKeyword("金融街商圈", 热门商圈));
            data.add(new HotelKeyword("中关村商圈", 热门商圈));
            data.add(new HotelKeyword("亚奥商圈", 热门商圈));
            data.add(new HotelKeyword("西湖湖滨商圈", 热门商圈));
        }
        commericalKeywordAdapter.setData(data);
    }

    /**
     * Brands come from a fixed list of 14 names, not from the geo data. With the collapsed limit
     * of 10 the first 10 show; with 50 all 14 show, because the loop runs out first.
     */
    private void queryAndShowBrand(int limit) {
        List<HotelKeyword> data = new ArrayList<>();
        String[] hotHotels = {"如家", "汉庭", "布丁", "全季", "7天", "速8", "莫泰", "锦江之星", "格林豪泰", "维也纳",
                "假日之星", "喜来登", "洲际", "香格里拉"};
        int i = 0;
        for (String hotHotel : hotHotels) {
            data.add(new HotelKeyword(hotHotel, 热门品牌));
            if (i >= limit - 1) {
                break;
            }
            i++;
        }
        brandKeywordAdapter.setData(data);
    }

    /**
     * Uses the same cut-off as the commercial grid, with entries labelled 更多区域. A null geo gives a
     * fixed four-item list regardless of limit. Unlike the commercial grid, this does not hide the
     * keyboard.
     */
    private void queryAndShowLandmark(int limit) {
        HotelGeo hotelGeo = GeoUtils.getHotelGeoByDefaultCity();
        List<HotelKeyword> data = new ArrayList<>();
        if (hotelGeo != null) {
            List<LandmarkLocations> lls = hotelGeo.getLandmarkLocationses();
            int i = 0;
            for (LandmarkLocations ll : lls) {
                data.add(new HotelKeyword(ll.getName(), 更多区域));
                if (i >= limit - 1) {
                    break;
                }
                i++;
            }
        } else {
            data.add(new HotelKeyword("萧山国际机场", 更多区域));
            data.add(new HotelKeyword("火车东站", 更多区域));
            data.add(new HotelKeyword("汽车南站", 更多区域));
            data.add(new HotelKeyword("武林广场", 更多区域));
        }
        landmarkKeywordAdapter.setData(data);
    }

    /************* EditText 事件 ************/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text brings back the history and grid container. Any other text hides that
        // container and rebuilds the suggestion list from scratch on every change.
        if (s.length() == 0) {
            searchRecyclerView.setVisibility(View.GONE);
            keywordContainerView.setVisibility(View.VISIBLE);
        } else {
            searchRecyclerView.setVisibility(View.VISIBLE);
            keywordContainerView.setVisibility(View.GONE);

            // Matching is a case-sensitive substring test via String.contains. Districts,
            // commercial areas, landmarks and brands are checked in that order, so results come
            // grouped by category, and a name found in two sources appears twice.
            HotelGeo hotelGeo = GeoUtils.getHotelGeoByDefaultCity();
            ArrayList<HotelBrand> hotelBrands = GeoUtils.getHotelBrands();
            String keyword = s.toString();
            LinkedList<HotelKeyword> data = new LinkedList<>();
            // Without geo data, only brand names can match.
            if (hotelGeo != null) {
                List<Districts> ds = hotelGeo.getDistrictses();
                for (Districts d : ds) {
                    if (d.getName().contains(keyword)) {
                        data.add(new HotelKeyword(d.getName(), 行政区));
                    }
                }

                List<CommericalLocations> cls = hotelGeo.getCommericalLocationses();
                for (CommericalLocations cl : cls) {
                    if (cl.getName().contains(keyword)) {
                        data.add(new HotelKeyword(cl.getName(), 热门商圈));
                    }
                }

                List<LandmarkLocations> lls = hotelGeo.getLandmarkLocationses();
                for (LandmarkLocations ll : lls) {
                    if (ll.getName().contains(keyword)) {
                        data.add(new HotelKeyword(ll.getName(), 更多区域));
                    }
                }
            }

            // A null or empty brand list adds no brand suggestions.
            if (hotelBrands != null && hotelBrands.size() > 0) {
                for (HotelBrand hb : hotelBrands) {
                    if (hb.getName().contains(keyword)) {
                        data.add(new HotelKeyword(hb.getName(), 热门品牌));
                    }
                }
            }
            // The typed text always goes first with the 空 type, so the list has at least one row
            // even with no matches, and tapping that row picks the raw text. Passing true turns on
            // type labels for every row.
            data.addFirst(new HotelKeyword(keyword, 空));
            searchKeywordAdapter.setData(data, true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Wraps free text as a keyword with the 空 type, the same way the editor action does.
     */
    public void keywordPicked(String keyword) {
        keywordPicked(new HotelKeyword(keyword, 空));
    }

    /**
     * Saves the name to history under 1, puts the whole HotelKeyword into the result under the
     * extra key keyword with RESULT_OK, and closes the screen. Passing it through putExtra
     * requires HotelKeyword to be Serializable or Parcelable.
     */
    private void keywordPicked(HotelKeyword keyword) {
        SearchRecordUtils.save(1, keyword.getName());
        Intent intent = new Intent();
        intent.putExtra("keyword", keyword);
        setResult(RESULT_OK, intent);
        finish();
    }

}

/*
 * Runs the car brand and series search screen. On create it binds the views, focuses the input and
 * loads the hot keywords into a tag group. Each resume reloads up to five saved history records
 * into the history list. Every edit of the input sends a keyword request, and its response either
 * fills mListView with matching names or brings the default content back. Picking a hot tag or a
 * result row goes through goToSearch, which saves the keyword and opens the result screen.
 * searchData is shared between the response callback and the row click listener.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter.CarSearchAdapter;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter.SearchPopuDataAdapter;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.KeySearchDataBean;
import com.garbezo.xiaoba.life.db.SearchRecord;
import com.garbezo.xiaoba.life.db.SearchRecordUtils;
import com.garbezo.xiaoba.life.utils.KeyboardUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.CleanEditText;
import com.garbezo.xiaoba.life.widget.NoScrollListView;
import com.garbezo.xiaoba.life.widget.TagViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OnKeyListener handles Enter on the input. ICheckSearchRecordSize lets the history adapter ask
 * this screen to reload the history list.
 */
public class CarSearchActivity extends BaseActivity implements View.OnKeyListener, CarSearchAdapter.ICheckSearchRecordSize {

    @Bind(R.id.flow_layout_car)
    TagViewGroup flowLayoutCar;
    @Bind(R.id.search_et_input)
    CleanEditText searchEtInput;
    @Bind(R.id.tv_subtitle)
    TextView tvSubtitle;
    @Bind(R.id.fl_input)
    LinearLayout flInput;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.rl_car_title)
    RelativeLayout rlCarTitle;
    @Bind(R.id.ll_search_content)
    LinearLayout llSearchContent;
    @Bind(R.id.mListView)
    ListView mListView;
    @Bind(R.id.rl_hot_search_title)
    RelativeLayout rlHotSearchTitle;
    @Bind(R.id.rl_history_search)
    RelativeLayout rlHistorySearch;
    @Bind(R.id.mNoScrollListView)
    NoScrollListView mNoScrollListView;
    /**
     * A new adapter is created each time the history loads. It is built over recordList.
     */
    private CarSearchAdapter searchAdapter;
    /**
     * Holds the history names in the order SearchRecordUtils.loadAll returns them. The same list
     * object is handed to CarSearchAdapter.
     */
    private LinkedList<String> recordList = new LinkedList<>();
    /**
     * Replaced by each keyword response. Row positions in mListView index into this list.
     */
    private List<KeySearchDataBean.DataBean> searchData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_search);
        // Binding must follow setContentView, since every bound view is looked up in the layout
        // just set.
        ButterKnife.bind(this);
        initView();
        registerListener();
    }

    private void registerListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int posistion, long l) {
                // The position matches searchData because the result adapter is built from that
                // same list whenever the list is non-empty.
                String resultName = searchData.get(posistion).getName();
                goToSearch(resultName);
            }
        });
    }

    private void initView() {
        flInput.setVisibility(View.VISIBLE);
        tvSubtitle.setVisibility(View.VISIBLE);
        // The subtitle serves as a cancel control: onClick finishes the activity for tv_subtitle.
        tvSubtitle.setText("取消");

        searchEtInput.addTextChangedListener(textWatcher);
        searchEtInput.setOnKeyListener(this);

        searchEtInput.setFocusable(true);
        searchEtInput.setFocusableInTouchMode(true);
        // Requesting focus here sends typing to the search input as soon as the screen opens.
        searchEtInput.requestFocus();

        // Hot keywords are fetched once per creation, not on each resume.
        getCarHotKeywords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 设置历史搜索数据
         */
        recordList.clear();
        // setHistorySerach appends to recordList, so it is cleared first to avoid showing the same
        // history twice.
        setHistorySerach();

        if (searchEtInput != null) {
            // Puts the cursor at the length of the trimmed text. For the text "abc ", the trimmed
            // length is 3, so the cursor sits at index 3, before the trailing space.
            searchEtInput.setSelection(getSearchKey().length());
        }
    }

    private void setHistorySerach() {
        // This uses the same first argument, 5, as SearchRecordUtils.save in goToSearch, so it
        // reads the history that goToSearch writes.
        List<SearchRecord> records = SearchRecordUtils.loadAll(5);
        if (records != null && records.size() > 0) {
            mNoScrollListView.setVisibility(View.VISIBLE);
            rlHistorySearch.setVisibility(View.VISIBLE);
            for (SearchRecord record : records) {
                recordList.add(record.getName());
            }
            searchAdapter = new CarSearchAdapter(CarSearchActivity.this, recordList);
            // Registers this activity so the adapter can call checkSearchRecordSize, which
            // rebuilds this list.
            searchAdapter.setOnCheckSearchRecordSize(this);
            mNoScrollListView.setAdapter(searchAdapter);
        } else {
            // A null or empty result hides both the history list and its header.
            mNoScrollListView.setVisibility(View.GONE);
            rlHistorySearch.setVisibility(View.GONE);
        }
    }


    /**
     * 根据关键字获取商品的品牌或者车系
     */
    private void getCarTypeData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", getSearchKey());
        VolleyUtils.post("car/car/search-by-keyword", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // The response can arrive after onDestroy has unbound the views, which sets these
                // fields to null. Returning early avoids touching them.
                if (llSearchContent == null || mListView == null) {
                    return;
                }
                String carKeyData = jsonObject.toString();
                Gson gson = new Gson();
                // Gson maps the whole response object, and the matches are read from getData().
                KeySearchDataBean keySearchDataBean = gson.fromJson(carKeyData, KeySearchDataBean.class);
                if (searchData == null) {
                    searchData = new ArrayList<>();
                }
                searchData.clear();
                searchData = keySearchDataBean.getData();
                // With matches, the default content is hidden and the result list is shown. With
                // none, the default content comes back and a toast is shown.
                if (searchData != null && searchData.size() > 0) {
                    llSearchContent.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    SearchPopuDataAdapter searchPopuDataAdapter = new SearchPopuDataAdapter(CarSearchActivity.this, searchData);
                    mListView.setAdapter(searchPopuDataAdapter);
                } else {
                    llSearchContent.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    ToastUtils.showToast("暂无此类品牌或车系");
                }

            }
        });
    }


    /**
     * 获取热门搜索数据
     */
    private void getCarHotKeywords() {
        VolleyUtils.post("car/car/hot-search", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // optJSONArray returns null when "data" is missing or is not an array, and in that
                // case nothing is shown.
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                // These view checks cover a response that arrives after the views were unbound.
                if (jsonArray != null && flowLayoutCar != null && rlHotSearchTitle != null) {
                    handleJson(jsonArray);
                }
            }
        });
    }


    private void handleJson(JSONArray jsonArray) {
        ArrayList<String> keyWord = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            keyWord.add(jsonArray.optString(i));
        }

        // An empty keyword array hides the header and the tag group. setData is still called
        // below, with an empty array.
        if (keyWord.size() == 0) {
            rlHotSearchTitle.setVisibility(View.GONE);
            flowLayoutCar.setVisibility(View.GONE);
        } else {
            rlHotSearchTitle.setVisibility(View.VISIBLE);
            flowLayoutCar.setVisibility(View.VISIBLE);
        }

        TagViewGroup.UiConfig config = new TagViewGroup.UiConfig();
        config.setContainerPadding(0);
        int bgColor = getResources().getColor(R.color.text_141414);
        // The same colour is passed for both text states, so a selected tag looks the same as an
        // unselected one.
        config.setButtonTextColor(bgColor, bgColor);
        config.setButtonBackgroundResource(R.drawable.hot_search_bg);
        flowLayoutCar.setData(config, keyWord.toArray(new String[keyWord.size()]), new TagViewGroup.OnSelectedListener() {
            @Override
            public void onSelected(TagViewGroup.TagValue value) {
                String keyword = value.getName();
                // Setting the text fires textWatcher, which sends a keyword request before
                // goToSearch opens the result screen.
                searchEtInput.setText(keyword);
                goToSearch(keyword);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and the network callbacks check those fields before
        // they use them.
        ButterKnife.unbind(this);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence temp_phone;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the latest text so that afterTextChanged can read its length.
            temp_phone = s;
            if (temp_phone != null && temp_phone.length() > 0) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text sends a request on every edit, with no delay between requests.
            // Empty text brings back the default content and hides the results.
            if (temp_phone.length() > 0) {
                getCarTypeData();
            } else {
                llSearchContent.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down of Enter is consumed: it hides the keyboard and starts no search.
        // Returning true keeps the Enter from reaching the input, while the key-up and other keys
        // pass through with false.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(view);
            return true;
        }

        return false;
    }

    @Override
    @OnClick({R.id.rl_back, R.id.tv_subtitle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_subtitle:
                finish();
                break;
        }

    }

    @SuppressLint("WrongConstant")
    public void goToSearch(String keyword) {
        // The keyword is saved before the result screen opens, so onResume shows it in the history
        // when the user comes back.
        SearchRecordUtils.save(5, keyword);
        Intent intent = new Intent(CarSearchActivity.this, CarSearchResultActivity.class);
        // The result screen receives the keyword under the extra key "searchCarKey".
        intent.putExtra("searchCarKey", keyword);
        startActivity(intent);
    }

    private Boolean checkSearchKey() {
        // Checks the trimmed text, so input made only of spaces counts as empty: it shows a toast
        // and returns false.
        if (TextUtils.isEmpty(getSearchKey())) {
            ToastUtils.showToast(activity, "请输入搜索关键字");
            return false;
        }

        return true;
    }

    private String getSearchKey() {
        // Trimming means "  " yields "" and " bmw " yields "bmw". Both the request keyword and the
        // cursor position in onResume use this value.
        return searchEtInput.getText().toString().trim();
    }

    @Override
    public void checkSearchRecordSize() {
        // Called by the history adapter. It appends to recordList without clearing it first,
        // unlike onResume.
        setHistorySerach();
    }
}

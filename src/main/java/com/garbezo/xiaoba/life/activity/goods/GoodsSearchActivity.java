/*
 * A search screen where the user types a keyword and searches either goods or stores, with hot
 * keywords and saved search history shown below. The launch extras decide the mode. When fromStr
 * is "superMarket", the tabs and hot keywords are hidden and history category 7 is used. Otherwise
 * two tabs switch between goods search with category 0 and store search with category 6.
 * selectedTabPosition is written by onTabSelected and read by history loading, by searching and by
 * history clearing. Each search saves its keyword before the result screen opens, and history is
 * reloaded on resume, so the new keyword appears when the user comes back.
 */
package com.garbezo.xiaoba.life.activity.goods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.store.OnlineStoreSearchActivity;
import com.garbezo.xiaoba.life.adapter.goods.GoodsSearchAdapter;
import com.garbezo.xiaoba.life.adapter.goods.HotKeywordsAdapter;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.db.SearchRecord;
import com.garbezo.xiaoba.life.db.SearchRecordUtils;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.KeyboardUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品搜索
 */

public class GoodsSearchActivity extends BaseActivity implements View.OnKeyListener, TabLayout.OnTabSelectedListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate.
     */
    @Bind(R.id.goods_search_input)
    EditText mSearchEtInput;
    @Bind(R.id.goods_search_submit)
    TextView mTvSearch;
    @Bind(R.id.search_keywords_hot_container)
    View hotKeywordsContainerView;
    @Bind(R.id.search_keywords_hot)
    RecyclerView hotKeywordsView;
    @Bind(R.id.search_keywords_history)
    RecyclerView historyView;
    @Bind(R.id.top_tab_content)
    TabLayout tabLayout;
    @Bind(R.id.ll_tab)
    LinearLayout llTab;

    /**
     * Created on the first history load and reused after that.
     */
    private GoodsSearchAdapter searchAdapter;

    /**
     * Holds the names shown for the current history category. It is cleared and refilled on every
     * load.
     */
    private LinkedList<String> recordList = new LinkedList<>();// 记录搜索历史
    /**
     * True only when the "from" extra equals "jifen". The flag is passed on to GoodsListActivity.
     */
    private boolean isJiFen = false;

    /**
     * 0 means the goods tab and any other value means the store tab. In superMarket mode no tabs
     * are added, so the value stays 0.
     */
    private int selectedTabPosition = 0;
    private String fromStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_goods_search);
        ButterKnife.bind(this);

        isJiFen = "jifen".equals(getIntent().getStringExtra("from"));
        fromStr = getIntent().getStringExtra("fromStr");
        if ("superMarket".equals(fromStr)) {
            llTab.setVisibility(View.GONE);
        } else {
            llTab.setVisibility(View.VISIBLE);
        }
        // Must run after bind, because initView works on the bound views.
        initView();
    }

    public int getSelectedTabPosition() {
        return selectedTabPosition;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here shows keywords saved by goToSearchGoods or goToSearchStore once the
        // result screen is closed.
        loadAndShowHistory();
    }

    /**
     * 已经绑定view
     */
    private void loadAndShowHistory() {
        // 显示搜索历史记录
        recordList.clear();
        List<SearchRecord> records;
        // The history category is 7 for supermarket, 0 for the goods tab and 6 for the store tab.
        if ("superMarket".equals(fromStr)) {
            records = SearchRecordUtils.loadAll(7);
        } else {
            if (selectedTabPosition == 0) {
                records = SearchRecordUtils.loadAll(0);
            } else {
                records = SearchRecordUtils.loadAll(6);
            }
        }
        // A null or empty result shows an empty list instead.
        if (records != null && records.size() > 0) {
            for (SearchRecord record : records) {
                recordList.add(record.getName());
            }
            // The first call creates the adapter and attaches it. Later calls only pass the new
            // data.
            if (searchAdapter == null) {
                searchAdapter = new GoodsSearchAdapter(this, recordList);
                historyView.setAdapter(searchAdapter);
            } else {
                searchAdapter.setData(recordList);
            }

        } else {
            if (searchAdapter == null) {
                searchAdapter = new GoodsSearchAdapter(this, new ArrayList<String>());
                historyView.setAdapter(searchAdapter);
            } else {
                searchAdapter.setData(new ArrayList<String>());
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key-down is handled. Key-up and other keys return false so the EditText
        // processes them normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {       //修改回车键功能
            String keyword = mSearchEtInput.getText().toString();
            // An empty keyword shows a toast and returns false, so the event is not consumed.
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.showToast(activity, "请输入要搜索的商品");
                return false;
            }
            // 先隐藏键盘
            KeyboardUtils.hideSoftInput(v);
            // In superMarket mode selectedTabPosition is still 0, so Enter searches goods.
            if (selectedTabPosition == 0) {
                goToSearchGoods(keyword);
            } else {
                goToSearchStore(keyword);
            }

            // Returning true consumes Enter, so no newline reaches the field.
            return true;

        }
        return false;
    }

    private void initView() {
        mTvSearch.setVisibility(View.INVISIBLE);
        historyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSearchEtInput.setOnKeyListener(this);

        // A "keyword" extra prefills the input.
        String mKeyWord = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(mKeyWord)) {
            mSearchEtInput.setText(mKeyWord);
        }

        if ("superMarket".equals(fromStr)) {
            hotKeywordsContainerView.setVisibility(View.GONE);
        } else {
            hotKeywordsContainerView.setVisibility(View.VISIBLE);
            getHotKeywords();

            // item title
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.addTab(tabLayout.newTab().setText("商品"), true);
            tabLayout.addTab(tabLayout.newTab().setText("店铺"));
            // A transparent indicator with zero height hides the selection line.
            tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
            tabLayout.setSelectedTabIndicatorHeight(0);
            tabLayout.addOnTabSelectedListener(this);

            UIUtils.setTabLayoutDivider(tabLayout);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The position is read from tabLayout rather than from the tab argument.
        selectedTabPosition = tabLayout.getSelectedTabPosition();
        if (selectedTabPosition == 0) {
            mSearchEtInput.setHint("请输入商品名称");
            hotKeywordsContainerView.setVisibility(View.VISIBLE);
            // Hot keywords are fetched again whenever the goods tab is reselected after the store
            // tab.
            getHotKeywords();
        } else {
            // 店铺搜索不显示关键字
            mSearchEtInput.setHint("请输入店铺名称");
            hotKeywordsContainerView.setVisibility(View.GONE);

        }
        // 显示搜索历史记录
        loadAndShowHistory();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void getHotKeywords() {
        // The cache is tried first. Valid cached JSON is displayed and the method returns early.
        // Malformed JSON is logged and the method falls through to the network request.
        String cache = CacheUtils.getCache(activity, CacheKey.GOODS_KEYWORDS);
        if (!TextUtils.isEmpty(cache)) {
            try {
                handleJson(new JSONArray(cache));
                LogUtils.d("商品关键词数据缓存未过期，不从网络获取");
                return;
            } catch (JSONException e) {
                LogUtils.w(e);
            }
        }
        // Only the success callback is handled. If "data" is absent, nothing is cached or shown.
        VolleyUtils.post("shop/goods/keyword", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                JSONArray data = json.optJSONArray("data");
                if (data != null) {
                    // The raw array text is cached before it is displayed, so later calls can be
                    // served from the cache.
                    CacheUtils.setCache(activity, CacheKey.GOODS_KEYWORDS, data.toString());
                    handleJson(data);
                }
            }
        });
    }

    private void handleJson(JSONArray data) {
        ArrayList<String> keywords = new ArrayList<>();
        // Each element is turned into text with optString, so non-string entries still give a
        // keyword.
        for (int i = 0; i < data.length(); ++i) {
            keywords.add(data.optString(i));
        }
        // A horizontal layout manager and a new adapter are set on every call, replacing any
        // earlier list.
        hotKeywordsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        hotKeywordsView.setAdapter(new HotKeywordsAdapter(this, keywords));
    }

    @OnClick({R.id.goods_search_back_container, R.id.goods_search_submit, R.id.search_keywords_clear})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_search_back_container:
                // onBack is inherited from BaseActivity.
                onBack(v);
                break;
            case R.id.goods_search_submit:
                String keyword = mSearchEtInput.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showToast(this, "请输入要搜索的商品");
                    return;
                }

                // The supermarket mode always searches goods, whatever the tab state.
                if ("superMarket".equals(fromStr)) {
                    goToSearchGoods(keyword);
                } else {
                    if (selectedTabPosition == 0) {
                        goToSearchGoods(keyword);
                    } else {
                        goToSearchStore(keyword);
                    }
                }
                break;
            case R.id.search_keywords_clear: // 清空历史记录
                // With no history loaded, the confirmation dialog is not shown.
                if (recordList.size() == 0) {
                    return;
                }
                // Records are deleted only after the user confirms.
                DialogUtils.showAlert(activity, "确定清空历史搜索吗？", new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        // 清空数据库
                        if ("superMarket".equals(fromStr)) {
                            SearchRecordUtils.delete(7);
                        } else {
                            if (selectedTabPosition == 0) {
                                SearchRecordUtils.delete(0);
                            } else {
                                SearchRecordUtils.delete(6);
                            }
                        }
                        // 清空recylerView
                        recordList.clear();
                        searchAdapter.setData(recordList);
                    }
                });
                break;
        }
    }

    /**
     * The keyword is saved under category 7 or 0 before the result screen opens.
     */
    public void goToSearchGoods(String keyword) {
        if ("superMarket".equals(fromStr)) {
            SearchRecordUtils.save(7, keyword);
        } else {
            SearchRecordUtils.save(0, keyword);
        }

        Intent intent = new Intent(this, GoodsListActivity.class);
        intent.putExtra("keyword", keyword);
        // The "from"="jifen" and "origin"="supermarket" extras are passed on only when their modes
        // apply.
        if (isJiFen) {
            intent.putExtra("from", "jifen");
        }
        if ("superMarket".equals(fromStr)) {
            // 标记搜索来源为超市
            intent.putExtra("origin", "supermarket");
        }
        startActivity(intent);
    }

    public void goToSearchStore(String keyword) {
        // Category 6 matches the history shown under the store tab.
        SearchRecordUtils.save(6, keyword);
        Intent intent = new Intent(this, OnlineStoreSearchActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

}

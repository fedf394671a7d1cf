/*
 * Drives a search screen: intent extras are injected first, then hot keywords, stored history and
 * a horizontal list of hot entries are loaded, while typing fetches suggestion words into a
 * vertical list. Every way of committing a query goes through goToSearch: the enter key, the
 * tv_cancel button, a hot or history chip, a suggestion, a type-1 hot-list entry, or a keyword
 * passed in at launch. goToSearch saves the keyword to the history store under userMobile and
 * opens a result route chosen by searchType. When that result screen returns with result code 20,
 * dataType and the history are refreshed. The activity subscribes to CommonEvent on creation,
 * unsubscribes on destroy, and finishes itself on SEARCH_BACK_HOME.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.HotSearchListsApi;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.greendao.bean.SearchHistoryBean;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.HomeSearchListAdapter;
import com.garbezo.xiaoba.life.home.adapter.HotSearchHomeListsAdapter;
import com.garbezo.xiaoba.life.home.adapter.HotSearchHomeListsInnerAdapter;
import com.garbezo.xiaoba.life.home.api.HotGoodsSearchKeyApi;
import com.garbezo.xiaoba.life.home.api.HotIntegralGoodsSearchKeyApi;
import com.garbezo.xiaoba.life.home.api.ReportChooseApi;
import com.garbezo.xiaoba.life.home.api.SearchSuggestApi;
import com.garbezo.xiaoba.life.home.bean.HotSearchHomeListsBean;
import com.garbezo.xiaoba.life.home.bean.HotSearchWordsBean;
import com.garbezo.xiaoba.life.home.bean.SearchSuggestWordsBean;
import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SearchRecordDbUtil;
import com.garbezo.xiaoba.life.widget.CommonFlowLayout;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class CommonSearchActivity extends BaseActivity implements EventListener<CommonEvent> {

    /**
     * "goods" selects the goods hot-word API and the home result route. Any other searchType,
     * including null or empty, takes the integral API and route.
     */
    public static final String SEARCH_TYPE_GOODS = "goods";
    public static final String SEARCH_TYPE_INTEGRAL = "integral";

    private IconEditText et_search;
    private CommonFlowLayout fl_hot_record;

    private CommonFlowLayout fl_history_record;
    /**
     * These four fields are package-private so the generated injector in the same package can
     * assign them from the intent extras.
     */
    String searchType;
    String mSecondCategoryId;
    String keywordStr;
    /**
     * Any non-zero value makes goToSearch forward back_home=1 to the result screen.
     */
    int backHome;

    private RecyclerView search_recyclerview;
    private RelativeLayout rl_history;
    private ImageView logo_with_list;
    private RecyclerView recyclerview_hotsearch_list;//（热门）包含待定活/导购网址

    /**
     * Set to the logged-in username or "xb_visitor". It is the key for querying, saving and
     * clearing search history, so each user sees only their own records.
     */
    private String userMobile;

    /**
     * Upper bound on how many hot keywords are shown as chips at once.
     */
    private int SEARCH_KEY_MAX_NUM = 6;
    /**
     * Suggestions are requested only while this is 1. It is replaced by the searchDataType
     * returned from the result screen and is sent as searchType on the goods route.
     */
    private int dataType = 1;

    /**
     * Request code passed to the result route; onActivityResult only reacts when it matches.
     */
    private int mRequestCode = 100;
    /**
     * Full hot-word list from the server. mHotSearchKeyShowList holds the subset currently
     * rendered as chips.
     */
    private List<String> mHotSearchKeyTotalList = new ArrayList<>();
    private List<String> mHotSearchKeyShowList = new ArrayList<>();
    /**
     * First hot word from the server. It is shown as the input hint and used as the query when the
     * user submits empty text.
     */
    private String mDefaultGoodsKey;
    private ScrollView mScrollView;
    private View mHotSearchLayout;
    private List<SearchHistoryBean> goodsHistory;
    private TextView tv_hot_search_text;
    /**
     * Request id from the latest suggestion response, sent back as "rn" when a suggestion is
     * chosen.
     */
    private String request_id = "";//推荐请求id

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_common_search;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills searchType, mSecondCategoryId, keywordStr and backHome from the intent, which
        // initHotSearchData and the keyword check in onViewCreated read.
        UIRouterUtils.autowire(this);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected void adaptiveStatusBar(View view) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Maps suggestion position to highlight state. It is rebuilt on each suggestion click and
     * handed to the adapter's static setter.
     */
    public HashMap<Integer, Boolean> isChecked;

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        isChecked = new HashMap<>();
        et_search = findViewById(R.id.et_search);
        et_search.addTextChangedListener(textWatcher);
        tv_hot_search_text = findViewById(R.id.tv_hot_search_text);
        fl_hot_record = findViewById(R.id.fl_hot_record);
        fl_history_record = findViewById(R.id.fl_history_record);
        rl_history = findViewById(R.id.rl_history);
        logo_with_list = findViewById(R.id.logo_with_list);

        search_recyclerview = findViewById(R.id.search_recyclerview);
        recyclerview_hotsearch_list = findViewById(R.id.recyclerview_hotsearch_list);//热门导购车
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.HORIZONTAL, recyclerview_hotsearch_list);

        mScrollView = findViewById(R.id.mScrollView);
        mHotSearchLayout = findViewById(R.id.hot_search_layout);

        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, search_recyclerview);
        search_recyclerview.addItemDecoration(new CustomRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.common_shape_recyclerview_divider_f2f2f2, ConvertUtils.dp2px(16)));
        // userMobile must be set before initHistoryData, which queries history by it.
        UserInfoBean user = UserServiceUtils.obtainUserInfo();
        if (user != null) {
            userMobile = user.getUsername();
        } else {
            userMobile = "xb_visitor";
        }
        initHotSearchData();
        initHistoryData();
        registerListener();
        mHotSearchLayout.setVisibility(View.VISIBLE);

        // A keyword passed in at launch is searched immediately. Otherwise the keyboard is opened
        // 300 ms later so the user can type.
        if (!TextUtils.isEmpty(keywordStr)) {
            goToSearch(keywordStr);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    //开始后弹出来键盘
                    MyCommonUtils.showKeyboard(activity, et_search);
                }
            }, 300);
        }
        // Reports a page-open analytics event.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Search_page", "CommonSearchActivity");
        MobclickAgent.onEventObject(activity, "Search_page", map);

        getHotSearchLists();
    }


    private void registerListener() {
        // Taps on these ids are dispatched to onClick.
        addClickListener(R.id.tv_shop, R.id.tv_cancel, R.id.iv_back, R.id.tv_delete, R.id.tv_change_next);
        et_search.setOnKeyListener(new View.OnKeyListener() {//编辑框的回车搜索键
            public  boolean onKey(View view, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER: //回车键
                        // Only the key-down of enter submits and consumes the event; the key-up
                        // returns false. Empty text falls back to mDefaultGoodsKey inside
                        // goToSearch.
                        if(event.getAction() == KeyEvent.ACTION_DOWN){
                            String searchStr=et_search.getText().toString().trim();
                            goToSearch(searchStr);
                            //自定义事件
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("Search_submit_txt", searchStr);
                            map.put("Search_submit", "CommonSearchActivity");
                            MobclickAgent.onEventObject(activity,"Search_submit",map);
                            return true;
                        }
                        return false;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    private void getSearchKeyData(final List<String> dataList) {
        // A null or empty suggestion list leaves the current visibility unchanged.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        if (dataList.size() > 0) {
            // Hides the hot/history scroll area and shows the suggestion list in its place.
            mScrollView.setVisibility(View.GONE);
            search_recyclerview.setVisibility(View.VISIBLE);
            final HomeSearchListAdapter searchListAdapter = new HomeSearchListAdapter(this, dataList);
            search_recyclerview.setAdapter(searchListAdapter);
            searchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Marks only the tapped row. For example, with three suggestions and position
                    // 1 tapped, the map becomes {0:false, 1:true, 2:false}.
                    for (int i = 0; i < dataList.size(); i++) {
                        //根据点击位置判断是否高亮，然后保存到Map中
                        if (i == position) {
                            isChecked.put(i, true);
                        } else {
                            isChecked.put(i, false);
                        }
                    }
                    HomeSearchListAdapter.setIsChecked(isChecked);
                    //刷新adapter高亮
                    searchListAdapter.notifyDataSetChanged();
                    // Runs the search first, then reports the chosen word with the current
                    // request_id.
                    goToSearch(dataList.get(position));
                    reportChoose(dataList.get(position));
                }
            });
        } else {
            mScrollView.setVisibility(View.VISIBLE);
            search_recyclerview.setVisibility(View.GONE);
        }
    }

    //下拉选择上报
    private void reportChoose(String keywordStr) {
        // Sends the chosen word as "name" and the suggestion request id as "rn". A failed report
        // is ignored.
        HashMap<String, Object> map = new HashMap<>();
        map.put("name",keywordStr);
        map.put("rn",request_id);
        HttpUtils.doHttp(this, new ReportChooseApi(map), false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                LogUtils.i("上报结果","下拉选择上报成功");
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {

        // Holds the latest text from onTextChanged so afterTextChanged can read it.
        private CharSequence search_key;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            search_key = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Non-empty text with dataType 1 requests suggestions. Empty text, or any other
            // dataType, shows the hot/history area again. goToSearch's setText also passes through
            // here, so committing a search can trigger a suggestion request.
            if (search_key.length() > 0 && dataType == 1) {
                getSearchSuggestWords(search_key.toString());

            } else {
                mScrollView.setVisibility(View.VISIBLE);
                search_recyclerview.setVisibility(View.GONE);
            }
        }
    };

    private void initHistoryData() {
        // Runs at startup, after clearing history and after returning from the result screen, so
        // the chips always reflect the store for userMobile.
        List<SearchHistoryBean> searchHistoryBeanList = SearchRecordDbUtil.getInstance().querySearchHistoryBy(userMobile, 10);
        // An empty result hides the whole history section. Otherwise the chips are rebuilt from a
        // fresh copy of the list.
        if (searchHistoryBeanList.size() > 0) {
            rl_history.setVisibility(View.VISIBLE);
            fl_history_record.setVisibility(View.VISIBLE);
            goodsHistory = new ArrayList<>();
            goodsHistory.addAll(searchHistoryBeanList);
            addViewToLayout(goodsHistory, fl_history_record);

        } else {
            rl_history.setVisibility(View.GONE);
            fl_history_record.setVisibility(View.GONE);
        }
    }

    private void getSearchSuggestWords(String keyWord) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", keyWord);
        HttpUtils.doHttp(this, new SearchSuggestApi(params), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {

                SearchSuggestWordsBean searchSuggestWordsBean = JsonUtils.fromJson(commonBean.getData(), SearchSuggestWordsBean.class);
                // The response is applied only if the keyword still equals the current input text,
                // which drops replies for earlier keystrokes. For example, typing "a" then "ab": a
                // late reply for "a" is ignored because the field now holds "ab".
                if(searchSuggestWordsBean != null && keyWord.equals(et_search.getText().toString())){
                    List<String> resultList = searchSuggestWordsBean.getList();
                    request_id = searchSuggestWordsBean.getRequest_id();
                    getSearchKeyData(resultList);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /**
     * 获取热搜词汇
     */
    private void initHotSearchData() {
        BaseApi hotGoodsSearchKeyApi = null;
        BaseApi hotIntegralGoodsSearchKeyApi = null;
        // Builds only one API object: goods for searchType "goods", integral otherwise.
        if (TextUtils.isEmpty(searchType) || !searchType.equals(SEARCH_TYPE_GOODS)) {
            hotIntegralGoodsSearchKeyApi = new HotIntegralGoodsSearchKeyApi();
        } else {
            hotGoodsSearchKeyApi = new HotGoodsSearchKeyApi();
        }

        // Uses the same condition to pass the API object built above.
        HttpUtils.doHttp(this, SEARCH_TYPE_GOODS.equals(searchType) ? hotGoodsSearchKeyApi : hotIntegralGoodsSearchKeyApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                HotSearchWordsBean hotSearchWordsBean = JsonUtils.fromJson(commonBean.getData(), HotSearchWordsBean.class);
                if (hotSearchWordsBean == null) {
                    return;
                }
                // Replaces the full list. Its first entry becomes both the hint and the
                // empty-input fallback.
                mHotSearchKeyTotalList = hotSearchWordsBean.getValue();
                if (mHotSearchKeyTotalList != null && mHotSearchKeyTotalList.size() > 0) {
                    mDefaultGoodsKey = mHotSearchKeyTotalList.get(0);
                    et_search.setHint(mDefaultGoodsKey);
                }
                if (mHotSearchKeyTotalList == null) {
                    return;
                }
                // Shows at most SEARCH_KEY_MAX_NUM words in server order. For example, 10 words
                // show the first 6, while 4 words show all 4.
                if (mHotSearchKeyTotalList.size() > SEARCH_KEY_MAX_NUM) {
                    for (int i = 0; i < SEARCH_KEY_MAX_NUM; i++) {
                        mHotSearchKeyShowList.add(mHotSearchKeyTotalList.get(i));
                    }
                } else {
                    mHotSearchKeyShowList.addAll(mHotSearchKeyTotalList);
                }
                setHotSearchWords();
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }

    private void setHotSearchWords() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, ConvertUtils.dp2px(14), ConvertUtils.dp2px(14));//设置margin

        if (fl_hot_record != null) {
            // Removes the previous chips so a reshuffle replaces them rather than appending.
            fl_hot_record.removeAllViews();
        }
        for (int i = 0; i < mHotSearchKeyShowList.size(); i++) {

            final TextView tv = new TextView(this);
            // Padding is set in raw pixels, while the margins above are converted from dp.
            tv.setPadding(12, 12, 12, 12);
            tv.setText(mHotSearchKeyShowList.get(i));
            tv.setTextSize(14);
            tv.setTextColor(AppUiUtils.getResourceColor(this, R.color.text_666666));
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.common_shape_bg_color_f2f2f2_corner_19);
            tv.setLayoutParams(params);
            fl_hot_record.addView(tv, params);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a hot chip searches its text and logs a hot-word analytics event.
                    goToSearch(tv.getText().toString().trim());

                    //自定义事件
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("Search_hot_txt", tv.getText().toString().trim());
                    map.put("Search_hot", "CommonSearchActivity");
                    MobclickAgent.onEventObject(activity, "Search_hot", map);
                }
            });

        }

    }

    private void changeNextHotSearchWords() {
        // The show list is emptied first, so only freshly picked words are rendered.
        mHotSearchKeyShowList.clear();
        if (mHotSearchKeyTotalList == null) {
            return;
        }
        // Shuffles the full list in place, then takes the first 6. For example, 9 words give a
        // random 6, and 4 words are all shown in a new order. mDefaultGoodsKey keeps the value
        // captured before any shuffle.
        if (mHotSearchKeyTotalList.size() >= SEARCH_KEY_MAX_NUM) {
            //乱序法 先打乱集合内容，然后在取前6条
            Collections.shuffle(mHotSearchKeyTotalList);
            for (int i = 0; i < SEARCH_KEY_MAX_NUM; i++) {
                mHotSearchKeyShowList.add(mHotSearchKeyTotalList.get(i));
            }
        } else {
            Collections.shuffle(mHotSearchKeyTotalList);
            mHotSearchKeyShowList.addAll(mHotSearchKeyTotalList);
        }

        setHotSearchWords();
    }

    private void addViewToLayout(List<SearchHistoryBean> mData, CommonFlowLayout myFlowLayout) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, ConvertUtils.dp2px(14), ConvertUtils.dp2px(14));//设置margin

        if (myFlowLayout != null) {
            myFlowLayout.removeAllViews();
        }

        for (int i = 0; i < mData.size(); i++) {

            final TextView tv = new TextView(this);
            // Each chip shows a stored keyword. Tapping it searches that text again, which also
            // saves it anew.
            tv.setText(mData.get(i).getKeyword());
            tv.setTextSize(14);
            tv.setTextColor(AppUiUtils.getResourceColor(this, R.color.text_666666));
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.common_shape_bg_color_f2f2f2_corner_19);
            tv.setLayoutParams(params);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToSearch(tv.getText().toString().trim());
                    //自定义事件
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("Search_history_txt", tv.getText().toString().trim());
                    map.put("Search_history", "CommonSearchActivity");
                    MobclickAgent.onEventObject(activity, "Search_history", map);
                }
            });
            myFlowLayout.addView(tv, params);

        }

    }

    /**
     * Central entry for every search. It fills the input, records history, then opens the result
     * screen for mRequestCode.
     */
    private void goToSearch(String keywordStr) {

        // Empty input uses the default hot word. If none has loaded yet, a toast is shown and
        // nothing is searched.
        if (TextUtils.isEmpty(keywordStr)) {
            if (TextUtils.isEmpty(mDefaultGoodsKey)) {
                showToast("请输入搜索关键字");
                return;
            }
            keywordStr = mDefaultGoodsKey;
        }
        // setText fires the text watcher. setSelection then moves the cursor to the end of the new
        // text.
        et_search.setText(keywordStr);
        et_search.setSelection(keywordStr.length());
        //保存到数据库
        SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
        searchHistoryBean.setKeyword(keywordStr);
        // The user key goes into the searchtype field, which the history queries and deletions
        // filter on.
        searchHistoryBean.setSearchtype(userMobile);
        searchHistoryBean.setSearchtimestamp(System.currentTimeMillis());

        SearchRecordDbUtil.getInstance().saveSearchHistory(searchHistoryBean);

        Bundle bundle = new Bundle();
        bundle.putString("keyword", keywordStr);
        // The category is forwarded only while non-empty. It is cleared after every search, so it
        // applies to the first search from this screen only.
        if (!TextUtils.isEmpty(mSecondCategoryId)) {
            bundle.putString("second_category", mSecondCategoryId);
        }
        if (backHome != 0) {
            bundle.putInt("back_home", 1);
        }
        // Only the goods route carries dataType as "searchType". The integral route gets just
        // keyword, category and back_home.
        if (SEARCH_TYPE_GOODS.equals(searchType)) {
            bundle.putInt("searchType", dataType);
            UIRouterUtils.openRouterUri(this, "xblife://home/search/result", bundle, mRequestCode);
        } else {
            UIRouterUtils.openRouterUri(this, "xblife://integral/search/result", bundle, mRequestCode);
        }
        mSecondCategoryId = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data is ignored, even when the codes match.
        if (data == null) {
            return;
        }

        // Reacts only to result code 20 from the result screen started here. A missing
        // searchDataType extra sets dataType to 0, which turns off suggestions.
        if ((requestCode == mRequestCode && resultCode == 20)) {
            dataType = data.getIntExtra("searchDataType", 0);
            initHistoryData();
            MyCommonUtils.showInputSoft(this, et_search);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Back closes the screen and logs a cancel analytics event.
        if (id == R.id.iv_back) {
            finish();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("Search_cancel", "CommonSearchActivity");
            MobclickAgent.onEventObject(activity, "Search_cancel", map);
        } else if (id == R.id.tv_delete) {
            // History is cleared only after the dialog is confirmed. It is then reloaded, which
            // hides the now-empty section.
            showAlert("确定清空历史搜索吗？", new CommonTipsDialog.SimpleDialogClickListener() {
                @Override
                public void onConfirm() {
                    //清空数据库搜索历史纪录
                    SearchRecordDbUtil.getInstance().deleteRecordByType(userMobile);
                    initHistoryData();
                }
            });
        } else if (id == R.id.tv_change_next) {
            changeNextHotSearchWords();
        } else if (id == R.id.tv_cancel) {
            // Despite its id, tv_cancel submits the current text as a search and logs a submit
            // event, like the enter key.
            String searchStr=et_search.getText().toString().trim();
            goToSearch(searchStr);
            //自定义事件
            Map<String, Object> cancelMap = new HashMap<String, Object>();
            cancelMap.put("Search_submit_txt", searchStr);
            cancelMap.put("Search_submit", "CommonSearchActivity");
            MobclickAgent.onEventObject(activity,"Search_submit",cancelMap);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe in onCreateViewBefore so the bus no longer delivers events to a
        // destroyed activity.
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Other event types are ignored.
        if (EventType.SEARCH_BACK_HOME == event.getType()) {
            finish();
        }
    }

    public void getHotSearchLists() {
        HashMap<String, String> params = new HashMap<>();
        // Requests the hot-entry list for the service named "index_price_comparisons".
        params.put("service_short_name", "index_price_comparisons");
        HotSearchListsApi hotSearchListsApi = new HotSearchListsApi(params);

        HttpUtils.doHttp(activity, hotSearchListsApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Only a response with code 0 and a non-empty list installs the adapter. Otherwise
                // the horizontal list is left as it was.
                if (commonBean.getCode() == 0) {
                    List<HotSearchHomeListsBean> hotSearchHomeListsBeans = JsonUtils.fromJsons(commonBean.getData(), HotSearchHomeListsBean.class);
                    if (hotSearchHomeListsBeans != null && hotSearchHomeListsBeans.size() > 0) {
                        HotSearchHomeListsAdapter hotSearchHomeListsAdapter = new HotSearchHomeListsAdapter(activity, hotSearchHomeListsBeans);
                        hotSearchHomeListsAdapter.setOnItemClickListener(new HotSearchHomeListsInnerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(String webLink, int productType) {
                                // Type 1 treats webLink as a search keyword, type 2 opens it in
                                // the browser route with both title flags off, and type 3 hands it
                                // to the generic router. Any other type does nothing.
                                if (productType == 1) {//热搜
                                    goToSearch(webLink);
                                } else if (productType == 2) {//网址
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", webLink);
                                    bundle.putBoolean("change_title", false);
                                    bundle.putBoolean("show_title", false);
                                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);

                                } else if (productType == 3) {//待定活
                                    UIRouterUtils.routerJump(activity, webLink, "", false, false);
                                }
                            }
                        });
                        recyclerview_hotsearch_list.setAdapter(hotSearchHomeListsAdapter);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}

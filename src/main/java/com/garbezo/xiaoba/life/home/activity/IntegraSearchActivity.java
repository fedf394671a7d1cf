/*
 * Search screen that turns a keyword into a routed search, either for goods or, for any other
 * search type, for integral goods. Router injection fills the launch fields first, and those
 * fields choose the hot-keyword API and the result route. Typing requests suggestions, which
 * replace the scroll view of hot words and history with a suggestion list. Enter, the search
 * button, a hot word, a history chip, a suggestion and a hot-list keyword all end in goToSearch,
 * which falls back to the first hot keyword, saves the word to the per-user history table and
 * opens the result page. The full hot-word list is kept and shown at most six at a time,
 * reshuffled on request. An event-bus subscription made before the view is built closes the screen
 * on a back-home event.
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
import com.garbezo.xiaoba.life.popup.PopWindowUtil;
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

/**
 * 积分搜索页面
 */
public class IntegraSearchActivity extends BaseActivity implements EventListener<CommonEvent> {
    private IconEditText et_search;
    private TextView tv_hot_search_text; //热门关键词
    private CommonFlowLayout fl_hot_record; //热门关键词显示view
    private CommonFlowLayout fl_history_record; //历史记录显示view
    private RelativeLayout rl_history; //历史
    private ImageView logo_with_list;
    private PopWindowUtil popType;
    private RecyclerView search_recyclerview,recyclerview_hotsearch_list;
    /**
     * Fresh copy of the last history query, rebuilt by initHistoryData; it is not reassigned when
     * the query returns nothing.
     */
    private List<SearchHistoryBean> goodsHistory;
    /**
     * Filled from the "second_category" extra and forwarded with a search only until goToSearch
     * clears it, so only the first search carries it.
     */
    String mSecondCategoryId;
    String keywordStr;
    /**
     * Suggestion position to selected flag, rebuilt on each suggestion click and handed to the
     * adapter's static setter.
     */
    public HashMap<Integer, Boolean> isChecked;
    /**
     * First keyword of the hot-word response; shown as the input hint and searched when the input
     * is submitted empty.
     */
    private String mDefaultGoodsKey;
    /**
     * Logged-in username, or "xb_visitor" without a user; it is the key that history is saved,
     * queried and deleted by.
     */
    private String userMobile;
    /**
     * Cap on how many hot words are rendered at once.
     */
    private int SEARCH_KEY_MAX_NUM = 6;
    private View mHotSearchLayout;
    private ScrollView mScrollView;
    public static final String SEARCH_TYPE_INTEGRAL = "integral";
    public static final String SEARCH_TYPE_GOODS = "goods";
    /**
     * Stays 1 in this class, so suggestions are always requested for non-empty text; it is also
     * sent as "searchType" to the goods result page.
     */
    private int dataType = 1;
    String searchType;
    /**
     * Request code for the result page; onActivityResult only passes the result to super.
     */
    private int mRequestCode = 100;
    /**
     * Full hot-word list; replaced by the server's list on load and shuffled in place by
     * changeNextHotSearchWords.
     */
    private List<String> mHotSearchKeyTotalList = new ArrayList<>();
    /**
     * The subset of hot words currently drawn as chips.
     */
    private List<String> mHotSearchKeyShowList = new ArrayList<>();
    /**
     * From the "back_home" extra; any nonzero value is forwarded to the result page as 1.
     */
    int backHome;

    /**
     * Updated only by suggestion responses that are accepted, and sent as "rn" when a suggestion
     * is reported.
     */
    private String request_id = "";//服务端每次搜索事件的唯一id

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_integra_search;
    }

    @Override
    protected void onCreateViewBefore() {
        // Runs the generated injector, filling searchType, keywordStr, mSecondCategoryId and
        // backHome, which setup in onViewCreated reads.
        UIRouterUtils.autowire(this);
        // Paired with the unsubscribe in onDestroy; onEvent below is the receiver.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        isChecked = new HashMap<>();
        et_search = findViewById(R.id.et_search);
        et_search.addTextChangedListener(textWatcher);
        tv_hot_search_text = findViewById(R.id.tv_hot_search_text);
        fl_hot_record = findViewById(R.id.fl_hot_record);
        fl_history_record = findViewById(R.id.fl_history_record);
        rl_history = findViewById(R.id.rl_history);
        logo_with_list = findViewById(R.id.logo_with_list);
        search_recyclerview = findViewById(R.id.search_recyclerview);
        recyclerview_hotsearch_list=findViewById(R.id.recyclerview_hotsearch_list);
        RecyclerViewHelper.getInstance().initLinerLayout(this,RecyclerViewHelper.HORIZONTAL,recyclerview_hotsearch_list);
        mScrollView = findViewById(R.id.mScrollView);
        mHotSearchLayout = findViewById(R.id.hot_search_layout);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, search_recyclerview);
        // Vertical suggestion list gets a divider built from a drawable and a 16 dp value.
        search_recyclerview.addItemDecoration(new CustomRecyclerViewDivider(IntegraSearchActivity.this, LinearLayoutManager.VERTICAL, R.drawable.common_shape_recyclerview_divider_f2f2f2, ConvertUtils.dp2px(16)));
        UserInfoBean bean = UserServiceUtils.obtainUserInfo();
        // Visitors share a single history key, so their records are kept together.
        if (null != bean) {
            userMobile = bean.getUsername();
        } else {
            userMobile = "xb_visitor";
        }
        // History must load after userMobile is set, since its query is keyed by it.
        initHotSearchData();
        initHistoryData();
        registerListener();
        mHotSearchLayout.setVisibility(View.VISIBLE);
        //如果有默认带入的关键字
        if (!TextUtils.isEmpty(keywordStr)) {
            goToSearch(keywordStr);
        }else{
            // Posted 300 ms later rather than called directly, so the keyboard request runs after
            // the current setup pass.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //跟随activity弹出软键盘
                    MyCommonUtils.showKeyboard(activity,et_search);
                }
            }, 300);
        }
        // Analytics page-view event.
        Map<String, Object> map = new HashMap<>();
        map.put("Search_page", "CommonSearchActivity");
        MobclickAgent.onEventObject(activity, "Search_page", map);
        // The horizontal hot lists are requested in every case, independent of the keyword branch.
        getHotSearchLists();
    }

    private void registerListener() {
        // Taps on these views go to onClick below.
        addClickListener(R.id.tv_cancel,R.id.iv_back,R.id.tv_delete,R.id.tv_change_next);
        //回车搜索
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press searches once rather than on
                // both down and up; returning true consumes it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String s = et_search.getText().toString().trim();
                    goToSearch(s);
                    Map<String, Object> map = new HashMap<>();
                    map.put("Search_submit_txt", s);
                    map.put("Search_submit", "CommonSearchActivity");
                    MobclickAgent.onEventObject(activity, "Search_submit", map);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * onTextChanged stores the latest text and afterTextChanged acts on it; non-empty text fetches
     * suggestions, empty text restores the hot/history scroll view and hides the suggestion list.
     */
    private TextWatcher textWatcher = new TextWatcher() {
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
            if (search_key.length() > 0 && dataType == 1) {
                getSearchSuggestWords(search_key.toString());
            } else {
                mScrollView.setVisibility(View.VISIBLE);
                search_recyclerview.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Shows suggestions in place of the scroll view; a null or empty list leaves visibility as it
     * was.
     */
    private void getSearchKeyData(final List<String> list) {
        if (null != list && list.size() != 0) {
            if (list.size() > 0) {
                mScrollView.setVisibility(View.GONE);
                search_recyclerview.setVisibility(View.VISIBLE);
                HomeSearchListAdapter listAdapter = new HomeSearchListAdapter(IntegraSearchActivity.this, list);
                search_recyclerview.setAdapter(listAdapter);
                final HomeSearchListAdapter searchListAdapter = listAdapter;
                searchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the tapped position is marked true; e.g. a tap on position 2 of 5
                        // gives {0:false,1:false,2:true,3:false,4:false}.
                        for (int i = 0; i < list.size(); i++) {
                            if (i == position) {
                                isChecked.put(i, true);
                            } else {
                                isChecked.put(i, false);

                            }
                        }
                        // The setter is called on the adapter class, not on this instance, before
                        // the redraw.
                        HomeSearchListAdapter.setIsChecked(isChecked);
                        searchListAdapter.notifyDataSetChanged();
                        // The search runs first, then the choice is reported with the current
                        // request_id.
                        goToSearch(list.get(position));
                        //sugg 选择上报
                        reportChoose(list.get(position));
                    }
                });
            } else {
                mScrollView.setVisibility(View.VISIBLE);
                search_recyclerview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * sugg 选择上报
     */
    private void reportChoose(String s) {
        // Payload pairs the chosen word with the request_id of the suggestion response that
        // produced the list.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name", s);
        hashMap.put("rn", request_id);
        // Report result only affects logging; failures are ignored.
        HttpUtils.doHttp(this, new ReportChooseApi(hashMap), false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                LogUtils.i("上报结果", "下拉选择上报成功");
            }
            @Override
            public void onError(ApiException e) {
            }
        });
    }


    /**
     * 初始化历史记录
     */
    private void initHistoryData() {
        // Up to 10 history records for the current user key.
        List<SearchHistoryBean> list = SearchRecordDbUtil.getInstance().querySearchHistoryBy(userMobile, 10);
        if (list.size() > 0) {
            rl_history.setVisibility(View.VISIBLE);
            fl_history_record.setVisibility(View.VISIBLE);
            goodsHistory = new ArrayList<>();
            goodsHistory.addAll(list);
            addViewToLayout(goodsHistory, fl_history_record);
        } else {
            // Empty history, e.g. right after clearing, hides the title row and the chips.
            rl_history.setVisibility(View.GONE);
            fl_history_record.setVisibility(View.GONE);
        }
    }

    /**
     * 模糊搜索
     */
    private void getSearchSuggestWords(String s) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("name", s);
        // Each keystroke sends its own request; responses can arrive in any order.
        HttpUtils.doHttp(this, new SearchSuggestApi(stringStringHashMap), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                SearchSuggestWordsBean wordsBean = JsonUtils.fromJson(bean.getData(), SearchSuggestWordsBean.class);
                // A response is dropped unless its query still equals the current untrimmed text;
                // typing "ab" then "abc" makes a late "ab" response be ignored.
                if (wordsBean != null && s.equals(et_search.getText().toString())) {
                    List<String> list = wordsBean.getList();
                    //每次回调，记录唯一request_id
                    request_id = wordsBean.getRequest_id();
                    getSearchKeyData(list);
                }

            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * 获取默认热门搜索词汇
     */
    private void initHotSearchData() {
        //热门搜索
        BaseApi hotSearchApi = null;
        BaseApi integralApi = null;
        // Only the exact value "goods" selects the goods API; null, empty or any other value uses
        // the integral API.
        if (!TextUtils.isEmpty(searchType) && searchType.equals("goods")) {
            hotSearchApi = new HotGoodsSearchKeyApi();
        } else {
            integralApi = new HotIntegralGoodsSearchKeyApi();
        }
        // Repeats the same test to pass whichever of the two APIs was created; the other stays
        // null.
        HttpUtils.doHttp(this, ("goods".equals(searchType)) ? hotSearchApi : integralApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                HotSearchWordsBean wordsBean = JsonUtils.fromJson(bean.getData(), HotSearchWordsBean.class);
                // A missing body or value list leaves the hint and chips unchanged.
                if (wordsBean == null || wordsBean.getValue() == null) {
                    return;
                }
                // Replaces the list reference with the response list.
                mHotSearchKeyTotalList = wordsBean.getValue();
                if (mHotSearchKeyTotalList.size() > 0) {
                    // The first word becomes both the hint and the fallback keyword for empty
                    // searches.
                    mDefaultGoodsKey = mHotSearchKeyTotalList.get(0);
                    et_search.setHint(mDefaultGoodsKey);
                }
                // E.g. 10 words shows the first 6; 4 words shows all 4. The show list is appended
                // to, not cleared.
                if (mHotSearchKeyTotalList.size() > SEARCH_KEY_MAX_NUM) {
                    for (int i = 0; i < SEARCH_KEY_MAX_NUM; i++) {
                        mHotSearchKeyShowList.add(mHotSearchKeyTotalList.get(i));
                    }
                } else {
                    mHotSearchKeyShowList.addAll(mHotSearchKeyTotalList);
                }
                //刷新显示热门搜索词汇
                setHotSearchWords();
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * 重新布局热门关键词显示
     */
    private void setHotSearchWords() {

        // One LayoutParams with 14 dp right and bottom margins is shared by every chip.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, ConvertUtils.dp2px(14), ConvertUtils.dp2px(14));
        if (fl_hot_record != null) {
            fl_hot_record.removeAllViews();
        }
        for (int i = 0; i < mHotSearchKeyShowList.size(); i++) {
            final TextView tv = new TextView(this);
            // setPadding takes pixels, so this is 12 px, not dp.
            tv.setPadding(12,12,12,12);
            tv.setText(mHotSearchKeyShowList.get(i));
            tv.setTextSize(14);
            tv.setTextColor(AppUiUtils.getResourceColor(this,R.color.text_666666));
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.common_shape_bg_color_f2f2f2_corner_19);
            tv.setLayoutParams(layoutParams);
            fl_hot_record.addView(tv, layoutParams);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chip's own text is searched, trimmed.
                    goToSearch(tv.getText().toString().trim());
                    Map<String, Object> map = new HashMap<>();
                    map.put("Search_hot_txt", tv.getText().toString().trim());
                    map.put("Search_hot", "CommonSearchActivity");
                    MobclickAgent.onEventObject(activity, "Search_hot", map);

                }
            });

        }
    }

    /**
     * 换一换（热门关键词）
     */
    private void changeNextHotSearchWords() {
        // Cleared first; a null total list then returns without redrawing the chips.
        mHotSearchKeyShowList.clear();
        if (mHotSearchKeyTotalList == null) {
            return;
        }
        // With 6 or more words, shuffles and takes the first 6, e.g. 9 words gives a random 6;
        // with fewer, all are shown in a new order. mDefaultGoodsKey keeps its value.
        if (mHotSearchKeyTotalList.size() >= SEARCH_KEY_MAX_NUM) {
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


    /**
     * 布局历史记录
     */
    private void addViewToLayout(List<SearchHistoryBean> mData, CommonFlowLayout myFlowLayout) {
        // History chips use the hot-word style without padding, one per record, in query order.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, ConvertUtils.dp2px(14), ConvertUtils.dp2px(14));
        if (myFlowLayout != null) {
            myFlowLayout.removeAllViews();
        }
        for (int i = 0; i < mData.size(); i++) {
            final TextView tv = new TextView(this);
            tv.setText(mData.get(i).getKeyword());
            tv.setTextSize(14);
            tv.setTextColor(AppUiUtils.getResourceColor(this,R.color.text_666666));
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.common_shape_bg_color_f2f2f2_corner_19);
            tv.setLayoutParams(layoutParams);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToSearch(tv.getText().toString().trim());
                    Map<String, Object> map = new HashMap<>();
                    map.put("Search_history_txt", tv.getText().toString().trim());
                    map.put("Search_history", "CommonSearchActivity");
                    MobclickAgent.onEventObject(activity, "Search_history", map);
                }
            });
            myFlowLayout.addView(tv, layoutParams);
        }
    }

    /*
     * goto 搜索结果页面
     */
    private void goToSearch(String data) {
        // Empty input searches the hint word, e.g. "" with hint "tea" searches "tea"; with no hot
        // word loaded it shows a toast and returns, saving nothing.
        if (TextUtils.isEmpty(data)) {
            if (TextUtils.isEmpty(mDefaultGoodsKey)) {
                showToast("请输入搜索关键字");
                return;
            }
            data = mDefaultGoodsKey;
        }
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setKeyword(data);
        // userMobile goes in the type field, which is what the history query and delete in this
        // class use as the user key.
        bean.setSearchtype(userMobile);
        bean.setSearchtimestamp(System.currentTimeMillis());
        //保存搜索记录
        SearchRecordDbUtil.getInstance().saveSearchHistory(bean);
        Bundle bundle = new Bundle();
        bundle.putString("keyword", data);
        if (!TextUtils.isEmpty(mSecondCategoryId)) {
            bundle.putString("second_category", mSecondCategoryId);
        }
        // Any nonzero backHome is forwarded as 1.
        if (backHome != 0) {
            bundle.putInt("back_home", 1);
        }
        // "goods" opens the home result route with dataType; every other type opens the integral
        // result route.
        if (searchType.equals("goods")) {
            bundle.putInt("searchType",dataType);//商品搜索
            UIRouterUtils.openRouterUri(this,"xblife://home/search/result", bundle, mRequestCode);
        }else{
            UIRouterUtils.openRouterUri(this,"xblife://integral/search/result", bundle, mRequestCode);
        }
        // Cleared after routing so later searches from this screen carry no category.
        mSecondCategoryId = "";

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Finishes and then logs a cancel event.
        if (id == R.id.iv_back) {
            finish();
            Map<String, Object> backmap = new HashMap<>();
            backmap.put("Search_cancel", "CommonSearchActivity");
            MobclickAgent.onEventObject(activity, "Search_cancel", backmap);

        } else if (id == R.id.tv_delete) {
            //清空历史搜索
            showAlert("确定清空历史搜索吗？", new CommonTipsDialog.SimpleDialogClickListener() {
                @Override
                public void onConfirm() {
                    SearchRecordDbUtil.getInstance().deleteRecordByType(userMobile);
                    //刷新历史记录显示
                    initHistoryData();
                }
            });

        } else if (id == R.id.tv_change_next) {
            //换一换（热门搜索关键词）
            changeNextHotSearchWords();
        } else if (id == R.id.tv_cancel) {
            //搜索
            String s = et_search.getText().toString().trim();
            goToSearch(s);
            Map<String, Object> map = new HashMap<>();
            map.put("Search_submit_txt", s);
            map.put("Search_submit", "CommonSearchActivity");
            MobclickAgent.onEventObject(activity, "Search_submit", map);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in onCreateViewBefore.
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Only SEARCH_BACK_HOME is acted on; other event types are ignored.
        switch (event.getType()) {
            case EventType.SEARCH_BACK_HOME:
                //关闭自己
                finish();
                break;
            default:
                break;
        }
    }

    public void getHotSearchLists(){
        HashMap<String, String> map = new HashMap<>();
        // The request names a fixed service short name.
        map.put("service_short_name", "index_price_comparisons");
        BaseApi testApi = new HotSearchListsApi(map);
        HttpUtils.doHttp(activity, testApi, false, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean bean) {
                // Only response code 0 is parsed; other codes leave the list without an adapter.
                if (bean.getCode() == 0) {
                    List<HotSearchHomeListsBean> list = JsonUtils.fromJsons(bean.getData(), HotSearchHomeListsBean.class);
                    // A null or empty result sets no adapter, so the horizontal list stays empty.
                    if (list != null && list.size() > 0) {
                        HotSearchHomeListsAdapter adapter = new HotSearchHomeListsAdapter(activity, list);
                        adapter.setOnItemClickListener(new HotSearchHomeListsInnerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(String keyWordOrUrl ,int type) {
                                // Type 1 is a keyword to search; type 2 is a URL opened in the
                                // browser route with its title hidden and unchanged; other types
                                // do nothing.
                                if(type == 1){
                                    goToSearch(keyWordOrUrl);
                                }else if(type == 2){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", keyWordOrUrl);
                                    bundle.putBoolean("change_title", false);
                                    bundle.putBoolean("show_title", false);
                                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                                }
                            }
                        });
                        recyclerview_hotsearch_list.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}

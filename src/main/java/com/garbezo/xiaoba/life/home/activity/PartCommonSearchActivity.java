/*
 * Search entry screen for one store section, chosen by searchType. On creation the intent extras
 * are autowired first. The screen then asks the server for hot words, loads this user's local
 * search history and installs the listeners. Typing asks the server for suggestion words, which
 * replace the history and hot-word area while any exist. Tapping a chip or suggestion, pressing
 * Enter or tapping the search button all end in goToSearch, which saves the keyword to history and
 * opens a result screen picked by searchType. When that screen returns result code 20, the history
 * is reloaded.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.greendao.bean.PartSearchHistoryBean;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.HomeSearchListAdapter;
import com.garbezo.xiaoba.life.home.api.HotSelfSearchKeyApi;
import com.garbezo.xiaoba.life.home.api.SearchSuggestApi;
import com.garbezo.xiaoba.life.home.bean.HotSelfSearchWordsBean;
import com.garbezo.xiaoba.life.home.bean.SearchSuggestWordsBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.PartSearchRecordDbUtil;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.CommonFlowLayout;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartCommonSearchActivity extends BaseActivity {
    private IconEditText et_search;
    /**
     * 搜索范围
     * 7：电器，8：超市，10：商城
     */
    int searchType;

    /**
     * Filled from the "self_id" extra. It is sent to the server only when searchType is 10, and is
     * always forwarded to the result screen.
     */
    int mSelf_id;

    private CommonFlowLayout fl_history_record;
    private CommonFlowLayout fl_hot_record;

    /**
     * 商品历史
     */
    private List<PartSearchHistoryBean> goodsHistory;
    /**
     * Username of the logged-in user, or "xb_visitor" with no login. Every history query, save and
     * delete is keyed by this value, so each account sees only its own records.
     */
    private String userMobile;

    /**
     * Caps the hot-word chips shown per round. With 20 words, 15 random ones are shown. With 6
     * words, all 6 are shown in shuffled order.
     */
    private int SEARCH_KEY_MAX_NUM = 15;//热搜位置最大展示个数
    private RelativeLayout rl_history;
    private int dataType=1;
    /**
     * Position-to-checked map, rebuilt on each suggestion click and handed to the adapter's static
     * setter. After a click exactly one entry is true.
     */
    public HashMap<Integer, Boolean> isChecked;
    private ScrollView mScrollView;
    private RecyclerView rv_search;//搜索建议词
    private LinearLayout ll_header;

    /**
     * Request code for every result screen opened by goToSearch. onActivityResult reacts only to
     * this code.
     */
    private int mRequestCode=100;

    @Override
    protected void onCreateViewBefore() {
        // Must run before the view is built, so that searchType, mSelf_id and searchHotWord hold
        // the intent values by the time onViewCreated reads them.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_activity_part_search;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setColor(this, Color.WHITE,0);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ll_header=findViewById(R.id.ll_header);
        isChecked=new HashMap<>();
        et_search=findViewById(R.id.et_search);
        fl_history_record= findViewById(R.id.fl_history_record);
        fl_hot_record = findViewById(R.id.fl_hot_record);
        rl_history = findViewById(R.id.rl_history);
        mScrollView=findViewById(R.id.mScrollView);
        rv_search=findViewById(R.id.rv_search);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, rv_search);
        //自定义分割线
        CustomRecyclerViewDivider divider2 = new CustomRecyclerViewDivider(
                this, 1,
                R.drawable.common_shape_recyclerview_divider_f2f2f2, ConvertUtils.dp2px(11));
        rv_search.addItemDecoration(divider2);
        UserInfoBean bean = UserServiceUtils.obtainUserInfo();//获取当前登录用户信息

        // The hint shows the hot word passed in. With none, the first hot word from the server may
        // set it later.
        if (!TextUtils.isEmpty(searchHotWord)){
            et_search.setHint(searchHotWord);
        }
        // userMobile has to be set before initHistoryData runs below, since the history query is
        // keyed by it.
        if (bean!=null){
            userMobile=bean.getUsername();
        }else {
            userMobile= "xb_visitor";
        }

        // The hot-word request is asynchronous, so the chips fill in after the history is already
        // drawn.
        initHotSearchData();
        initHistoryData();
        registerListener();
    }

    /**
     * Keyword used when Enter or the search button is pressed with an empty box. It comes from the
     * intent, or else from the first server hot word.
     */
    String searchHotWord;

    private void registerListener() {
        addClickListener(R.id.iv_back, R.id.tv_search, R.id.tv_delete, R.id.tv_change,R.id.tv_change_next);

        et_search.addTextChangedListener(textWatcher);

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press searches once.
                // Returning false lets the event continue when there is neither text nor a hot
                // word.
                if ((keyCode== KeyEvent.KEYCODE_ENTER)&&(event.getAction()==KeyEvent.ACTION_DOWN)){
                    String trim = et_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim)){
                        goToSearch(trim);
                        return true;
                    }else {
                        if (!TextUtils.isEmpty(searchHotWord)){
                            goToSearch(searchHotWord);
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }
    /**
     * onTextChanged only stores the latest text. afterTextChanged then chooses: non-empty text
     * requests suggestions, and empty text hides the suggestion list and shows the
     * history/hot-word scroll view again.
     */
    private TextWatcher textWatcher=new TextWatcher() {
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
            if (search_key.length()>0){
                getSearchSuggestWords(search_key.toString());
            }else {
                mScrollView.setVisibility(View.VISIBLE);
                rv_search.setVisibility(View.GONE);
            }
        }
    };
    /**
     * 联想词推荐
     */
    private void getSearchSuggestWords(String keyWord) {
        // Scope parameters: section 8 sends self_id "1", 7 sends "2", 10 sends mSelf_id, and any
        // other type sends is_point_goods "1" with no self_id.
        HashMap<String, String> params = new HashMap<>();
        params.put("name",keyWord);
        if (searchType==8){
            params.put("self_id","1");
        }else if (searchType==7){
            params.put("self_id","2");
        }else if (searchType==10){
            params.put("self_id",String.valueOf(mSelf_id));
        }else {
            params.put("is_point_goods","1");
        }
        SearchSuggestApi api = new SearchSuggestApi(params);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean bean) {
                SearchSuggestWordsBean datas=JsonUtils.fromJson(bean.getData(), SearchSuggestWordsBean.class);
                // Replies can arrive after further typing, so a reply is applied only if its
                // keyword still equals the box text exactly. For example, a reply for "mil"
                // arriving after the user typed "milk" is dropped.
                if (datas!= null && keyWord.equals(et_search.getText().toString())) {
                    List<String> list = datas.getList();
                    getSearchKeyData(list);
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }



    /**
     * An empty list restores the scroll view and returns early. A non-empty one gets a fresh
     * adapter on every reply.
     */
    private void getSearchKeyData(final List<String> searchListData) {
        if (searchListData.size()>0){
            rv_search.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        }else {
            rv_search.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            return;
        }
        final HomeSearchListAdapter searchListAdapter = new HomeSearchListAdapter(this, searchListData);
        rv_search.setAdapter(searchListAdapter);
        searchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //checkbox单选效果
                for (int i = 0; i<searchListData.size(); i++) {
                    // Marks only the tapped position true and every other position false, giving
                    // single-choice behaviour.
                    if (i == position) {
                        isChecked.put(i,true);
                    } else {
                        isChecked.put(i,false);
                    }
                }
                HomeSearchListAdapter.setIsChecked(isChecked);
                searchListAdapter.notifyDataSetChanged();
                goToSearch(searchListData.get(position));
            }
        });
    }

    private List<String> mHotSearchKeyTotalList = new ArrayList<>();
    private List<String> mHotSearchKeyShowList = new ArrayList<>();

    //搜索热词
    private void initHotSearchData() {
        // The id parameter is set only for types 8, 7 and 10. Any other type sends an empty map.
        Map<String, String> params = new HashMap<>();
        if (searchType==8){
            params.put("id","1");
        }else if (searchType==7){
            params.put("id","2");
        }else if (searchType==10){
            params.put("id",String.valueOf(mSelf_id));
        }
        HotSelfSearchKeyApi api = new HotSelfSearchKeyApi(params);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean bean) {
                HotSelfSearchWordsBean datas=JsonUtils.fromJson(bean.getData(), HotSelfSearchWordsBean.class);
                String hot_search_key = datas != null ? datas.getHot_search_words() : null;
                if (!TextUtils.isEmpty(hot_search_key)) {
                    // The server gives one comma-separated string, so "a,b,c" adds three entries.
                    // Entries are appended to the total list, which is not cleared first.
                    String[] hot_search_key2 = hot_search_key.split(",");
                    for (int i = 0; i < hot_search_key2.length; i++) {
                        mHotSearchKeyTotalList.add(hot_search_key2[i]);
                    }
                }
                if (mHotSearchKeyTotalList!=null && mHotSearchKeyTotalList.size() > 0) {
                    // The server word becomes the hint and fallback only when no hot word came
                    // with the intent.
                    if (TextUtils.isEmpty(searchHotWord)) {
                        et_search.setHint(mHotSearchKeyTotalList.get(0));
                        searchHotWord=mHotSearchKeyTotalList.get(0);
                    }
                }
                // Runs even when no words arrived. In that case it clears the shown list and the
                // chips.
                changeNextHotSearchWords();
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Shuffles the whole total list in place on every call, then takes the first min(size, 15)
     * entries. This is how the "next" button gets a fresh random set each time.
     */
    private void changeNextHotSearchWords() {
        mHotSearchKeyShowList.clear();
        if(mHotSearchKeyTotalList == null) {
            return;
        }
        if(mHotSearchKeyTotalList.size() >= SEARCH_KEY_MAX_NUM) {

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
     * Rebuilds the hot-word chips from scratch. Every chip shares one LayoutParams with 10px
     * margins, and tapping a chip searches its trimmed text.
     */
    private void setHotSearchWords() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10,10,10,10);
        if (fl_hot_record!=null) {
            fl_hot_record.removeAllViews();
        }
        for (int i =0 ; i < mHotSearchKeyShowList.size(); i++) {
            TextView tv = new TextView(this);
            tv.setPadding(7,7,7,7);
            tv.setText(mHotSearchKeyShowList.get(i));
            tv.setTextSize(13);
            tv.setTextColor(AppUiUtils.getResourceColor(this,R.color.text_666666));
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.common_shape_bg_white_corner_five_new);
            tv.setLayoutParams(layoutParams);
            fl_hot_record.addView(tv,layoutParams);
            //点击搜索
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToSearch(tv.getText().toString().trim());
                }
            });
        }
    }

    private void initHistoryData() {
        List<PartSearchHistoryBean> keyMap = PartSearchRecordDbUtil.getInstance().querySearchHistoryBy(userMobile, 10);
        // With no rows for this user, both the history header and the flow layout are hidden. This
        // is also how the section disappears after clearing.
        if (keyMap.size() > 0) {
            rl_history.setVisibility(View.VISIBLE);
            fl_history_record.setVisibility(View.VISIBLE);
            // A new list is made on each load, so reloads never pile up duplicate chips.
            goodsHistory=new ArrayList<>();
            goodsHistory.addAll(keyMap);
            addViewToLayout(goodsHistory,fl_history_record);
        } else {
            rl_history.setVisibility(View.GONE);
            fl_history_record.setVisibility(View.GONE);
        }
    }
    /**
     * Clears the given flow layout, then adds one chip per history row showing its keyword.
     * Tapping a chip runs a search with that keyword.
     */
    private void addViewToLayout(List<PartSearchHistoryBean> mData,CommonFlowLayout myFlowLayout){
        //动态创建子view,这里创建TextView
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10,10,10,10);

        if (myFlowLayout!=null) {
            myFlowLayout.removeAllViews();
        }
        for (int i = 0; i < mData.size(); i++) {

            TextView tv = new TextView(this);
            tv.setPadding(7,7,7,7);
            tv.setText(mData.get(i).getKeyword());
            tv.setTextSize(13);
            tv.setTextColor(AppUiUtils.getResourceColor(this,R.color.text_666666));
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.common_shape_bg_white_corner_five_new);
            tv.setLayoutParams(layoutParams);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToSearch(tv.getText().toString().trim());
                }
            });
            myFlowLayout.addView(tv,layoutParams);
        }
    }

    private void goToSearch(String keywordStr) {
        // Reached only for chips or suggestions with empty text, because the Enter key and the
        // button check for emptiness before calling.
        if (TextUtils.isEmpty(keywordStr)) {
            showToast("请输入搜索关键字");
            return;
        }
        // The keyword is saved with this user's key and the current time before navigating.
        // History reloaded on return therefore includes it.
        PartSearchHistoryBean historyBean = new PartSearchHistoryBean();
        historyBean.setKeyword(keywordStr);
        historyBean.setSearchtype(userMobile);//用户Mobile
        historyBean.setSearchtimestamp(System.currentTimeMillis());
        PartSearchRecordDbUtil.getInstance().saveSearchHistory(historyBean);

        Bundle bundle=new Bundle();
        bundle.putString("keyword",keywordStr);
        bundle.putInt("searchType",searchType);//搜索类型
        bundle.putInt("self_id",mSelf_id);
        // Result routes by type: 7 electrical, 8 supermarket, 10 business, any other the integral
        // search. Each is opened for a result with mRequestCode and carries keyword, searchType
        // and self_id.
        if (searchType==7){
            UIRouterUtils.openRouterUri(this, "xblife://electrical/electrical/search",bundle,mRequestCode);
        }else if (searchType==8){
            UIRouterUtils.openRouterUri(this, "xblife://supermarket/supermarket/search",bundle,mRequestCode);
        }else if (searchType==10){
            UIRouterUtils.openRouterUri(this, "xblife://business/search/result",bundle,mRequestCode);
        }else {
            UIRouterUtils.openRouterUri(this, "xblife://integral/search/result",bundle,mRequestCode);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored even when the request code matches.
        if(data == null) return;
        // Result code 20 reloads history, which picks up searches saved since, and reopens the
        // soft keyboard on the search box.
        if (requestCode==mRequestCode && resultCode==20){
            dataType=data.getIntExtra("searchDataType", 0);
            initHistoryData();
            MyCommonUtils.showInputSoft(this,et_search);//开启软件盘
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that come too soon after the previous one are ignored for every button below.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_search) {
            // Same fallback order as the Enter key: typed text first, then the hot word. This path
            // also shows a toast when both are empty.
            String trim = et_search.getText().toString().trim();
            if (!TextUtils.isEmpty(trim)){
                goToSearch(trim);
            }else {
                if (!TextUtils.isEmpty(searchHotWord)){
                    goToSearch(searchHotWord);
                }else {
                    showToast("请输入搜索关键字");
                }
            }
        } else if (id == R.id.tv_change) {//清空历史记录
            // Records are deleted only on confirm, and the reload then hides the now-empty history
            // section.
            showAlert("确定清空历史搜索吗？", new CommonTipsDialog.SimpleDialogClickListener() {
                @Override
                public void onConfirm() {
                    PartSearchRecordDbUtil.getInstance().deleteRecordByType(userMobile);
                    initHistoryData();
                }
            });
        } else if (id == R.id.tv_change_next) {
            // Re-shuffles the full hot-word list and draws a new set of up to 15.
            changeNextHotSearchWords();
        }
    }

    @Override
    public boolean enableFadeInOut() {
        return true;

    }
}

/*
 * Shows a customer service screen: a horizontally scrolling two-row grid of business entries, a
 * row of question-category tabs, and a vertical list of every category's question types laid end
 * to end. initView finds the views and attaches adapters to empty lists. getHttpData then fills
 * those same lists from one customer-center response and re-runs the matching init method for each
 * part. While the user scrolls the list, the selected tab follows the category of the top visible
 * item, using start offsets kept in positionLists. The call button either opens the customer
 * service flow or dials a number, depending on the server's online type. A version-check routine
 * decides between forced and optional update dialogs; goToStore opens the in-app browser at the
 * update link.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.tabs.TabLayout;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.IncomeTaxApi;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserCallCenterUtil;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.api.VersionUpdateApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.bean.VersionUpdateBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.RvAdapter;
import com.garbezo.xiaoba.life.mine.adapter.TopGridAdapter;
import com.garbezo.xiaoba.life.mine.api.CustomerCenterApi;
import com.garbezo.xiaoba.life.mine.bean.CustomerBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.CheckVersionDialogUtil;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NewCheckVersionDialogUtil;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.MyGridView;
import com.garbezo.xiaoba.life.widget.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CallCenterActivity extends BaseActivity {
    private TextView call_text;
    private ImageView contact_icon;
    private ImageView iv_call_center;
    /**
     * Online type from the server. 1 makes the call button open the customer service flow; any
     * other value, including the default 0 before data arrives, dials online.
     */
    private int type;
    /**
     * Number passed to callPhone when type is not 1; it stays null until the response sets it.
     */
    private String online;
    private RecyclerView mRecyclerView;
    private Handler handler;
    private TabLayout mTabLayout;
    private MyHorizontalScrollView horizontal_scrollview;
    /**
     * Number of grid columns that fit the screen width at once. A grid with more columns than this
     * is wider than the screen and scrolls sideways.
     */
    private int defaultColumns = 4;
    private TopGridAdapter topGridAdapter;
    private MyGridView top_category_gridView;
    private SeekBar mSeekBar;
    private LinearLayout ll_question;


    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_call_center;
    }


    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Must run first, because registerListener and the HTTP callback both use the views and
        // lists that initView sets up.
        initView();

        getHttpData();
        registerListener();
    }

    private void registerListener() {
        addClickListener(R.id.call_text, R.id.my_back, R.id.iv_call_center);

        handler = new Handler();
        horizontal_scrollview.setHandler(handler);
        horizontal_scrollview.setListener(new MyHorizontalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // The seek bar acts only as a scroll indicator. Its max is the grid's extra width
                // in pixels, set in initGridView, so the scroll x can be used as progress
                // directly. A grid of 4 columns or fewer never moves it.
                int columns = calculateNumColumns();
                if(columns>defaultColumns) {
                    mSeekBar.setProgress(x);
                }
            }
            @Override
            public void onScrollStopped(int scrollDistance) {

            }
        });
    }

    private RvAdapter rvAdapter;
    private LinearLayoutManager linearLayoutManager;

    private List<CustomerBean.QuestionBean> questionList;
    private List<CustomerBean.QuestionBean.QuestionTypeBean> questionTypeList;
    private List<CustomerBean.BusinessBean> topGridList;
    /**
     * One entry per tab, in tab order: the index in questionTypeList where that category's
     * question types begin.
     */
    private List<Integer> positionLists;


    private void initView(){
        topGridList = new ArrayList<>();
        questionList = new ArrayList<>();
        questionTypeList = new ArrayList<>();
        positionLists = new ArrayList<>();

        ll_question = (LinearLayout) findViewById(R.id.ll_question);
        horizontal_scrollview = findViewById(R.id.horizontal_scrollview);
        top_category_gridView = findViewById(R.id.top_category_gridView);
        mSeekBar = findViewById(R.id.mSeekBar);

        mTabLayout = findViewById(R.id.mTabLayout);
        mRecyclerView = findViewById(R.id.my_recyclerView);
        call_text = findViewById(R.id.call_text);
        contact_icon = findViewById(R.id.contact_icon);

        iv_call_center = findViewById(R.id.iv_call_center);
        ll_question.setVisibility(View.GONE);
        // Binds adapters to the still-empty lists, so each view has an adapter before the response
        // arrives. The tab call adds no tabs and no offsets.
        initGridView(topGridList);
        initTabLayout(questionList);
        initRecyclerView(questionTypeList);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_call_center) {
            if(type == 1){
                //去智齿客服
                UserCallCenterUtil.getUserIdentifyStatus(activity);
            }else{
                //直接拨号
                MyCommonUtils.callPhone(activity, online);
            }
        } else if (id == R.id.my_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getHttpTestData() {
        IncomeTaxApi publicApi = new IncomeTaxApi();
        HttpUtils.doHttp(activity, publicApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
            }

            @Override
            public void onError(ApiException mApiException) {

            }
        });
    }


    private void getHttpData(){
        CustomerCenterApi api = new CustomerCenterApi();
        api.setCache(true);
        api.setCookieNetWorkTime(6000);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                try{
                    // Any exception in this block is caught and only logged. Lists filled before
                    // the failure keep their items.
                    CustomerBean customerBean = result.getDataAsBean(CustomerBean.class);
                    if(customerBean!=null){
                        type = customerBean.getOnline_type();
                        online = customerBean.getOnline();
                        iv_call_center.setVisibility(View.VISIBLE);

                        List<CustomerBean.BusinessBean> business = customerBean.getBusiness();
                        if(business!=null&&business.size()>0){
                            // Appends into the list the grid already shows. initGridView then
                            // rebuilds the adapter and recomputes the columns for the new count.
                            topGridList.addAll(business);
                            initGridView(topGridList);
                        }

                        List<CustomerBean.QuestionBean> question = customerBean.getQuestion();
                        if(question!=null&&question.size()>0){
                            questionList.addAll(question);
                            // questionList was empty before this addAll, so index i below refers
                            // to the same category in both questionList and the response.
                            initTabLayout(questionList);
                            // Flattens the categories' question types in category order. This
                            // matches the offsets initTabLayout just computed, which also count a
                            // null list as empty.
                            for(int i=0;i<questionList.size();i++){
                                //二级分类
                                List<CustomerBean.QuestionBean.QuestionTypeBean> question_type = customerBean.getQuestion().get(i).getQuestion_type();
                                if(question_type!=null&&question_type.size()>0){
                                    questionTypeList.addAll(question_type);
                                }
                            }
                            initRecyclerView(questionTypeList);
                        }
                    }
                }catch (Exception e){
                    MyLogUtils.e("获取客服中心首页信息...",e.toString());
                }
            }


            @Override
            public void onError(ApiException mApiException) {
            }
        });
    }


    private void getVersionInfo(){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("version", AppUtils.getAppVersionName());
        hashMap.put("client_type","android");
        hashMap.put("app_type","1");
        VersionUpdateApi publicApi = new VersionUpdateApi(hashMap);
        HttpUtils.doHttp(activity, publicApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // A null result or empty data is treated as no update and shows the latest-version
                // toast.
                if(result!=null && !TextUtils.isEmpty(result.getData())){
                    VersionUpdateBean bean = result.getDataAsBean(VersionUpdateBean.class);
                    if(bean!=null){
                        try {
                            String version = bean.getVersion();
                            String minimum_version = bean.getMinimum_version();
                            // Versions are compared part by part as numbers, so "1.10.0" is newer
                            // than "1.9.0". A positive result means the server version is newer
                            // than the installed one.
                            int compareTo = UserCallCenterUtil.compareVersion(version, AppUtils.getAppVersionName());
                            if(compareTo>0){
                                String apk_url = bean.getApk_url();
                                String update_log = bean.getUpdate_log();
                                //有新版本
                                if(apk_url.contains("qiniudns")){
                                    //下载h5页面更新APP
                                    int update = UserCallCenterUtil.compareVersion(minimum_version, AppUtils.getAppVersionName());
                                    if(update>0){
                                        //强制更新
                                        CheckVersionDialogUtil.showCheckVersionDialog(CallCenterActivity.this,true,update_log,apk_url,version);
                                    }else{
                                        // The optional dialog is skipped when the version strings
                                        // match exactly.
                                        if(!version.equals(AppUtils.getAppVersionName())){
                                            CheckVersionDialogUtil.showCheckVersionDialog(CallCenterActivity.this,false,update_log,apk_url,version);
                                        }
                                    }
                                }else{

                                    //强制升级
                                    int update = UserCallCenterUtil.compareVersion(minimum_version, AppUtils.getAppVersionName());
                                    if(update>0){
                                        //需要提示更新
                                        NewCheckVersionDialogUtil.showCheckVersionDialog(CallCenterActivity.this,true,update_log,apk_url,version, new NewCheckVersionDialogUtil.UpdateCallback() {
                                            @Override
                                            public void onUpdateSure() {
                                                super.onUpdateSure();
                                                //跳转更新页面
                                                goToStore(CallCenterActivity.this,apk_url);
                                            }
                                        });
                                    }else{
                                        //非强制更新
                                        NewCheckVersionDialogUtil.showCheckVersionDialog(CallCenterActivity.this,false,update_log,apk_url,version, new NewCheckVersionDialogUtil.UpdateCallback() {
                                            @Override
                                            public void onUpdateSure() {
                                                super.onUpdateSure();
                                                //跳转更新页面
                                                goToStore(CallCenterActivity.this,apk_url);
                                            }
                                        });
                                    }
                                }
                            }else{
                                ToastUtils.showToast("当前版本为最新版本");
                            }
                        }catch (Exception e){
                            // Failures here, such as a null apk_url reaching contains, are printed
                            // and no dialog is shown.
                            e.printStackTrace();
                        }
                    }
                }else{
                    ToastUtils.showToast("当前版本为最新版本");
                }
            }

            @Override
            public void onError(ApiException mApiException) {

            }
        });
    }


    /**
     * Dismisses whatever dialog DialogFactory holds, then routes to the in-app browser with the
     * url and a fixed title. The context is cast to Activity, so callers must pass an Activity.
     */
    public static void goToStore(Context mContext, String url){
        DialogFactory.getInstance().dismissDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putBoolean("change_title",true);
        bundle.putString("title_text","更新版本");
        UIRouterUtils.openRouterUri((Activity) mContext,"xblife://browser/index",bundle);
    }

    private int listSize;
    private void initGridView(List<CustomerBean.BusinessBean> list) {
        topGridList = list;
        // Kept in a field so that calculateNumColumns, which the scroll listener also calls, sees
        // the current item count.
        listSize = list.size();
        // More than 8 items needs more than 4 columns in two rows, so only then is there anything
        // to scroll.
        if (topGridList.size() > 8) {
            mSeekBar.setVisibility(View.VISIBLE);
        } else {
            mSeekBar.setVisibility(View.INVISIBLE);
        }
        topGridAdapter = new TopGridAdapter(activity, topGridList);
        top_category_gridView.setAdapter(topGridAdapter);
        //设置列数
        int columns = calculateNumColumns();
        // 获取屏幕宽度
        int screenWidth = AppUiUtils.getScreenWidth(this);
        // 计算GridView每个Item宽度
        int itemWidth = (screenWidth - ConvertUtils.dp2px(20)) / defaultColumns;
        // 设置GridView的宽度为计算出来的宽度
        LinearLayout.LayoutParams gridViewParams = new LinearLayout.LayoutParams(columns * itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        top_category_gridView.setLayoutParams(gridViewParams);
        top_category_gridView.setColumnWidth(itemWidth);
        top_category_gridView.setStretchMode(GridView.NO_STRETCH);
        top_category_gridView.setNumColumns(columns);
        top_category_gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        //给seekbar赋值最大偏移量
        mSeekBar.setMax((columns - defaultColumns) * itemWidth);
        top_category_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position is the adapter index, which maps straight into topGridList.
                bundle.putInt("id", topGridList.get(position).getId());
                bundle.putInt("mType", 1);
                UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center_detail", bundle);
            }
        });
    }

    /**
     * Returns the column count for a two-row grid: items divided by 2, rounded up, and never below
     * defaultColumns. Both branches round up the same way; below 8 items the result is at most 4,
     * so the clamp makes it 4. Examples: 0, 7 and 8 items give 4 columns; 9 and 10 give 5.
     */
    private int calculateNumColumns() {
        int result = 4;
        int size = listSize;
        if(size>=8){
            int dv = size % 2;
            result = size/2;
            if (dv != 0){
                result = result+1;
            }
        }else{
            int dv = size % 2;
            result = size/2;
            if (dv != 0){
                result = result+1;
            }
            if(result<defaultColumns){
                result = defaultColumns;
            }
        }
        return result;
    }

    private void setGridView(){
    }

    private void initTabLayout(List<CustomerBean.QuestionBean> list){
        // Offsets are appended to positionLists and never cleared, so they line up with the tabs
        // only if each category is added once.
        questionList = list;
        int postion = 0;
        // Each entry is the index in the flattened questionTypeList where category i begins.
        // Counts 3, 2, 4 give starts 0, 3, 5. A null question_type list counts as empty.
        for(int i=0;i<questionList.size();i++){
            List<CustomerBean.QuestionBean.QuestionTypeBean> types = questionList.get(i).getQuestion_type();
            int count = types == null ? 0 : types.size();
            // 每个分类在列表中的起始位置
            positionLists.add(postion);
            postion += count;
        }

        for(int i=0;i<questionList.size();i++){
            mTabLayout.addTab(mTabLayout.newTab().setText(questionList.get(i).getName()));
        }
        // With no categories there are no tabs, so the colours and indicator are left unset.
        if(questionList.size()==0){
            return;
        }
        //修改上下文 悬停字体颜色
        mTabLayout.setTabTextColors(getResources().getColor(R.color.text_333333),0xFFF9591B);

        //设置 悬停tab 下划线
        mTabLayout.setSelectedTabIndicatorColor(0xFFFC740C);

        //设置indicator的宽度是否完全铺满整个tab
        mTabLayout.setTabIndicatorFullWidth(false);
    }

    /**
     * True while the list is being dragged or is settling. onScrolled calls that happen while the
     * list is idle leave the tab selection alone.
     */
    private boolean isRecyclerScroll = false;

    private void initRecyclerView(List<CustomerBean.QuestionBean.QuestionTypeBean> list) {
        questionTypeList = list;
        // Every call creates a new adapter and layout manager and adds another scroll listener.
        // The listener reads the linearLayoutManager field, so it always uses the latest manager.
        rvAdapter = new RvAdapter(this,questionTypeList);
        mRecyclerView.setAdapter(rvAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //列表静止时不再联动tab
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isRecyclerScroll = false;
                } else {
                    isRecyclerScroll = true;
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //列表滑动时同步选中对应的tab
                if(isRecyclerScroll){
                    //获取屏幕上第一个可见的项目位置
                    int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int tabPosition = 0;
                    //当最后一个item可见的时候 把他对应的tab设置为选中状态
                    if(lastVisibleItemPosition == questionTypeList.size()-1){
                        tabPosition = positionLists.size()-1;
                    }else if(firstVisibleItemPos >= positionLists.get(positionLists.size()-1)){
                        tabPosition = positionLists.size()-1;
                    }else{
                        // Finds i with positionLists[i] <= firstVisibleItemPos < positionLists[i +
                        // 1]. With starts 0, 3, 5 and the top item at 4, i is 1. If nothing
                        // matches, tabPosition stays 0.
                        for(int i=0;i<positionLists.size()-1;i++){
                            //第一个可见item属于第i个分类时 把第i个tab置为选中状态
                            if(firstVisibleItemPos == positionLists.get(i)){
                                tabPosition = i;
                                break;
                            }else if(firstVisibleItemPos>positionLists.get(i) && firstVisibleItemPos<positionLists.get(i+1)){
                                tabPosition = i;
                                break;
                            }
                        }

                    }
                    // Moves the tab indicator to tabPosition with no offset and highlights that
                    // tab's text.
                    mTabLayout.setScrollPosition(tabPosition, 0f, true);
                }

            }
        });


    }

}

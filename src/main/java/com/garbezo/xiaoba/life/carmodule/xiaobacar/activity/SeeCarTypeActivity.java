/*
 * Lists car models from a paged conditional-search request, narrowed by filters that the caller
 * passes in the Intent. initView reads those filters into request fields and into display labels
 * for a removable-chip grid, then triggers the default sort. Sort tabs, pull-to-refresh, chip
 * removal and retry all reload page 1 through httpData. Load-more asks for the next page. Each
 * request goes through VolleyUtils with a FetchNewGoodsCallback, which parses the reply with Gson,
 * feeds the adapter and toggles the list, empty, progress and no-network views. The page counter
 * and the filter and sort fields are shared state that every request reads.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.carhome.view.MyGridView;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter.SeeCarTypeAdapter;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter.SelectedConditionAdapter;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.SeeCarTypeBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.NetworkUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SeeCarTypeActivity extends BaseActivity implements SelectedConditionAdapter.MyCallBack, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack ;
    @Bind(R.id.tv_title)
    TextView tvTitle ;
    @Bind(R.id.tv_zonghe)
    TextView tvZonghe;
    @Bind(R.id.tv_price)
    TextView tvPrice ;
    @Bind(R.id.rl_price)
    RelativeLayout rlPrice ;
    @Bind(R.id.tv_sale_volume)
    TextView tvSaleVolume ;
    @Bind(R.id.rl_sale_volume)
    RelativeLayout rlSaleVolume ;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon ;
    @Bind(R.id.ll_selected_condition)
    LinearLayout llSelectedCondition ;
    @Bind(R.id.ll_edit_condition)
    LinearLayout llEditCondition ;
    @Bind(R.id.iv_price_up)
    ImageView ivPriceUp ;
    @Bind(R.id.iv_price_down)
    ImageView ivPriceDown ;
    @Bind(R.id.iv_sale_up)
    ImageView ivSaleUp ;
    @Bind(R.id.iv_sale_down)
    ImageView ivSaleDown ;
    @Bind(R.id.et_home_search)
    EditText etHomeSearch ;
    @Bind(R.id.rl_home_search)
    RelativeLayout rlHomeSearch ;
    @Bind(R.id.ll_search)
    LinearLayout llSearch ;

    /**
     * Its adapter is rebuilt from conditionData whenever a chip is removed.
     */
    @Bind(R.id.mGridView)
    MyGridView mGridView ; //已选条件
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget ;
    @Bind(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout; //可刷新布局
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData ;
    @Bind(R.id.iv_to_top)
    ImageView ivToTop;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar ;
    @Bind(R.id.rl_no_net)
    RelativeLayout rlNoNet ;
    @Bind(R.id.errorButton)
    TextView errorButton ;

    /**
     * These two flags are toggled by the price and sale-volume tabs to flip sort direction. Each
     * tab resets the other tab's flag so it starts fresh on its next click.
     */
    private boolean isPriceDown = true;
    private boolean isSaleUp = true;

    private SeeCarTypeAdapter adapter;
    /**
     * Holds only the items from the most recent reply. The adapter keeps its own list for display.
     */
    private List<SeeCarTypeBean.DataBeanX.DataBean> mData;
    private List<SeeCarTypeBean> data;
    private List<String> conditionData ; //已选条件
    private int selectedColor, unSelectedColor ;
    /**
     * priceSection is the raw value sent to the server, such as "100000,200000". moneySection is
     * its chip label built in initView, and refreshData compares against it to know which filter a
     * removed chip stands for.
     */
    private String priceSection ,moneySection ;
    /**
     * The *Str fields are the request values. carTypeName, plType and bsxType are the chip labels
     * that refreshData matches to clear the corresponding *Str field.
     */
    private String carTypeStr, carTypeName, plStr, plType, bsxStr, bsxType ;

    /**
     * Pages start at 1. The field is incremented before a load-more request and decremented again
     * when that request fails, so a retry asks for the same page.
     */
    private int curretPage ; //当前页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_car_type);
        // Must run before initView, which uses the bound views and fires tv_zonghe's bound click
        // listener.
        ButterKnife.bind(this);
        initView();
        getFirstPageData(false, sortNameStr, sortMethodStr);
    }

    /**
     * 获取网络请求数据 ,刷新和第一次加载用
     */
    private void getFirstPageData(boolean isRefresh, final String sortName, final String sortMethod){

        // A null layout makes httpData use the plain post rather than the loading-indicator
        // variant.
        httpData(null, false, isRefresh, sortName, sortMethod) ;
    }

    /**
     * @description 获取网络请求数据
     * @param mSwipeToLoadLayout  是否显示刷新和加载loading动画
     */
    public void getNewGoodsMore(SwipeToLoadLayout mSwipeToLoadLayout, String sortName, String sortMethod){
         // Passing the swipe layout selects VolleyUtils.with(layout).postShowLoading, and
         // isLoadMore=true makes httpData advance the page.
         httpData(mSwipeToLoadLayout, true, false, sortName, sortMethod) ;
    }

    /**
     * Shared by first load, refresh and load-more. The two flags decide the page number, whether
     * the centre progress bar shows, and how the callback merges results. The sort parameters are
     * not read; the map takes the sortNameStr and sortMethodStr fields, which every caller passes
     * anyway.
     */
    private void httpData(SwipeToLoadLayout mSwipeToLoadLayout, final boolean isLoadMore, boolean isRefresh, final String sortNameVal, final String sortMethodVal){

        // Only toggles the list and no-network views from the current connectivity; the request
        // below is still sent either way.
        checkNet();

        // Refresh and load-more already show the swipe layout's own indicator, so the centre bar
        // appears only for a plain load such as a sort change or retry.
        if(!isLoadMore && !isRefresh) { //不显示 加载和刷新loading
            mProgressBar.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> map = new HashMap<>();
        map.clear();
        if(isLoadMore){
            curretPage++ ;
        }else{
            curretPage = 1; //初始页为1
        }

        map.put("price", priceSection);
        map.put("model", carTypeStr);
        map.put("displacement", plStr);
        map.put("transmission", bsxStr);
        map.put("pageSize", String.valueOf(pageSizeValue));
        map.put("page", String.valueOf(curretPage));
        map.put("sortName", sortNameStr);
        map.put("sortMethod", sortMethodStr);

        if(mSwipeToLoadLayout == null) {
            VolleyUtils.post("car/car/conditional-search", map, new FetchNewGoodsCallback(this, adapter,
                    isLoadMore, isRefresh));
        }else{
            VolleyUtils.with(mSwipeToLoadLayout).postShowLoading("car/car/conditional-search", map, new FetchNewGoodsCallback(this, adapter,
                    isLoadMore, isRefresh));
        }
    }

    public class FetchNewGoodsCallback extends VolleyUtils.Callback {
        Context context;
        SeeCarTypeAdapter adapter;
        boolean isLoadMore;
        boolean isRefresh;
        private int totalPage;

        /**
         * Captures the adapter and the two flags at request time, so the reply is handled
         * according to how it was asked for even if another request starts meanwhile.
         */
        FetchNewGoodsCallback(Context context, SeeCarTypeAdapter adapter, boolean isLoadMore, boolean isRefresh) {
            this.context = context;
            this.adapter = adapter;
            this.isLoadMore = isLoadMore;
            this.isRefresh = isRefresh;
        }

        @Override
        public void onSuccess(JSONObject jsonObject) throws JSONException {
            String dataBean = jsonObject.toString();

            Gson gson = new Gson();
            SeeCarTypeBean bean = gson.fromJson(dataBean, SeeCarTypeBean.class);
            SeeCarTypeBean.DataBeanX data = bean.getData();
            // Overwrites the activity's mData field. A reply without a data object would throw
            // here, before any view is reset.
            mData = data.getData();
            if(mData.isEmpty()){
                // An empty load-more page means the end of the list. The toast and stopping the
                // spinner are all that happen, and the list already shown stays.
                if(isLoadMore){
                    ToastUtils.showToast(SeeCarTypeActivity.this, getString(R.string.tips_pull_to_load_no_more));
                    mSwipeToLoadLayout.setRefreshing(false);
                    return;
                }else {
                    // An empty first page swaps the list for the no-data view.
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                }
            }else{
                mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            }
            // Load-more passes true through the two-argument setDatas. A first page uses the
            // one-argument form, and only when it has items, so an empty reply leaves the
            // adapter's previous rows in place behind the hidden list.
            if(isLoadMore) {
                adapter.setDatas(mData, isLoadMore);
            }else{
                if(mData.size() > 0){
                    adapter.setDatas(mData);
                }
            }

            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onNetworkError(boolean isNoConnection) {
            super.onNetworkError(isNoConnection);
            if(isLoadMore){
                // Undoes the increment from httpData so the next load-more asks for the same page.
                curretPage-- ;
            }
            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onOtherError(Throwable error) {
            // Same rollback as the network-error path, without calling the base handler first.
            if(isLoadMore){
                curretPage-- ;
            }
            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(JSONObject jsonObject) {
            super.onFailure(jsonObject);
            if(isLoadMore){
                curretPage-- ;
            }
            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Keeps the current filters and sort, and only resets to page 1.
        getFirstPageData(true, sortNameStr, sortMethodStr);
    }

    @Override
    public void onLoadMore() {
        getNewGoodsMore(mSwipeToLoadLayout, sortNameStr, sortMethodStr);
    }

    private void initCarTypeData(){
        // A new adapter wraps the shared conditionData list. The callback routes chip removal to
        // refreshData.
        SelectedConditionAdapter selectedConditionAdapter = new SelectedConditionAdapter(this, conditionData);
        selectedConditionAdapter.setMyCallBack(this);
        mGridView.setAdapter(selectedConditionAdapter);
    }

    private void initView(){
        setActivityTitle() ;

        // Built fresh here and filled below in a fixed order: price, car type, gearbox,
        // displacement. A chip's position is its index in this list.
        conditionData = new ArrayList<>() ;
        conditionData.clear(); //清空已选条件
        selectedColor = getResources().getColor(R.color.text_2c2c2c) ;
        unSelectedColor = getResources().getColor(R.color.text_b3b3b3) ;

        adapter = new SeeCarTypeAdapter(this, new ArrayList<SeeCarTypeBean.DataBeanX.DataBean>());
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.addItemDecoration(new CustomRecyclerViewDivider(this, LinearLayoutManager.VERTICAL,
                R.drawable.shape_recyclerview_divider_bg, 0));
        swipeTarget.setAdapter(adapter);
        ivToTop.setVisibility(View.GONE);
        // On each scroll stop, the back-to-top button hides while the first row is visible and
        // shows otherwise.
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();

                    if (lm.findFirstVisibleItemPosition() == 0) {
                        ivToTop.setVisibility(View.INVISIBLE);
                    } else {
                        if (ivToTop != null) {
                            ivToTop.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        Intent intent = getIntent() ;
        String btnStr = intent.getStringExtra("btnStr");
        // Opened with this button label, the screen shows every model: the filter strip is
        // replaced by the search bar and all four filters are sent empty.
        if ("查看全部车型".equals(btnStr)) {
            llSelectedCondition.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            tvTitle.setText("全部车型");
            priceSection = "";
            carTypeStr = "";
            bsxStr = "";
            plStr = "";

        } else {
            llSelectedCondition.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
            tvTitle.setText("筛选车型");
            priceSection = intent.getStringExtra("priceSection");
            if (priceSection != null && !"".equals(priceSection)) {
                // The price range is a comma-separated pair in yuan, shown in units of ten
                // thousand. For example, "100000,200000" splits into two parts, 100000/10000=10
                // and 200000/10000=20, giving "10-20万". A single value "300000" gives "30万以上".
                // Integer division drops any remainder, so 155000 shows as 15.
                String[] price = priceSection.split(",");
                if (price.length == 1) {
                    int left = StringUtils.strToInt(price[0]) / 10000;
                    moneySection = left + "万以上";
                } else if (price.length == 2) {
                    int left = StringUtils.strToInt(price[0]) / 10000;
                    int right = StringUtils.strToInt(price[1]) / 10000;
                    moneySection = left + "-" + right + "万";
                }
                // With a split length other than 1 or 2, moneySection keeps its previous value,
                // which may be null.
                conditionData.add(moneySection);
            }else{
                priceSection = "";
            }
            carTypeStr = intent.getStringExtra("carTypeId");
            carTypeName = intent.getStringExtra("carTypeName");
            if(carTypeStr == null){
                carTypeStr = "";
            }
            if(carTypeName != null && carTypeName.length() > 0){
                conditionData.add(carTypeName);
            }
            bsxStr = intent.getStringExtra("bsx");
            if(bsxStr == null){
                bsxStr = "";
            }else{
                // Gearbox codes 1, 2 and 3 map to their labels. Any other non-null code adds the
                // current bsxType, which may be null, as a chip.
                if("1".equals(bsxStr)){
                    bsxType = "自动" ;
                }else if("2".equals(bsxStr)){
                    bsxType = "手动" ;
                }else if("3".equals(bsxStr)){
                    bsxType = "手自一体" ;
                }
                conditionData.add(bsxType);
            }
            plStr = intent.getStringExtra("pl");
            if (plStr == null) {
                plStr = "";
            }else{
                // Displacement is matched as the exact range strings sent by the caller. An
                // unmatched value adds the current plType chip, as with the gearbox.
                if("0,1.0".equals(plStr)) {
                    plType = "1.0L以下" ;
                }else if("1.0,1.5".equals(plStr)) {
                    plType = "1.0-1.5L" ;
                }else if("1.6,1.8".equals(plStr)) {
                    plType = "1.6-1.8L" ;
                }else if("1.8,".equals(plStr)) {
                    plType = "1.8L以上" ;
                }
                conditionData.add(plType);
            }

        }

        initCarTypeData();

        // Runs the tv_zonghe branch of onClick through its bound listener. It highlights the
        // default tab, clears the sort fields and requests page 1 with the filters just read.
        tvZonghe.callOnClick();
    }

    /**
     * @description 设置activity title
     */
    private void setActivityTitle(){
        tvTitle.setText("筛选车型");

        rlRightMenuIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Field initializers run before onCreate, so these are already empty when onCreate passes
     * them.
     */
    private String sortNameStr = "" ;
    private String sortMethodStr = "" ;
    private int pageSizeValue = 20 ; //每页个数

    @OnClick({R.id.rl_back, R.id.iv_to_top, R.id.ll_edit_condition, R.id.rl_right_menu_icon, R.id.tv_zonghe,
        R.id.rl_price, R.id.rl_sale_volume, R.id.rl_home_search, R.id.et_home_search, R.id.errorButton })
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.rl_back:
                backToSelectCarPage() ;
                break ;
            case R.id.iv_to_top: //回到顶部
                swipeTarget.smoothScrollToPosition(0);
                break ;
            case R.id.ll_edit_condition: //编辑条件
                backToSelectCarPage();
                break ;
            case R.id.rl_right_menu_icon: //右边:菜单按钮
                DialogUtils.showCarModuleTitleMenu(activity);
                break ;
            case R.id.tv_zonghe :
                // Each sort tab first resets all tab colours and arrows, then highlights only
                // itself.
                clearSelected() ;
                tvZonghe.setTextColor(selectedColor);
                sortMethodStr = "" ;
                sortNameStr = "" ;
                getFirstPageData(false, sortNameStr, sortMethodStr);
                break ;
            case R.id.rl_price: //按价格排序
                clearSelected();

                isSaleUp = true;
                sortNameStr = "price" ;
                tvPrice.setTextColor(selectedColor) ;
                // Starting from isPriceDown=true, the first tap sorts "asc" with the up arrow lit
                // and the second tap sorts "desc". Setting isSaleUp above makes the next
                // sale-volume tap start from its own first state.
                if(!isPriceDown) {
                    ivPriceDown.setImageResource(R.mipmap.down_selected_icon);
                    ivPriceUp.setImageResource(R.mipmap.up_unselected_icon);
                    isPriceDown = true;
                    sortMethodStr = "desc" ;
                }else{
                    ivPriceDown.setImageResource(R.mipmap.down_unselected_icon);
                    ivPriceUp.setImageResource(R.mipmap.up_selected_icon);
                    isPriceDown = false;
                    sortMethodStr = "asc" ;
                }
                getFirstPageData(false, sortNameStr, sortMethodStr);
                break ;
            case R.id.rl_sale_volume : //按销量排序
                clearSelected();

                isPriceDown = true ;
                sortNameStr = "sale_volume" ;
                tvSaleVolume.setTextColor(selectedColor);
                // Starting from isSaleUp=true, the first tap sorts "desc" with the down arrow lit
                // and the second tap sorts "asc". This is the reverse starting order of the price
                // tab.
                if(!isSaleUp) {
                    ivSaleDown.setImageResource(R.mipmap.down_unselected_icon);
                    ivSaleUp.setImageResource(R.mipmap.up_selected_icon);
                    isSaleUp = true;
                    sortMethodStr = "asc" ;
                }else{
                    ivSaleDown.setImageResource(R.mipmap.down_selected_icon);
                    ivSaleUp.setImageResource(R.mipmap.up_unselected_icon);
                    isSaleUp = false;
                    sortMethodStr = "desc" ;
                }
                getFirstPageData(false, sortNameStr, sortMethodStr);
                break ;
            case R.id.rl_home_search: //搜索
            case R.id.et_home_search:
                // Search is a separate screen. This one finishes, so returning from search does
                // not come back here.
                Intent intent_search = new Intent(this, CarSearchActivity.class);
                startActivity(intent_search);
                finish();
                break ;
            case R.id.errorButton: //网络出错,重试
                getFirstPageData(false, sortNameStr, sortMethodStr);
                break ;
        }
    }

    /**
     * Hands the current request values back as edit* extras so the selection screen can prefill
     * them. The "from" extra tells it where the user came from. The activity then finishes.
     */
    private void backToSelectCarPage(){
        Intent intent = new Intent(this, SelectCarModelActivity.class);
        intent.putExtra("editprice", priceSection);
        intent.putExtra("editCarType", carTypeStr);
        intent.putExtra("editBsx", bsxStr);
        intent.putExtra("editPl", plStr);
        intent.putExtra("from","seeCarType");
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backToSelectCarPage() ;
    }

    /**
     * 清空排序默认颜色
     */
    private void clearSelected(){
        tvZonghe.setTextColor(unSelectedColor);
        tvPrice.setTextColor(unSelectedColor) ;
        tvSaleVolume.setTextColor(unSelectedColor);
        ivPriceUp.setImageResource(R.mipmap.up_unselected_icon);
        ivPriceDown.setImageResource(R.mipmap.down_unselected_icon);
        ivSaleUp.setImageResource(R.mipmap.up_unselected_icon);
        ivSaleDown.setImageResource(R.mipmap.down_unselected_icon);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 删除选中位置
     * @param pos
     */
    @Override
    public void refreshData(int pos) {
        // The chip's label decides which filter is cleared. Labels are compared in the order
        // price, car type, displacement, gearbox, and only the first match is cleared.
        String removeStr = conditionData.get(pos);
        if(removeStr.equals(moneySection)){
            priceSection = "" ;
        }else if(removeStr.equals(carTypeName)){
            carTypeStr = "" ;
        }else if(removeStr.equals(plType)){
            plStr = "" ;
        }else if(removeStr.equals(bsxType)){
            bsxStr = "" ;
        }
        conditionData.remove(pos);
        if(conditionData.size() > 0){
            llSelectedCondition.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
            tvTitle.setText("筛选车型");
            // A new adapter is set rather than notifying the old one, which also refreshes the
            // chip positions used by later removals.
            SelectedConditionAdapter selectedConditionAdapter = new SelectedConditionAdapter(this, conditionData);
            selectedConditionAdapter.setMyCallBack(this);
            mGridView.setAdapter(selectedConditionAdapter);
        }else{ //全部删除
            llSelectedCondition.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            tvTitle.setText("全部车型");
            priceSection = "";
            carTypeStr = "";
            bsxStr = "";
            plStr = "";
        }
        // Reloads from page 1 with the narrowed filters and the current sort.
        getFirstPageData(false, sortNameStr, sortMethodStr);
    }

    /**
     * @description 检查网络连接
     */
    private void checkNet(){
        // Only view visibility changes here; no request is stopped. errorButton in the no-network
        // view retries through getFirstPageData.
        boolean isNetOk = NetworkUtils.isNetworkOk(this);
        if(isNetOk){
            mSwipeToLoadLayout.setVisibility(View.VISIBLE);
            rlNoNet.setVisibility(View.GONE);
        }else{
            mSwipeToLoadLayout.setVisibility(View.GONE);
            rlNoNet.setVisibility(View.VISIBLE);
        }
    }

}

/*
 * Shows a shop's search results with sort controls and a switchable item layout, and leaves
 * loading and sorting to ShopSearchResultPresenter. The activity owns the views and hands them to
 * the presenter through the ShopSearchResultContract.View getters, along with the shop id and
 * search key taken from the launching Intent. Setup runs in a fixed order: views are looked up,
 * then the presenter is built and asked for the first page, and only then are the click and
 * load-more listeners attached. Each tap is forwarded to a presenter method.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.contract.ShopSearchResultContract;
import com.garbezo.xiaoba.life.home.presenter.ShopSearchResultPresenter;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

public class ShopSearchResultActivity extends BaseActivity implements ShopSearchResultContract.View {


    private TextView tv_general_sort;    //综合排序
    private TextView tv_sales_sort;    //销量排序
    private TextView tv_evalute_score;    //分数排序
    private ImageView iv_item_style;    //单列，两列
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStateLayout multiple_state;
    private LinearLayout ll_top;
    /**
     * Package-private, like search_key, so the injector class in this package can write it
     * directly.
     */
    String shopId;
    private ShopSearchResultPresenter mPresenter;
    private ImageView iv_sales_up;  //向上的箭头
    private ImageView iv_sales_down;//向下的箭头
    private ImageView iv_score_up;
    private ImageView iv_score_down;
    /**
     * Starts as "", but injection can set it to null when the Intent lacks the extra, which is why
     * initViews wraps it in notNullStr.
     */
    String search_key = "";

    @Override
    protected void onCreateViewBefore() {
        // shopId and search_key must be set by this point, because initViews and the presenter
        // read them afterwards.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void adaptiveStatusBar(View rootView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_shop_search_result;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // Views must exist before the presenter is built, since it takes this activity as its View
        // and reaches the views through the getters below.
        initViews();
        mPresenter = new ShopSearchResultPresenter(this, this);
        // registerListener has to follow this line, because it skips initLoadMoreListener while
        // mPresenter is still null.
        mPresenter.httpGoodsData();
        registerListener();
    }

    private void registerListener() {
        addClickListener(R.id.iv_back, R.id.et_search, R.id.iv_search_icon, R.id.iv_item_style,
                R.id.tv_general_sort, R.id.rl_sales, R.id.rl_evalute);
        if (mPresenter != null) {
            mPresenter.initLoadMoreListener();
        }
    }

    private void initViews() {

        IconEditText et_search = findViewById(R.id.et_search);
        et_search.setIcon(R.drawable.transparent);
        // Gives the box a transparent icon and shows the current key in it, with null turned into
        // an empty string.
        StringUtils.setInputText(et_search, StringUtils.notNullStr(search_key));

        tv_general_sort = findViewById(R.id.tv_general_sort);
        tv_sales_sort = findViewById(R.id.tv_sales_sort);
        tv_evalute_score = findViewById(R.id.tv_evalute_score);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        // Pull-down refresh is off, so this layout serves only for loading more pages.
        mSmartRefreshLayout.setEnableRefresh(false);
        iv_item_style = findViewById(R.id.iv_item_style);
        iv_sales_up = findViewById(R.id.iv_sales_up);
        iv_sales_down = findViewById(R.id.iv_sales_down);
        iv_score_up = findViewById(R.id.iv_score_up);
        iv_score_down = findViewById(R.id.iv_score_down);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setFocusableInTouchMode(false);
        RelativeLayout shopSearchRl = findViewById(R.id.rl_search);
        // Semi-transparent white rounded background for the search bar, with a 51 dp radius
        // converted to pixels.
        ShapeHelper.getInstance().setRectRoundBg(shopSearchRl, Color.parseColor("#33FFFFFF"), ConvertUtils.dp2px(51));
        multiple_state = findViewById(R.id.multiple_state);
        ll_top = findViewById(R.id.ll_top);

        //设置topview的值
        ll_top.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // super.onClick still runs for rapid repeat taps; only the handling below is skipped.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.et_search || id == R.id.iv_search_icon) {
            finish();
        } else if (id == R.id.iv_item_style) {
            if (mPresenter != null) {
                mPresenter.changeItemStyle();
            }
        } else if (id == R.id.tv_general_sort) {
            if (mPresenter != null) mPresenter.generalSort();
        } else if (id == R.id.rl_sales) {
            if (mPresenter != null) mPresenter.salesSort();
        } else if (id == R.id.rl_evalute) {
            if (mPresenter != null) mPresenter.scoreSort();
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public ImageView getItemStyleImage() {
        return iv_item_style;
    }

    @Override
    public TextView getGeneralSortTextView() {
        return tv_general_sort;
    }

    @Override
    public TextView getSalesSortTextView() {
        return tv_sales_sort;
    }

    @Override
    public TextView getScoreSortTextView() {
        return tv_evalute_score;
    }

    @Override
    public ImageView getSalesDownIcon() {
        return iv_sales_down;
    }

    @Override
    public ImageView getSalesUpIcon() {
        return iv_sales_up;
    }

    @Override
    public ImageView getScoreDownIcon() {
        return iv_score_down;
    }

    @Override
    public ImageView getScoreUpIcon() {
        return iv_score_up;
    }

    @Override
    public String getShopId() {
        return shopId;
    }

    @Override
    public String getSearchKey() {
        return search_key;
    }

    @Override
    public MultipleStateLayout getSateLayout() {
        return multiple_state;
    }
}

/*
 * Shows a trade snapshot of one mall order item from JSON handed over in the launching Intent.
 * onCreateViewBefore fills dataJson through the router, and initView binds the views, sets up the
 * WebView and sizes the banner as a square. initData parses dataJson into dataBean and either
 * fills the banner, name, specification and HTML detail or shows a failure state. dataBean is
 * shared with onClick, which uses its goods type and id to open the goods detail page.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.MallOrderQuickDetailBean;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.youth.banner.CommonBanner;

/**
 * 功能: 商城订单详情 页面
 */
public class MallOrderQuickDetailActivity extends AbstractTitleBarActivity {

    /**
     * Holds the JSON of a single order item, written by the autowire class from the "dataJson"
     * extra and parsed in httpOrderDetail.
     */
    String dataJson ;

    /**
     * Set from the "goods_type" extra, but onClick overwrites it with dataBean's own goods type
     * before it is read.
     */
    String goods_type ;

    private MultipleStateLayout multiple_state;

    private TextView tv_goods_name;
    private TextView specification_name;

    private LinearLayout ll_order_create_time;

    private CommonBanner commonBanner_top;

    /**
     * Stays null until httpOrderDetail parses dataJson successfully, and onClick reads it
     * afterwards.
     */
    private MallOrderQuickDetailBean.DataBean.ListBean dataBean;
    private WebView mwebView;
    private View view1;
    private View view2;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_mall_order_quick_detail;
    }

    @Override
    protected void onCreateViewBefore() {
        // Copies the Intent extras into dataJson and goods_type; httpOrderDetail reads dataJson,
        // so this has to run before it.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void initView() {
        super.initView();

        showTitleBar("交易快照");
        // Paints the window with an opaque ARGB colour behind the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff5f6f7));

        showLeftIcon(R.mipmap.common_title_bar_back_icon1);

        multiple_state = findViewById(R.id.multiple_state);

        tv_goods_name = (TextView)findViewById(R.id.tv_goods_name);
        specification_name = (TextView)findViewById(R.id.specification_name);
        ll_order_create_time = (LinearLayout)findViewById(R.id.ll_order_create_time);

        commonBanner_top = (CommonBanner)findViewById(R.id.commonBanner_top);

        view1 = (View)findViewById(R.id.view1);
        view2= (View)findViewById(R.id.view2);
        mwebView=(WebView)findViewById(R.id.mWebView);
        //获取WebView的设置属性
        WebSettings webSettings = mwebView.getSettings();
        // Fixes the default text encoding to match the "utf-8" charset passed to
        // loadDataWithBaseURL in httpOrderDetail.
        webSettings.setDefaultTextEncodingName("utf-8");
        mwebView.setVerticalScrollBarEnabled(false);

        // Fetches the same settings object again; every setting below applies to mwebView.
        WebSettings webSetting = mwebView.getSettings();

        //支持javascript
        webSetting.setJavaScriptEnabled(true);
        //使用宽视口
        webSetting.setUseWideViewPort(true);
        //自适应屏幕
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);

        webSetting.setAllowFileAccess(true);
        webSetting.setSaveFormData(false);

        // Shows the loading state, which stays until httpOrderDetail switches to success or
        // failure.
        multiple_state.showLoading();

        int width = AppUiUtils.getScreenWidth(this);
        // Makes the banner square and as wide as the screen; for example, a 1080 px wide screen
        // gives a 1080 × 1080 banner.
        int height = width;

        ViewGroup.LayoutParams lp = commonBanner_top.getLayoutParams();

        lp.width = width;
        lp.height = height;

        commonBanner_top.setLayoutParams(lp);

        commonBanner_top = (CommonBanner)findViewById(R.id.commonBanner_top);
        commonBanner_top.setIndicatorGravity(6);
        // Registers the "open goods detail" button, whose clicks reach onClick.
        addClickListener( R.id.tv_open_goods_detail);

    }

    @Override
    protected void initData() {
        super.initData();
        httpOrderDetail();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void httpOrderDetail() {

        // A null result from parsing selects the failure branch below, which shows the "订单数据异常"
        // placeholder.
        dataBean = JsonUtils.fromJson(dataJson,MallOrderQuickDetailBean.DataBean.ListBean.class);
        if (dataBean != null){
            multiple_state.showSuccess();

            // Wraps the goods_detail HTML fragment in a full document with CSS: 52px body text,
            // images no wider than the page, and no paragraph margins.
            String style = "<html><head><style>body {font-size: 52px;}img {max-width: 100%}p {margin: 0}</style></head><body>";
            String text = style + dataBean.getGoods_detail() + "</body></html>";
            mwebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);

            // Autoplay is turned on only when there is more than one thumbnail; with one image the
            // banner stays still.
            commonBanner_top.setImages(dataBean.getGoods_thumb())
                    .setImageLoader(new BannerImageLoader())
                    .isAutoPlay(dataBean.getGoods_thumb().size()>1 ? true : false)
                    .start();

            tv_goods_name.setText(dataBean.getGoods_name());
            specification_name.setText(dataBean.getSpecification_name());

            // When there is no specification name, hides the row ll_order_create_time and both
            // divider views.
            if(TextUtils.isEmpty(dataBean.getSpecification_name()))
            {
                ll_order_create_time.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            }

            // A lose_efficacy value of 1 hides the banner, the goods name, the HTML detail and the
            // second divider, leaving only the remaining rows.
            if(dataBean.getLose_efficacy().intValue() == 1)
            {
                commonBanner_top.setVisibility(View.GONE);
                tv_goods_name.setVisibility(View.GONE);
                mwebView.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            }

        }else{
            multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "订单数据异常");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        { int id = v.getId();
            if (id == R.id.tv_open_goods_detail) {
                //跳转商品详情
                if(MyCommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Goods type "1" opens the detail with the first argument "0" and the id turned
                // into a String. Any other type passes "1" and the id as it is.
                goods_type = dataBean.getGoods_type();
                if ("1".equals(goods_type)){
                    MyRouterUtils.openGoodsDetail(activity,"0", String.valueOf(""+dataBean.getGoods_id()));
                }else {
                    MyRouterUtils.openGoodsDetail(activity,"1", dataBean.getGoods_id());
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Lets the user file an after-sale refund request for one order item. The item header comes from
 * the goodsInfo JSON extra. initData picks default goods-status and type codes from orderStatus
 * and the title, then fetches the refundable amount and the option lists from the server. Each
 * selection row opens a single-choice dialog over the labels of one option list. On submit, the
 * chosen labels are mapped back to server values by list index. If pictures were picked they are
 * uploaded first, and the request is committed when the matching upload event arrives. On success
 * the screen opens the after-sale detail page and closes.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.SingleChoiceDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.CommitRefundInfoApi;
import com.garbezo.xiaoba.life.mine.api.RefundInfoApi;
import com.garbezo.xiaoba.life.mine.bean.CreateAfterSaleOrderSuccessBean;
import com.garbezo.xiaoba.life.mine.bean.RefundInfoBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 申请退货退款
 */
public class ReturnRefundActivity extends AbstractTitleBarActivity {

    private RelativeLayout rl_goods_status;
    private RecyclerView mRecyclerView; //图片
    private TextView tv_upload_number;
    private TextView tv_refund_style;
    private TextView tv_goods_status;
    private TextView tv_refund_reason;
    private TextView tv_refund_money;
    private IconEditText et_refund_explain;
    private View refund_money_layout; //退款金额

    /** 商品信息 */
    private ImageView iv_goods;
    private TextView tv_goods_name;
    private TextView tv_shop_price_symbol;
    private TextView tv_goods_price;
    private TextView tv_spec;
    private TextView tv_money_icon;
    private TextView tv_goods_number;
    private View rl_upload_select;
    private TextView tv_money_explain; //退款总金额说明

    /**
     * Holds the picked pictures. It is handed to showGetImageDialog and cleared in onDestroy.
     */
    private ArrayList<GallBean> mImagesData;
    /**
     * Handed to showGetImageDialog. Its work is cleared in onDestroy.
     */
    private CompositeDisposable mDisposable;

    /**
     * Package-visible so the Autowired class can assign it from the "goodsInfo" extra. It is
     * parsed as an OrderGoodsBean in initView.
     */
    String goodsInfo; //商品信息
    /**
     * Set from the "orderStatus" extra. It decides the default goods status, the type, and the
     * postage shown in the explanation.
     */
    String orderStatus;

    /**
     * Used as the title bar text. It is also checked for 退货退款 in initData to choose typeStr.
     */
    String activity_title;

    /**
     * Set from the "order_type" extra. It is only forwarded to the after-sale detail page.
     */
    String mOrderType;

    /**
     * Stays null when goodsInfo is missing or cannot be parsed. Requests pass it through
     * StringUtils.notNullStr.
     */
    private String goods_id;
    private OrderGoodsBean goodsBean;

    private String refund_reason_str;//退款原因
    private String refund_style_str;//退款方式
    /**
     * Starts with the default chosen in initData. Submit overwrites it only when the goods-status
     * row is visible and the chosen label is found.
     */
    private String goods_status_str;//物品状态

    /** 类型 1仅退款，值为1，2退货退款，值为2 */
    private String typeStr = "";
    /** 订单商品属性 1：普通商品，2：积分商品 */
    private String goods_type = "";

    /**
     * Filled from the server options. Label i in a dialog list corresponds to element i here.
     */
    private List<RefundInfoBean.DataBean.OptionsBean.ReasonBean> reasonData;
    /** 货物状态选择 */
    private List<String> mGoodsStatusData;
    /**
     * The value of element i is sent when label i of mGoodsStatusData is chosen.
     */
    private List<RefundInfoBean.DataBean.OptionsBean.GoodsStatusBean> goods_status;

    /**
     * The value of element i is sent when label i of refundTypeData is chosen.
     */
    private List<RefundInfoBean.DataBean.OptionsBean.ReturnTypeBean> return_type;
    /**
     * Labels of return_type in the same order. commitRefundInfo relies on that alignment.
     */
    private List<String> refundTypeData;

    /**
     * Sent unchanged as return_amount, so the user cannot edit the amount.
     */
    private String mBackMoney; //最大退款金额

    @Override
    protected void onCreateViewBefore() {
        // Fills goodsInfo, orderStatus, activity_title and mOrderType from the Intent. initView
        // and initData read them, so this must come first.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_return_refund;
    }

    @Override
    protected void initView() {
        super.initView();
        //进入页面时不弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Paired with the unsubscribe in onDestroy. Upload results reach commitRefundInfo through
        // this listener.
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);
        mImagesData = new ArrayList<>();
        mDisposable = new CompositeDisposable();
        rl_goods_status = findViewById(R.id.rl_goods_status);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tv_upload_number = findViewById(R.id.tv_upload_number);
        tv_refund_style = findViewById(R.id.tv_refund_style);
        tv_goods_status = findViewById(R.id.tv_goods_status);
        tv_refund_reason = findViewById(R.id.tv_refund_reason);
        tv_refund_money = findViewById(R.id.tv_refund_money);
        et_refund_explain = findViewById(R.id.et_refund_explain);
        refund_money_layout = findViewById(R.id.refund_money_layout);
        iv_goods = findViewById(R.id.iv_goods);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_shop_price_symbol = findViewById(R.id.tv_shop_price_symbol);
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_spec = findViewById(R.id.tv_spec);
        tv_money_icon = findViewById(R.id.tv_money_icon);
        tv_goods_number = findViewById(R.id.tv_goods_number);
        rl_upload_select = findViewById(R.id.rl_upload_select);
        tv_money_explain = findViewById(R.id.tv_money_explain);
        // With no usable goodsInfo, the header stays empty and goods_id stays null.
        if (goodsInfo != null && goodsInfo.length() > 0) {
            goodsBean = JsonUtils.fromJson(goodsInfo, OrderGoodsBean.class);
            if(goodsBean != null){
                goods_id = goodsBean.getGoods_id();
                NetImageUtils.loadRoundImage(iv_goods, goodsBean.getSku_image(), 8);
                StringUtils.setNotNullText(tv_goods_name, goodsBean.getGoods_name());
                StringUtils.setNotNullText(tv_spec, goodsBean.getSpecification_name());
                // A quantity of 3 shows as "x3".
                StringUtils.setNotNullText(tv_goods_number, String.format("x%s", goodsBean.getQuantity()));
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        showTitleBar(activity_title);
        showRightIcon(R.mipmap.mine_explain_icon);
        ImageServiceUtils.initPickerConfigure(false, 5, 800, 800);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, mRecyclerView);
        // Adds a 10 dp gap between the horizontally listed pictures.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(
                RecyclerViewDivider.Type.HORIZONTAL, ConvertUtils.dp2px(10)));

        //15、20
        if("15".equals(orderStatus) || "20".equals(orderStatus)){
            goods_status_str = "2"; //2：未收到货
        }else if("40".equals(orderStatus)  || "50".equals(orderStatus)){
            goods_status_str = "1"; //1：已收到货
        }else {
            goods_status_str = "2"; //2：未收到货
        }
        //30
        if("30".equals(orderStatus)){
            if(activity_title.contains("退货退款")){
                typeStr = "1"; //1仅退款
                rl_goods_status.setVisibility(View.GONE);
            }else {
                typeStr = "2";
                rl_goods_status.setVisibility(View.VISIBLE);
            }
        }else{
            typeStr = "2";
            rl_goods_status.setVisibility(View.GONE);
        }

        // Created before the request so httpRefundInfo can add the preselected label to it.
        refundTypeData = new ArrayList<>();
        httpRefundInfo();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.rl_goods_status, R.id.rl_refund_reason, R.id.tv_do_commit, R.id.rl_refund_style,
                R.id.rl_upload_select);
    }

    private void httpRefundInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("order_goods_id", StringUtils.notNullStr(goods_id));
        RefundInfoApi api = new RefundInfoApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // Fields are only set when the response data parses. Otherwise the amount stays
                // null and the option lists stay empty.
                RefundInfoBean.DataBean dataBean = data.getDataAsBean(RefundInfoBean.DataBean.class);
                if(dataBean != null){
                    mBackMoney = dataBean.getBack_money();
                    goods_type = dataBean.getOrder_goods_type();
                    // goods_type "2" shows amounts in points. For example, back_money "12.00"
                    // becomes "12.00积分". Other types show the bare amount next to the currency
                    // views.
                    if(!TextUtils.isEmpty(goods_type)){
                        if("2".equals(goods_type)){
                            StringUtils.setNotNullText(tv_refund_money, String.format("%s积分",mBackMoney));
                            if(goodsBean != null){
                                StringUtils.setNotNullText(tv_goods_price, String.format("%s积分", goodsBean.getSale_price()));
                            }

                            // For statuses 30, 40, 50 and -20, the postage is shown as "0.00".
                            // Otherwise the server's goods_postage is shown.
                            if("30".equals(orderStatus) || "40".equals(orderStatus) || "50".equals(orderStatus) || "-20".equals(orderStatus)){
                                tv_money_explain.setText(String.format("不可修改，当前为最多可退金额，含运费%s积分。", "0.00"));
                            }else{
                                tv_money_explain.setText(String.format("不可修改，当前为最多可退金额，含运费%s积分。", dataBean.getGoods_postage()));
                            }
                        }else{
                            StringUtils.setNotNullText(tv_refund_money, mBackMoney);
                            if(goodsBean != null){
                                StringUtils.setNotNullText(tv_goods_price, goodsBean.getSale_price());
                            }

                            if("30".equals(orderStatus) || "40".equals(orderStatus) || "50".equals(orderStatus) || "-20".equals(orderStatus)){
                                tv_money_explain.setText(String.format("不可修改，当前为最多可退金额，含运费¥%s。", "0.00"));
                            }else{
                                tv_money_explain.setText(String.format("不可修改，当前为最多可退金额，含运费¥%s。", dataBean.getGoods_postage()));
                            }
                        }
                    }else{
                        // With no goods_type, only the refund amount is filled. The goods price
                        // and the explanation stay untouched.
                        StringUtils.setNotNullText(tv_refund_money, mBackMoney);
                    }
                    // These two lines give the same result: both currency views are hidden only
                    // when goods_type is "2".
                    tv_shop_price_symbol.setVisibility("2".equals(goods_type) ? View.GONE : View.VISIBLE);
                    tv_money_icon.setVisibility(!"2".equals(goods_type) ? View.VISIBLE : View.GONE);

                    RefundInfoBean.DataBean.OptionsBean options = dataBean.getOptions_();
                    if(options != null){
                        reasonData = options.getReason();
                        goods_status = options.getGoods_status();
                        return_type = options.getReturn_type();

                        // Preselects the first return type, so the refund-style field is already
                        // filled. Its label sits at index 0 of refundTypeData, in line with
                        // return_type.
                        if(return_type != null && return_type.size() > 0){
                            String label = return_type.get(0).getLabel();
                            tv_refund_style.setText(label);
                            refundTypeData.add(label);
                        }
                    }
                }
            }
            // Failures are ignored. The option lists then stay null, and the choice dialogs open
            // with no entries.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Drops repeated taps made in quick succession on the same view.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if(v.getId() == R.id.rl_goods_status){
            // Rebuilt on each open. On submit, indexOf on this list finds the matching
            // goods_status entry.
            mGoodsStatusData = new ArrayList<>();
            if(goods_status != null && goods_status.size() > 0){
                for(int i = 0; i < goods_status.size(); i++){
                    mGoodsStatusData.add(goods_status.get(i).getLabel());
                }
            }
            showChoiceDialog(mGoodsStatusData, "货物状态", tv_goods_status);
        }else if(v.getId() == R.id.rl_refund_reason){
            List<String> mData = new ArrayList<>();
            if(reasonData != null && reasonData.size() > 0){
                for(int i = 0; i < reasonData.size(); i++){
                    mData.add(reasonData.get(i).getLabel());
                }
            }
            showChoiceDialog(mData, "退货退款原因",tv_refund_reason);
        }else if(v.getId() == R.id.rl_refund_style){
            // Cleared before refilling, so the label added in httpRefundInfo is not listed twice.
            refundTypeData.clear();
            if(return_type != null && return_type.size() > 0){
                for(int i = 0; i < return_type.size(); i++){
                    refundTypeData.add(return_type.get(i).getLabel());
                }
            }
            showChoiceDialog(refundTypeData,"退款方式", tv_refund_style);
        }else if(v.getId() == R.id.tv_do_commit){
            // A goods status is required only while the row is visible. Otherwise the default from
            // initData is sent.
            if(rl_goods_status.getVisibility() == View.VISIBLE){
                String goodsStatusStr = StringUtils.getTextViewStr(tv_goods_status);
                if(goodsStatusStr.length() > 0){
                   // When the shown label is not in the list, indexOf gives -1 and
                   // goods_status_str keeps its default.
                   int indexOf = mGoodsStatusData.indexOf(goodsStatusStr);
                    if(indexOf >= 0){
                        goods_status_str = goods_status.get(indexOf).getValue();
                    }
                }else{
                    showToast("请选择货物状态");
                    return;
                }
            }

            refund_reason_str = StringUtils.getTextViewStr(tv_refund_reason);
            refund_style_str = StringUtils.getTextViewStr(tv_refund_style);
            if(TextUtils.isEmpty(refund_reason_str)){
                showToast("请选择退款原因");
                return;
            }
            if(TextUtils.isEmpty(refund_style_str)){
                showToast("请选择退款方式");
                return;
            }
            // With no adapter or no pictures, the request is committed at once. Otherwise the
            // upload runs first, and uploadListener commits with the returned URLs.
            if(mRecyclerView.getAdapter() == null || mRecyclerView.getAdapter().getItemCount() == 0){
                commitRefundInfo(new ArrayList<>());
            }else {
                // The 20 passed here equals the type that uploadListener checks before committing.
                ImageServiceUtils.uploadImages(activity, "qualification", "-payment-evidence", 20, null);
            }
        }else if(v.getId() == R.id.rl_upload_select){
            KeyboardUtils.hideSoftInput(this);
            ImageServiceUtils.showGetImageDialog(this, mRecyclerView, tv_upload_number, mImagesData, 5,
                    mDisposable, null, false);
        }
    }

    /**
     * tv_checked is handed to the dialog, and submit later reads the chosen label back from that
     * view. The dialog is not shown while the activity is finishing. AutoSize density is applied
     * before showing it.
     */
    private void showChoiceDialog(List<String> mData, String titleStr, TextView tv_checked) {
        SingleChoiceDialog singleChoiceDialog = new SingleChoiceDialog(ReturnRefundActivity.this ,titleStr, tv_checked, mData);
        if (!isFinishing()) {
            AutoSize.autoConvertDensityOfGlobal(ReturnRefundActivity.this);
            singleChoiceDialog.show();
        }
    }

    private void commitRefundInfo(List<String> mImages) {
        // Every value is a String. typeStr and mBackMoney go in as set earlier, with no check.
        Map map = new HashMap<>();
        map.put("order_goods_id", StringUtils.notNullStr(goods_id));
        map.put("goods_status", StringUtils.notNullStr(goods_status_str));
        map.put("reason", refund_reason_str);
        map.put("type", typeStr);
        map.put("return_amount", mBackMoney);

        // Maps the shown label back to its return_type value by index. If the label is not found,
        // the return_type key is left out.
        int indexOf = refundTypeData.indexOf(refund_style_str);
        if(indexOf >= 0){
            map.put("return_type", return_type.get(indexOf).getValue());
        }
        // The remark is added only when the user typed something.
        String remarkStr = StringUtils.getEditTextStr(et_refund_explain);
        if(remarkStr.length() > 0){
            map.put("remark", remarkStr);
        }
        // Each URL gets its own indexed key. For example, two URLs become "images[0]" and
        // "images[1]".
        if(mImages != null && mImages.size() > 0){
            for(int i = 0; i < mImages.size(); i++){
                map.put("images[" + i + "]", mImages.get(i));
            }
        }
        CommitRefundInfoApi api = new CommitRefundInfoApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // Only code 0 is treated as success. Any other code passes without any message.
                if(data.getCode() == 0){
                    activity.showToast("售后申请成功");
                    CreateAfterSaleOrderSuccessBean.DataBean dataBean = data.getDataAsBean(CreateAfterSaleOrderSuccessBean.DataBean.class);
                    // The detail page opens, and this screen finishes, only when the response data
                    // parses. The success event below is posted either way.
                    if(dataBean != null){
                        Bundle bundle = new Bundle();
                        bundle.putString("aftersale_id", dataBean.getSale_sn());
                        bundle.putString("order_type", mOrderType);
                        UIRouterUtils.openRouterUri(activity, "xblife://mine/mall/aftersale_detail", bundle);
                        finish();
                    }
                    //发送售后申请成功事件
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.SUBMIT_APPLY_SUCCESS));
                }
            }
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onMorePressed() {
        super.onMorePressed();
        Bundle mBundle = new Bundle();
        mBundle.putString("url", Html5Url.GOODS_REFUND_INSTRUCTIONS);
        mBundle.putBoolean("change_title", true);
        mBundle.putBoolean("show_title", true);
        UIRouterUtils.openRouterUri(this, "xblife://browser/index", mBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes picker results on to ImageServiceUtils together with the upload row view.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data, rl_upload_select);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(uploadListener);

        if(mImagesData != null){
            mImagesData.clear();
        }
        if(mDisposable != null){
            mDisposable.clear();
        }
    }

    /**
     * Reacts only to upload events of type 20, then commits with the returned image URLs.
     */
    private EventListener<ImagesUploadEvent> uploadListener = new EventListener<ImagesUploadEvent>() {
        @Override
        public void onEvent(ImagesUploadEvent event) {
            if (20 == event.getType()) {
                commitRefundInfo(event.getImageUrls());
            }
        }
    };

}

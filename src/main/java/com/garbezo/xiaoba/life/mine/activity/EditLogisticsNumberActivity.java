/*
 * Collects return shipping details for an order: a carrier picked on a separate screen, a tracking
 * number, and proof photos, then submits them. initView shows the goods summary parsed from
 * goodsInfo and subscribes uploadListener to image-upload events. The carrier screen's result
 * fills logistics_code and logistics_name. A submit tap validates the form and calls uploadImages
 * with 30. sendDelivery runs only from uploadListener, when an upload event of that type arrives
 * with its URLs. On success the page posts a refresh event, returns result 111 and closes.
 * onDestroy unsubscribes and clears the image state.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.SendDeliveryApi;
import com.garbezo.xiaoba.life.mine.bean.LogisticsCompanyBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.LetterSmallToBigUtil;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 描述：退货换货填写物流
 **/

public class EditLogisticsNumberActivity extends AbstractTitleBarActivity {

    /**
     * 第一次传入的订单数据信息
     */
    String goodsInfo;
    /**
     * Sent to the server as sale_id.
     */
    String order_sn;
    /**
     * The full set of characters the tracking number field accepts; getAcceptedChars hands it to
     * the key listener, so anything else cannot be typed.
     */
    private static final String DATA_ID = "qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM1234567890";


    /**
     * UI 相关
     */
    private TextView tv_logistics_company;
    private IconEditText et_logistics_number;
    /**
     * Shows the picked proof images; checkMessage treats its adapter's item count as the number of
     * proofs.
     */
    private RecyclerView mRecyclerView;
    private TextView tv_upload_number;
    /**
     * Given to the image dialog and cleared in onDestroy.
     */
    private CompositeDisposable mDisposable;
    /**
     * Picked images list given to the image dialog; emptied in onDestroy.
     */
    private ArrayList<GallBean> mImagesData;

    /**
     * Both stay null until a carrier result arrives in onActivityResult.
     */
    private String logistics_code;
    private String logistics_name;


    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_edit_logistics_number;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("填写退货物流");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // uploadListener is a field initializer, so it already exists here. Subscribing in
        // initView makes it ready before any submit, and onDestroy removes it.
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);
        // Created before any click can open the image dialog, which takes both.
        mImagesData = new ArrayList<>();
        mDisposable = new CompositeDisposable();

        tv_logistics_company = findViewById(R.id.tv_logistics_company);
        et_logistics_number = findViewById(R.id.et_logistics_number);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tv_upload_number = findViewById(R.id.tv_upload_number);

        ImageView iv_goods = findViewById(R.id.iv_goods);//图片
        TextView tv_goods_name = findViewById(R.id.tv_goods_name);//标题
        TextView tv_goods_price = findViewById(R.id.tv_goods_price);//价格
        TextView tv_spec = findViewById(R.id.tv_spec);//规格
        TextView tv_goods_number = findViewById(R.id.tv_goods_number);//数量

        // goodsInfo holds a single bean; if it is absent or parses to null, the goods views keep
        // their layout defaults.
        if (goodsInfo != null && goodsInfo.length() > 0) {
            OrderGoodsBean bean = JsonUtils.fromJson(goodsInfo, OrderGoodsBean.class);
            if (bean != null) {
                NetImageUtils.loadRoundImage(iv_goods, bean.getSku_image(), 8);
                StringUtils.setNotNullText(tv_goods_name, bean.getGoods_name());
                StringUtils.setNotNullText(tv_goods_price, bean.getSale_price());
                StringUtils.setNotNullText(tv_spec, bean.getSpecification_name());
                // A quantity of 2 shows as "x2".
                StringUtils.setNotNullText(tv_goods_number, String.format("x%s", bean.getQuantity()));
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        ImageServiceUtils.initPickerConfigure(false, 5, 800, 800);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, mRecyclerView);
        // Places a 10 dp gap between the horizontally scrolled proof images.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(RecyclerViewDivider.Type.HORIZONTAL, ConvertUtils.dp2px(10)));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.tv_do_commit, R.id.rl_upload_select, R.id.rl_logistics_company);

        et_logistics_number.setTransformationMethod(new LetterSmallToBigUtil());//大写
        // Subclassing DigitsKeyListener limits typing to the characters in DATA_ID.
        et_logistics_number.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return 32;
            }

            @Override
            protected char[] getAcceptedChars() {
                return DATA_ID.toCharArray();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
        // The image helper gets the result first, since picker results may reach it without data.
        // Only the carrier branch below needs data.
        if (data == null) return;

        // Matches on result code 102 alone; the request code is not checked here.
        if (resultCode == 102) {//物流公司
            String logisticsInfo = data.getStringExtra("logisticsInfo");
            if (logisticsInfo != null && logisticsInfo.length() > 0) {
                // The chosen carrier's name is shown and stored, and its code is kept for the
                // request.
                LogisticsCompanyBean.DataBean.ListBean bean = JsonUtils.fromJson(logisticsInfo, LogisticsCompanyBean.DataBean.ListBean.class);
                if (bean != null) {
                    StringUtils.setNotNullText(tv_logistics_company, bean.getName());
                    logistics_code = bean.getCode();
                    logistics_name = bean.getName();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int vId = view.getId();
        if (vId == R.id.rl_upload_select) {
            // Hides the keyboard so it does not sit over the picker dialog.
            KeyboardUtils.hideSoftInput(this);
            ImageServiceUtils.showGetImageDialog(this, mRecyclerView, tv_upload_number, mImagesData, 5, mDisposable, null, false);
        } else if (vId == R.id.rl_logistics_company) {
            Bundle bundle = new Bundle();
            // Opened with request code 9; the chosen carrier returns through onActivityResult.
            UIRouterUtils.openRouterUri(activity, "xblife://mine/logistics/company", bundle, 9);
        } else if (vId == R.id.tv_do_commit) {
            // Submitting only starts the upload; sendDelivery is called later from uploadListener
            // once the uploaded URLs arrive.
            if (checkMessage())
                ImageServiceUtils.uploadImages(activity, "qualification", "-payment-evidence", 30, null);
        }
    }

    private void sendDelivery(List<String> imageUrls) {
        Map<String, String> params = new HashMap<>();
        params.put("sale_id", StringUtils.notNullStr(order_sn));
        params.put("return_post_name", StringUtils.notNullStr(logistics_name));
        // Upper-cased with Locale.ROOT, so the sent value does not depend on the device locale;
        // "sf12345678" is sent as "SF12345678".
        params.put("return_post_no", StringUtils.getEditTextStr(et_logistics_number).toUpperCase(java.util.Locale.ROOT));
        params.put("return_post_code", StringUtils.notNullStr(logistics_code));
        // The URL list is sent as one JSON array string rather than as separate keys.
        params.put("return_express_images", JsonUtils.toJson(imageUrls));
        SendDeliveryApi api = new SendDeliveryApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Only code 0 counts as success; any other code leaves the page open.
                if (commonBean.getCode() == 0) {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.AFTERSALE_LIST_REFRESH));
                    activity.showToast("物流单号填写成功");
                    Intent intent = new Intent();
                    // Returns result code 111 to the opening screen.
                    setResult(111, intent);
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 消息校验
     */
    private boolean checkMessage() {

        // The carrier check reads the displayed name, which is set only together with
        // logistics_code.
        String sendCompanyStr = StringUtils.getTextViewStr(tv_logistics_company);
        if (TextUtils.isEmpty(sendCompanyStr)) {
            showToast("请选择物流公司");
            return false;
        }

        String sendNumberStr = StringUtils.getEditTextStr(et_logistics_number);
        if (TextUtils.isEmpty(sendNumberStr)) {
            showToast("请填写物流单号");
            return false;
        }

        // Length must be 8 to 20 inclusive; 7 characters fail, while 8 and 20 pass.
        if ((sendNumberStr.length() < 8) || (sendNumberStr.length() > 20)) {
            showToast("请输入正确的发货单号");
            return false;
        }

        // With no adapter, no proof images have been picked yet.
        if ((mRecyclerView.getAdapter() == null) || (mRecyclerView.getAdapter().getItemCount() == 0)) {
            showToast("请上传物流凭证");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops upload events from calling sendDelivery on a destroyed activity.
        EventManager.getInstance().unsubscribe(uploadListener);
        if (mImagesData != null) {
            mImagesData.clear();
        }
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }

    /**
     * 图片上传监听回调
     */
    private EventListener<ImagesUploadEvent> uploadListener = new EventListener<ImagesUploadEvent>() {
        @Override
        public void onEvent(ImagesUploadEvent iEvent) {
            // Reacts only to type 30, the value the submit click passes to uploadImages.
            if (30 == iEvent.getType()) {
                sendDelivery(iEvent.getImageUrls());
            }
        }
    };
}

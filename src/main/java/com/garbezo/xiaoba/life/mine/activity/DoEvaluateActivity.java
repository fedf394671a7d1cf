/*
 * Shows an order's goods as a list to rate and review, with a logistics rating bar in the list
 * footer, and sends every review as one form request. initView parses the goodsData JSON into
 * orderGoodsData and gives that same list to the adapter. At submit time doEvaluate reads each
 * item's rating, text, anonymity flag and picked images from those beans. A submit tap passes a
 * fast-double-click guard and checkMessage. doEvaluate then builds the form map, uploads each
 * item's images, and calls evaluateByHttp once every upload has reported back. On success the page
 * posts two refresh events and closes.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.OrderEvaluateAdapter;
import com.garbezo.xiaoba.life.mine.api.DoEvaluateApi;
import com.garbezo.xiaoba.life.servapi.callback.IUploadImagesCallback;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.keyboardutil.Unregistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.github.jimu.msg.EventManager;

/**
 * 描述：提交商品的评价内容
 **/

public class DoEvaluateActivity extends AbstractTitleBarActivity {

    /**
     * 第一次传入的订单数据信息
     */
    String orderId;
    /**
     * JSON array text of OrderGoodsBean items, filled from the Intent extra; when it is null or
     * empty, no list and no adapter are built.
     */
    String goodsData;

    /**
     * UI
     */
    private RatingBar logistics_ratingbar;
    /**
     * Stays null when goodsData is missing or fails to parse; initView then skips adding the
     * footer.
     */
    private OrderEvaluateAdapter mAdapter;
    /**
     * The same list instance the adapter displays; checkMessage, doEvaluate and onDestroy all walk
     * it by index.
     */
    private List<OrderGoodsBean> orderGoodsData;
    private Unregistrar unregistrar;


    @Override
    protected void onCreateViewBefore() {
        // Fills orderId and goodsData from the Intent extras; initView reads goodsData, so this
        // has to run before it.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_do_evaluate;
    }

    @Override
    protected void initView() {
        super.initView();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        showTitleBar("发表评论");
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);

        if (goodsData != null && goodsData.length() > 0) {
            try {
                // A parse failure is only logged, so the page opens with an empty list rather than
                // crashing.
                orderGoodsData = JsonUtils.fromJsons(goodsData, OrderGoodsBean.class);
                mRecyclerView.setAdapter(mAdapter = new OrderEvaluateAdapter(this, orderGoodsData));
            } catch (Exception e) {
                MyLogUtils.e("评价页面解析出错..", e.toString());
            }
        }

        // The footer is inflated even when there is no adapter, so logistics_ratingbar is set
        // either way.
        View footerView = LayoutInflater.from(activity).inflate(R.layout.mine_bottom_do_evaluate, null);
        if (mAdapter != null) {
            mAdapter.addFooterView(footerView);
        }
        logistics_ratingbar = footerView.findViewById(R.id.logistics_ratingbar);
        AppUiUtils.setRatingBarHeight(this, logistics_ratingbar, R.mipmap.common_ratingbar_unchecked_icon);
        registerListener();
    }

    private void registerListener() {
        addClickListener(R.id.tv_do_evalute);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int vId = view.getId();
        // A tap the guard flags as a fast repeat is dropped before any validation or submission
        // starts.
        if (MyCommonUtils.isFastDoubleClick(view)) return;
        if (vId == R.id.tv_do_evalute) {
            if (checkMessage()) {
                doEvaluate();
            }
        }
    }

    /**
     * 提交评价
     */
    private void doEvaluate() {
        // Keys use bracketed array form; two goods give order_id plus data[0][...] and
        // data[1][...] entries, and images add data[i][images][j].
        final Map<String, String> map = new HashMap<>();
        map.put("order_id", StringUtils.notNullStr(orderId));
        // With a null or empty goods list, nothing is sent at all.
        if (orderGoodsData != null && orderGoodsData.size() > 0) {
            // One count for the loop itself plus one per pending image upload; the request is sent
            // once, when the count reaches zero.
            final AtomicInteger pending = new AtomicInteger(1);
            for (int i = 0; i < orderGoodsData.size(); i++) {
                final OrderGoodsBean bean = orderGoodsData.get(i);
                // A null entry is skipped but keeps its index, so keys can jump, as in data[0]
                // then data[2]; checkMessage already rejects null entries before this runs.
                if (bean != null) {
                    map.put("data[" + i + "][goods_id]", StringUtils.notNullStr(bean.getGoods_id()));
                    map.put("data[" + i + "][goods_score]", bean.getGoodsRatingValue());
                    map.put("data[" + i + "][is_anonymous]", String.valueOf(bean.getIsHideName()));
                    // Every item gets the same score from the single footer bar, cut to a whole
                    // number, so 3.5 stars is sent as 3.
                    map.put("data[" + i + "][express_score]", String.valueOf((int) logistics_ratingbar.getRating()));
                    map.put("data[" + i + "][content]", bean.getEvaluteContent());

                    final ArrayList<GallBean> imagesData = bean.getmImagesData();
                    // The upload callback runs later and needs a fixed copy of the loop index for
                    // its keys.
                    final int finalI = i;
                    if (imagesData.size() > 0) {
                        // Example: three items where only item 1 has images; the count goes from 1
                        // to 2. The loop's closing decrement and the callback's decrement each
                        // take one away, and whichever reaches 0 sends the request.
                        pending.incrementAndGet();
                        ImageServiceUtils.uploadImages(activity, "comment", "-goods", imagesData, new IUploadImagesCallback() {
                            @Override
                            public void onUploadSuccess(List<String> imageUrls) {
                                MyLogUtils.e("上传图片集合结果大小...", "" + imageUrls.size());
                                // URLs are added only when their count matches the picked images.
                                // On a mismatch the item goes out without images, but the counter
                                // is still decremented so the request is still sent.
                                if (imagesData.size() == imageUrls.size()) {
                                    for (int j = 0; j < imageUrls.size(); j++) {
                                        map.put("data[" + finalI + "][images][" + j + "]", imageUrls.get(j));
                                    }
                                }
                                //最终提交评价
                                if (pending.decrementAndGet() == 0) {
                                    evaluateByHttp(map);
                                }
                            }
                        });
                    }
                }
            }
            // Gives up the loop's own count: if no item had images, this sends at once; otherwise
            // the last upload callback sends.
            if (pending.decrementAndGet() == 0) {
                evaluateByHttp(map);
            }
        }
    }

    /**
     * 请求网络提交评价
     */
    private void evaluateByHttp(Map<String, String> evaluateData) {
        DoEvaluateApi api = new DoEvaluateApi(evaluateData);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Only code 0 counts as success; any other code leaves the page open with no
                // message.
                if (commonBean.getCode() == 0) {
                    showToast("评价成功");
                    // Lets subscribed screens reload their order lists before this page closes.
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.REFRESH_MALL_ORDER_LIST));
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.MALL_ORDER));
                    finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * 检查信息
     */
    private boolean checkMessage() {
        // Stops at the first problem: a null entry or empty review text fails with a toast. An
        // empty or unparsed list passes, and doEvaluate then sends nothing.
        if (orderGoodsData != null && orderGoodsData.size() > 0) {
            for (int i = 0; i < orderGoodsData.size(); i++) {
                OrderGoodsBean bean = orderGoodsData.get(i);
                if (bean != null) {
                    if (bean.getEvaluteContent() == null || bean.getEvaluteContent().length() == 0) {
                        showToast("请输入评论内容");
                        return false;
                    }
                } else {
                    showToast("商品信息数据有误");
                    return false;
                }

            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the image helper whatever its request code, so picker results reach
        // it.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unregistrar != null) {
            unregistrar.unregister();
        }

        // Clears each bean's disposable container and picked images as the page is destroyed.
        if (orderGoodsData != null && orderGoodsData.size() > 0) {
            for (int i = 0; i < orderGoodsData.size(); i++) {
                OrderGoodsBean bean = orderGoodsData.get(i);
                bean.getmDisposable().clear();
                bean.getmImagesData().clear();
            }
        }

    }
}

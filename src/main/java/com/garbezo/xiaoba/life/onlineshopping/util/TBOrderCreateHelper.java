/*
 * Reports an order to the server's order-create endpoint on a background pool. Failed reports are
 * kept as BindBean JSON in a SharedPreferences file keyed by order id. A failed first attempt is
 * saved, and retryAll replays every saved entry with isRetry true. A failed retry leaves the saved
 * entry as it is, while any success removes the entry for that order id. The testing entry point
 * does nothing in the release server environment.
 */
package com.garbezo.xiaoba.life.onlineshopping.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.annotation.ServerEnvironment;
import com.garbezo.xiaoba.life.bean.JavaBean;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * <p>
 * 淘宝订单重试机制：
 * 如果创建订单不成功，将订单信息存起来，之后重试所有保存的数据。
 */
public class TBOrderCreateHelper {

    /**
     * SharedPreferences file that holds the pending entries, one per order id.
     */
    private static final String FILE_NAME = "xb_taobao_order";

    /**
     * Shared by every submission, including retryAll, with no limit on how many requests run at
     * once.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * 绑单测试
     *
     * @param orderId  有可能是单个订单，也有可能是多个订单（逗号分隔）。
     */
    public static void attachUserForTaobaoOrderForTesting(String orderId, Map<String, String> exParams) {
        if (BaseApplication.getServerEnvironment() == ServerEnvironment.RELEASE) {
            MyLogUtils.w("正式环境，禁用淘宝绑单测试");
            return;
        }

        // Example: "1,2" gives two calls, for "1" and "2". Ids are not trimmed, so "1, 2" sends "
        // 2" as the second id.
        if (orderId.contains(",")) {
            String[] orderIds = orderId.split(",");
            for (String oid : orderIds) {
                attachUserForTaobaoOrder(oid, exParams, false);
            }
        } else {
            attachUserForTaobaoOrder(orderId, exParams, false);
        }
    }

    /**
     * is_rebate counts as true only when it is exactly "1", so a missing key means false. mid and
     * phone are passed as empty strings.
     */
    public static void attachUserForTaobaoOrder(String orderId, Map<String, String> exParams, final boolean isRetry) {
        attachUserForTaobaoOrder("", "", orderId,
                "1".equals(exParams.get("is_rebate")),
                exParams.get("commission_rate"), exParams.get("goods_id"), isRetry);
    }

    public static void attachUserForTaobaoOrder(final String mid, final String phone, final String orderId, final boolean isRebate, final String commissionRate, final String goodsId, final boolean isRetry) {
        // Calls run on a shared pool whose idle threads end after a while, so calls run
        // concurrently with no ordering between them.
        EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                doHttpRequest(phone, mid, orderId, isRebate, commissionRate, goodsId, isRetry);
            }
        });
    }

    /**
     * 做Http请求，如果请求失败，保存重新请求。
     */
    private static void doHttpRequest(String phone, final String mid, final String orderId, boolean isRebate, final String commissionRate, final String goodsId, final boolean isRetry) {
        // A null or empty order id returns without sending or saving anything.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        final BindBean bean = new BindBean();
        bean.setPhone(phone);
        bean.setMid(mid);
        bean.setOid(orderId);
        bean.setRebate(isRebate);
        bean.setCommissionRate(commissionRate);
        bean.setGoodsId(goodsId);
        // The timestamp is stored only with a saved entry and is not part of the request.
        bean.setTimestamp(System.currentTimeMillis());
        try {
            JSONObject param = new JSONObject();
            param.put("goods_id", goodsId);
            param.put("order_sn", orderId);
            param.put("store_name", "");
            param.put("is_rebate", isRebate ? "1" : "0");
            param.put("commission_rate", commissionRate);
            param.put("goods_title", "");
            param.put("goods_images", "");
            param.put("order_price", "25.6");
            param.put("device", "android");

            // The parameters are URL-encoded as JSON into the orderId query parameter, and the
            // POST body is empty. HttpUtils.post returns null on any network failure or non-200
            // status.
            String data = HttpUtils.post(ServerUrl.getBaseUrl() + "taobao/v1/prv/order/create?orderId=" + URLEncoder.encode(param.toString(), "utf8"), "");
            // errorCode stays -1 when there is no body, so a null or empty response counts as a
            // failure.
            int errorCode = -1;
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject json = new JSONObject(data);
                    // optInt returns 0 when "code" is absent, so a JSON body without that field
                    // counts as success.
                    errorCode = json.optInt("code");
                } catch (Exception e) {
                    // An unparseable body is rethrown here and reaches the outer Throwable
                    // handler, which saves the bean like any other failure.
                    throw new RuntimeException(e);
                }
            }
            if (errorCode == 0) {
                // Any saved entry for this order is removed after a success.
                remove(orderId);
            } else {
                // A retry never saves again, so the entry saved on the first failure stays until a
                // later success removes it.
                if (isRetry) {
                    return;
                }
                insert(bean);
            }
        } catch (Throwable e) {
            if (isRetry) {
                return;
            }
            // On a first attempt, any throwable, including an encoding error, also saves the bean
            // for a later retry.
            insert(bean);
        }
    }

    /**
     * 重新请求所有失败的Http请求
     */
    public static void retryAll() {
        // Every entry is resubmitted to the executor, so this method returns before any retry
        // request has finished.
        Context context = BaseApplication.getContext();


        SharedPreferences prf = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        Map<String, ?> data = prf.getAll();
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            String value = entry.getValue().toString();
            BindBean bean = new Gson().fromJson(value, BindBean.class);
            attachUserForTaobaoOrder(bean.getMid(), bean.getPhone(), bean.getOid(), bean.isRebate(), bean.getCommissionRate(), bean.getGoodsId(), true);
        }
    }

    /**
     * Entries are keyed by order id, so saving the same id again overwrites the earlier entry.
     * apply writes to disk asynchronously.
     */
    public static void insert(final BindBean bean) {
        Context context = BaseApplication.getContext();
        SharedPreferences prf = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = prf.edit();
        e.putString(bean.getOid(), bean.toJsonString());
        e.apply();
    }

    public static void remove(String orderId){
        Context context = BaseApplication.getContext();
        SharedPreferences prf = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = prf.edit();
        e.remove(orderId);
        e.apply();
    }


    /**
     * Saved form of a pending request. Its fields mirror the arguments of doHttpRequest, and
     * retryAll reads them back with Gson to rebuild the call.
     */
    private static class BindBean extends JavaBean {

        private String mid;
        private String oid;
        private String phone;
        private boolean rebate;
        private String commissionRate;
        private String goodsId;
        private long timestamp;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }


        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isRebate() {
            return rebate;
        }

        public void setRebate(boolean isRebate) {
            rebate = isRebate;
        }

        public String getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(String commissionRate) {
            this.commissionRate = commissionRate;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }


}

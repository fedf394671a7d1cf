/*
 * Screen for filing a new after-sale refund request for one order item, or for editing an existing
 * one. initViewAndData fills the picker option lists and reads ids from the intent. When an
 * existing id is passed, it also prefills the previous answers, then asks
 * order/refund/index-goods1 for the goods details and for refundPrice, the cap on the requested
 * amount. Row clicks open option pickers that write the chosen label back into a TextView. The
 * upload row chains pick, crop and upload dialogs and appends the returned URLs to the
 * ImageUploadAdapter. Submit runs checkFrom, maps labels back to codes and posts
 * order/refund/index1. The text watcher, the pickers and the validation all read refundPrice and
 * the option lists.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.ImageUploadAdapter;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.dialog.ImageCropDialog;
import com.garbezo.xiaoba.life.dialog.ImagePick2Dialog;
import com.garbezo.xiaoba.life.dialog.ImagePickDialog;
import com.garbezo.xiaoba.life.dialog.MultiTextDialog;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.PatternEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 申请退款
public class RefundApplyAddActivity extends BaseActivity {
    /**
     * These labels are both the text shown in the pickers and the keys that checkFrom compares by
     * equality. Changing one string changes both what users see and which code is sent.
     */
    private static final String REFUND_ONLY_NO_RETURN = "仅退款(无需退货)";
    private static final String GOODS_RECEIVED = "已收到货";
    private static final String GOODS_NOT_RECEIVED = "未收到货";
    private static final String RETURN_AND_REFUND = "退货退款";

    @Bind(R.id.top_bar_title)
    TextView tvTitle;

    @Bind(R.id.refund_apply_add_goods_container)
    View vGoodsContainer;
    @Bind(R.id.refund_apply_add_goods_number)
    TextView tvGoodsNumber;
    @Bind(R.id.refund_apply_add_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.refund_apply_add_goods_desc1)
    TextView tvGoodsDesc1;
    @Bind(R.id.refund_apply_add_goods_desc2)
    TextView tvGoodsDesc2;
    @Bind(R.id.refund_apply_add_goods_postage)
    TextView tvGoodsPostage;

    @Bind(R.id.rl_goods_state)
    RelativeLayout rlGoodsState;
    @Bind(R.id.refund_apply_add_goods_state)
    TextView tvGoodsState;

    @Bind(R.id.rl_refund_money_reason)
    RelativeLayout rlRefundMoneyReason;
    @Bind(R.id.refund_apply_add_reason)
    TextView tvReason;

    @Bind(R.id.refund_apply_add_price_limit)
    TextView tvPriceLimit;
    @Bind(R.id.refund_apply_add_price_hope)
    EditText tvPriceHope;

    @Bind(R.id.refund_apply_add_describe)
    PatternEditText tvDescribe;

    @Bind(R.id.refund_apply_add_preview)
    RecyclerView recyclerView;

    @Bind(R.id.refund_apply_add_submit)
    View vSubmit;

    @Bind(R.id.refund_apply_add_goods_icon)
    ImageView refundApplyAddGoodsIcon;
    @Bind(R.id.rl_refund_money_type)
    RelativeLayout rlRefundMoneyType;
    @Bind(R.id.tv_retun_money_type)
    TextView tvRetunMoneyType;
    @Bind(R.id.iv_refund_goods_state)
    ImageView ivRefundGoodsState;
    @Bind(R.id.iv_refund_money_type)
    ImageView ivRefundMoneyType;

    /**
     * The picker option lists. changeCheckState adds or removes entries from them depending on
     * whether the item includes physical goods.
     */
    private ArrayList<String> reason = new ArrayList<>();
    private ArrayList<String> goodsState = new ArrayList<>();
    private ArrayList<String> returnMoneyType = new ArrayList<>();

    /**
     * A non-empty id means an existing request is being edited. It switches on prefilling in
     * initViewAndData and the refundid parameter on submit.
     */
    private String id;// 修改已有申请时有
    private String storeid;// 店铺id
    private String orderid;// 订单id
    private String ogoodsid;//订单详情goodsid
    private String goodsid;// 商品id
    /**
     * Holds the most recently created pick dialog so that onActivityResult can forward results to
     * it. It stays null until the first upload click.
     */
    private ImagePickDialog imagePickDialog;// - 图片选择对话框
    /**
     * When false, the item is restricted to refund-only with goods not received, and the goods
     * state and type rows ignore clicks.
     */
    private boolean includeGoods = true;

    // 申请退款或者退货退款的钱的上限
    private String refundPrice = "";

    /**
     * bind has to follow setContentView because it finds views in the inflated layout, and
     * initViewAndData immediately uses those bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_apply_add);
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        tvTitle.setText("售后申请");

        // The pattern covers digits, ASCII letters, spaces, CJK ideographs in the U+4E00 to U+9FA5
        // range, and two middle-dot characters.
        tvDescribe.setRegex("[0-9a-zA-Z \u4E00-\u9FA5•·]+");

        // Each list is cleared before it is filled, so a repeated call does not duplicate entries.
        // "其他" goes last, and changeCheckState keeps it in that position.
        reason.clear();
        reason.add("多拍/不想要");
        reason.add("产品质量问题");
        reason.add("少发，漏发");
        reason.add("卖家发错货");
        reason.add("其他");

        goodsState.clear();
        goodsState.add(GOODS_RECEIVED);
        goodsState.add(GOODS_NOT_RECEIVED);

        returnMoneyType.clear();
        returnMoneyType.add(REFUND_ONLY_NO_RETURN);
        returnMoneyType.add(RETURN_AND_REFUND);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        storeid = intent.getStringExtra("storeid");
        orderid = intent.getStringExtra("orderid");
        ogoodsid = intent.getStringExtra("ogoodsid");
        goodsid = intent.getStringExtra("goodsid");
        // A missing extra defaults to true, meaning goods are included.
        includeGoods = intent.getBooleanExtra("includeGoods", true);

        LogUtils.d("id=" + id + ",storeid=" + storeid + ",orderid=" + orderid + ",goodsid=" + goodsid + ",includeGoods=" + includeGoods);

        // changeCheckState sets default labels first so the edit branch below can overwrite them.
        // fetchGoodsData is asynchronous and its callback runs later.
        changeCheckState(includeGoods);
        // refundPrice stays "" until this response arrives. Until then onTextChanged skips its cap
        // check, and checkFrom treats the goods as not refundable.
        fetchGoodsData(orderid, goodsid);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter must be set before the edit branch, because that branch casts getAdapter()
        // to ImageUploadAdapter to load saved images.
        recyclerView.setAdapter(new ImageUploadAdapter(true));

        if (!TextUtils.isEmpty(id)) {// 显示数据
            if (includeGoods) {
                String stateGoods = intent.getStringExtra("stateGoods");
                // A stateGoods of "2" maps to received; any other value, including a missing one,
                // maps to not received.
                tvGoodsState.setText("2".equals(stateGoods) ? GOODS_RECEIVED : GOODS_NOT_RECEIVED);//2=已收到货，其他=未收到货
            } else {
                tvGoodsState.setText(GOODS_NOT_RECEIVED);
            }

            String reason = intent.getStringExtra("reason");
            if (TextUtils.isEmpty(reason)) {
                // An empty or missing reason falls back to "其他". A reason that is not in the list
                // gets index -1 when the picker later looks it up.
                reason = "其他";
            }
            tvReason.setText(reason);

            if (includeGoods) {
                String type = intent.getStringExtra("type");
                // A type of "1" maps to refund only; anything else maps to return and refund.
                tvRetunMoneyType.setText("1".equals(type) ? REFUND_ONLY_NO_RETURN : RETURN_AND_REFUND);//申请类型 1=仅退款 2=退货退款
            } else {
                tvRetunMoneyType.setText(REFUND_ONLY_NO_RETURN);
            }

            String price = intent.getStringExtra("price");
            tvPriceHope.setText(price);
            // This setText fires onTextChanged. refundPrice is still empty here, so the prefilled
            // price is not checked against the cap or cleared.
            tvPriceHope.setSelection(price.length());

            String content = intent.getStringExtra("content");
            tvDescribe.setText(content);

            String imagesStr = intent.getStringExtra("images");

            // 显示上传的图片
            if (imagesStr != null && imagesStr.contains("[")) {
                try {
                    List<String> images = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(imagesStr);
                    int len = jsonArray.length();
                    for (int i = 0; i < len; i++) {
                        images.add(jsonArray.getString(i));
                    }

                    if (images.size() > 0) {
                        ImageUploadAdapter adapter = (ImageUploadAdapter) recyclerView.getAdapter();
                        adapter.setImages(images);
                    }
                } catch (JSONException e) {
                    LogUtils.w(e);
                }
            }
        }
    }

    /**
     * Switches the option lists and defaults between two modes. With goods, the arrow icons show,
     * defaults become received plus return-and-refund, and removed options come back. "其他" is
     * removed and re-added after "卖家发错货" so it stays last: [多拍/不想要, 产品质量问题, 少发，漏发, 其他] becomes
     * [.., 少发，漏发, 卖家发错货, 其他].
     */
    private void changeCheckState(boolean hasGoods) {
        if (hasGoods) {
            ivRefundGoodsState.setVisibility(View.VISIBLE);
            ivRefundMoneyType.setVisibility(View.VISIBLE);

            tvGoodsState.setText(GOODS_RECEIVED);
            tvRetunMoneyType.setText(RETURN_AND_REFUND);

            if (!reason.contains("卖家发错货")) {
                reason.remove("其他");
                reason.add("卖家发错货");
                reason.add("其他");
            }
            if (!goodsState.contains(GOODS_RECEIVED)) {
                goodsState.add(GOODS_RECEIVED);
            }
            if (!returnMoneyType.contains(RETURN_AND_REFUND)) {
                returnMoneyType.add(RETURN_AND_REFUND);
            }
        } else {
            // Without goods, goodsState shrinks to [未收到货] and returnMoneyType to [仅退款(无需退货)]. The
            // arrows are hidden, and onClick also ignores those two rows.
            ivRefundGoodsState.setVisibility(View.GONE);
            ivRefundMoneyType.setVisibility(View.GONE);

            tvGoodsState.setText(GOODS_NOT_RECEIVED);
            tvRetunMoneyType.setText(REFUND_ONLY_NO_RETURN);

            if (reason.contains("卖家发错货")) {
                reason.remove("卖家发错货");
            }
            if (goodsState.contains(GOODS_RECEIVED)) {
                goodsState.remove(GOODS_RECEIVED);
            }

            if (returnMoneyType.contains(RETURN_AND_REFUND)) {
                returnMoneyType.remove(RETURN_AND_REFUND);
            }
        }
    }

    /**
     * ogoodsid is sent only when non-empty; orderid and goodsid are always put, even if null.
     */
    private void fetchGoodsData(String orderid, String goodsid) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("orderid", orderid);
        params.put("goodsid", goodsid);

        if (!TextUtils.isEmpty(ogoodsid)) {
            params.put("ogoodsid", ogoodsid);
        }

        VolleyUtils.post("order/refund/index-goods1", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // getJSONObject throws JSONException when "data" is absent, and the onSuccess
                // signature lets that propagate out.
                JSONObject dataObject = jsonObject.getJSONObject("data");

                String marketprice = dataObject.optString("marketprice");// 商品单价
                if (TextUtils.isEmpty(marketprice)) {
                    marketprice = "0.00";
                } else {
                    // The later equality tests against "0.00" only match the strings these
                    // branches produce, either the literal "0.00" or formatBalanceKeep2 output.
                    marketprice = StringUtils.formatBalanceKeep2(marketprice);
                }
                tvGoodsPrice.setText(String.format("%s", marketprice));

                refundPrice = dataObject.optString("refund_price");//申请退款或者退货退款的钱的上限
                String postage = dataObject.optString("postage");// 运费额
                if (TextUtils.isEmpty(postage)) {
                    postage = "0.00";
                } else {
                    postage = StringUtils.formatBalanceKeep2(postage);
                }
                String goodsTotal = dataObject.optString("total");

                //该商品实际的支付金额
                String goodsprice = dataObject.optString("goodsprice");

                // The cap comes from refund_price first, then goodsprice, then marketprice times
                // quantity. For example, with both fields empty, marketprice "12.50" and total "3"
                // give 37.5, which is then formatted.
                if (TextUtils.isEmpty(refundPrice)) {
                    if (TextUtils.isEmpty(goodsprice)) {
                        // 没有支付金额时按单价乘以数量计算
                        double totalPrice = StringUtils.strToDouble(marketprice) * StringUtils.strToDouble(goodsTotal);
                        refundPrice = StringUtils.formatBalanceKeep2(totalPrice);//申请退款的钱的上限
                    } else {
                        // 用支付金额作为上限
                        refundPrice = StringUtils.formatBalanceKeep2(goodsprice);
                    }
                } else {
                    refundPrice = StringUtils.formatBalanceKeep2(refundPrice);
                }

                // The limit label includes the postage amount only when postage is not "0.00".
                if ("0.00".equals(postage)) {
                    tvPriceLimit.setText(String.format("%s(含运费)", refundPrice));
                } else {
                    tvPriceLimit.setText(String.format("%s(含运费¥%s)", refundPrice, postage));
                }
                //当退款的金额为0时候给出提示
                if ("0.00".equals(refundPrice)) {
                    DialogUtils.showAlert(activity, "当前商品可退款金额为0，不可退！");
                }
                // The field is prefilled only when empty, so a price from an edited request is
                // kept. The cap itself never exceeds the cap, so the watcher does not clear it.
                if (TextUtils.isEmpty(tvPriceHope.getText())) {
                    tvPriceHope.setText(refundPrice);
                    tvPriceHope.setSelection(refundPrice.length());
                }
                NetImageUtils.loadGoodsImage(dataObject.optString("thumb"), refundApplyAddGoodsIcon);

                CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(dataObject.optString("is_self_support"), dataObject.optString("storeid"), dataObject.optString("title"));
                tvGoodsDesc1.setText(goodsTitle);
                tvGoodsNumber.setText(String.format("x%s", goodsTotal));

                String optionname = dataObject.optString("optionname");
                // optString returns "" for a missing key, so the length test also covers an absent
                // option name.
                if (optionname == null || optionname.length() == 0) {
                    tvGoodsDesc2.setVisibility(View.GONE);
                } else {
                    tvGoodsDesc2.setVisibility(View.VISIBLE);
                    tvGoodsDesc2.setText(String.format("规格: %s", optionname));
                }
                if ("0.00".equals(postage)) {
                    tvGoodsPostage.setText("包邮");
                } else {
                    tvGoodsPostage.setText(String.format("运费: ¥%s", postage));
                }
            }
        });
    }

    /**
     * Picker results reach the dialog only through this forward, and only the most recently
     * created dialog receives them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePickDialog != null) {
            imagePickDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A single dispatcher for the six ids wired by the binder. The goods-state and type rows open
     * their pickers only when includeGoods is true.
     */
    @Override
    @OnClick({R.id.rl_goods_state, R.id.rl_refund_money_reason, R.id.rl_refund_money_type, R.id.refund_apply_add_price_tips, R.id.refund_apply_add_upload, R.id.refund_apply_add_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_goods_state://货物状态
                if (includeGoods) {
                    showGoodsStateOrRetrunMoneyPicker(tvGoodsState, goodsState);
                }
                break;

            case R.id.rl_refund_money_reason://退款原因
                showReasonPicker(tvReason);
                break;

            case R.id.rl_refund_money_type://申请类型
                if (includeGoods) {
                    showGoodsStateOrRetrunMoneyPicker(tvRetunMoneyType, returnMoneyType);
                }
                break;

            case R.id.refund_apply_add_price_tips:// 退款说明
                MultiTextDialog.create(activity)
                        .setText("退款说明"
                                , "1.退款金额最多为商品总金额；\n"
                                        + "2.平台默认退款为商品款不含运费款，若有运费款项需要退还，请先与商家协商，并在申请退款金额处填写实际退款金额。\n"
                                        + "3.有微币抵扣的订单，优先退微币。\n"
                                        + "4.若为银联支付订单退款，因银联支付渠道调整，退款需由公司财务单独处理，故发起申请后请保持电话畅通，以便工作人员确认相关信息，给你造成的不便，请理解!"
                        ).show();
                break;
            case R.id.refund_apply_add_upload:// 上传图片
                // The adapter's item count is the limit check; at 3 or more, the picker is not
                // opened.
                if (recyclerView.getAdapter().getItemCount() >= 3) {
                    ToastUtils.showToast("最多只能上传三张！");
                } else {
                    showImagePicker();
                }

                break;
            case R.id.refund_apply_add_submit:// 提交退款申请
                checkFrom();
                break;
        }
    }

    /**
     * Runs on every edit of the price field. It is skipped when the input is empty, the cap is
     * unknown or the cap is "0.00". With a cap of "20.00", typing "25" gives 25 > 20, so a toast
     * shows and the field clears. The clear re-enters here with empty text and stops at the first
     * test.
     */
    @OnTextChanged(R.id.refund_apply_add_price_hope)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(refundPrice) && !"0.00".equals(refundPrice)) {
            if (StringUtils.strToDouble(s.toString()) > StringUtils.strToDouble(refundPrice)) {
                ToastUtils.showToast("退款金额不能超过¥" + refundPrice);
                tvPriceHope.setText("");
            }
        }
    }

    /**
     * Preselects the index of the current label, or -1 if it is absent. The callback indexes the
     * same list it showed, so the chosen position maps back to its label.
     */
    private void showGoodsStateOrRetrunMoneyPicker(final TextView view, final ArrayList<String> data) {
        int index = data.indexOf(view.getText().toString());

        DialogUtils.showOptionPicker(activity, data, index, new DialogUtils.OptionPickerCallback() {
            @Override
            public void onOptionSelect(int index) {
                view.setText(data.get(index));
            }
        }).setClickItemDismiss(false).setButtonText("确定");
    }

    /**
     * Reads the reason field list directly, so entries changed by changeCheckState appear here.
     */
    private void showReasonPicker(final TextView view) {
        int index = reason.indexOf(view.getText().toString());
        DialogUtils.showOptionPicker(activity, reason, index, new DialogUtils.OptionPickerCallback() {
            @Override
            public void onOptionSelect(int index) {
                view.setText(reason.get(index));
            }
        });
    }

    /**
     * A new dialog is created on each click and kept in the field so onActivityResult can reach
     * it.
     */
    private void showImagePicker() {
        imagePickDialog = new ImagePick2Dialog(activity, new ImagePickDialog.Callback() {
            @Override
            public void onResult(ImagePickDialog dialog, Bitmap bitmap) {
                showImageCropper(bitmap);
            }
        });
        imagePickDialog.show();
    }

    /**
     * The crop dialog is dismissed before uploading, so only the upload's own progress, if any,
     * remains on screen.
     */
    private void showImageCropper(Bitmap bitmap) {
        ImageCropDialog imageCropDialog = new ImageCropDialog(activity, bitmap, new ImageCropDialog.Callback() {
            @Override
            public void onCrop(ImageCropDialog dialog, Bitmap bitmap) {
                dialog.dismiss();
                uploadImage(bitmap);
            }
        });
        imageCropDialog.show();
    }

    /**
     * A URL is appended only in onSuccess; an upload without a success callback adds nothing.
     */
    private void uploadImage(Bitmap bitmap) {
        VolleyUtils.with(this).upload(bitmap, new VolleyUtils.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                ImageUploadAdapter adapter = (ImageUploadAdapter) recyclerView.getAdapter();
                adapter.addImage(url);
            }
        });
    }

    /**
     * Validation runs in a fixed order, and each failure shows a toast and stops. Labels become
     * codes: GOODS_RECEIVED gives "2" and anything else "1"; RETURN_AND_REFUND gives "2" and
     * anything else "1".
     */
    private void checkFrom() {
        String goodsState = tvGoodsState.getText().toString();
        if (TextUtils.isEmpty(goodsState)) {
            ToastUtils.showToast("请先选择货物状态");
            return;
        }
        goodsState = goodsState.equals(GOODS_RECEIVED) ? "2" : "1";

        String reason = tvReason.getText().toString();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showToast("请先选择退款原因");
            return;
        }

        String retunMoneyType = tvRetunMoneyType.getText().toString();
        if (TextUtils.isEmpty(retunMoneyType)) {
            ToastUtils.showToast("请先选择退款类型");
            return;
        } else {
            String type = RETURN_AND_REFUND.equals(retunMoneyType) ? "2" : "1";
            String priceHope = tvPriceHope.getText().toString();
            if (TextUtils.isEmpty(priceHope)) {
                ToastUtils.showToast("请先输入退款金额");
                return;
            } else {
                double priceHopeD = StringUtils.strToDouble(priceHope);
                // An amount that parses to 0, such as "0" or "0.00", is rejected.
                if (priceHopeD == 0) {
                    ToastUtils.showToast("退款金额必须大于¥0.00");
                } else if (TextUtils.isEmpty(refundPrice)) {
                    DialogUtils.showAlert(activity, "当前商品可退款金额为0，不可退！", new DialogUtils.AlertCallback() {
                        @Override
                        public void onYes() {
                            finish();
                        }

                        @Override
                        public void onNo() {
                            finish();
                        }
                    });
                    return;
                } else if (priceHopeD > StringUtils.strToDouble(refundPrice)) {
                    ToastUtils.showToast("退款金额不能超过¥" + refundPrice);
                } else {
                    String describe = tvDescribe.getText().toString();
                    // The description is optional: empty passes, 1 to 4 characters are rejected,
                    // and 5 or more pass. For example, "坏了" has length 2 and is rejected.
                    if (describe.length() > 0 && describe.length() < 5) {
                        ToastUtils.showToast("退款说明不得少于5个字符");
                    } else {
                        doApplyUpdate(goodsState, reason, type, priceHope, describe);
                    }
                }
            }
        }
    }

    /**
     * refundid is sent only when editing. Images are sent as formatImageJson output only when at
     * least one was uploaded.
     */
    private void doApplyUpdate(String goodsState, String reason, String type, String priceHope, String describe) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("refundid", id);
        }
        params.put("orderid", orderid);
        if (!TextUtils.isEmpty(ogoodsid)) {
            params.put("ogoodsid", ogoodsid);
        }
        params.put("goodsid", goodsid);
        params.put("stateGoods", goodsState);// 1=未收到货，2=已收到货
        params.put("reason", reason);
        params.put("type", type);// 1=仅退款，2=退货退款
        params.put("price", priceHope);
        params.put("content", describe);

        ImageUploadAdapter adapter = (ImageUploadAdapter) recyclerView.getAdapter();
        List<String> images = adapter.getImages();
        if (images.size() > 0) {
            params.put("images", StringUtils.formatImageJson(images));
        }

        // Submit stays disabled until onResponse or onError re-enables it; both do so before
        // delegating to the base callback.
        vSubmit.setClickable(false);

        VolleyUtils.with(activity).postShowLoading("order/refund/index1", params, new VolleyUtils.Callback() {
            @Override
            public void onResponse(String jsonStr) throws JSONException {
                vSubmit.setClickable(true);
                super.onResponse(jsonStr);
            }

            @Override
            public void onError(VolleyError error) {
                vSubmit.setClickable(true);
                super.onError(error);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // An edit returns RESULT_OK to the caller. A new request broadcasts
                // action.UPDATE_ORDER_NUMBER locally, reads the new refund id from "data" and
                // opens RefundApplyDetailActivity with the same ids and includeGoods.
                if (!TextUtils.isEmpty(id)) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_ORDER_NUMBER"));

                    String refundid = jsonObject.optString("data");

                    Intent intent = new Intent(activity, RefundApplyDetailActivity.class);
                    intent.putExtra("id", refundid);
                    intent.putExtra("storeid", storeid);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("goodsid", goodsid);
                    intent.putExtra("includeGoods", includeGoods);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
}

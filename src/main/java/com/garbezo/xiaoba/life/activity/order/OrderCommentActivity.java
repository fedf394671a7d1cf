/*
 * Lets a user review an order with three star ratings, text and photos. The order, goods and store
 * ids come from the "orderid", "goodsid" and "storeid" extras. Tapping add photo opens
 * ImagePick2Dialog. Each bitmap it returns is uploaded, and the resulting url reaches the
 * ImageUploadAdapter through photos. Submitting posts the scores, text and the adapter's images to
 * "order/comment". On success the activity broadcasts list and count refreshes, opens
 * OrderListActivity at tab index 4, and finishes.
 */
package com.garbezo.xiaoba.life.activity.order;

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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.ImageUploadAdapter;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.dialog.ImagePick2Dialog;
import com.garbezo.xiaoba.life.dialog.ImagePickDialog;
import com.garbezo.xiaoba.life.fragment.MyOrderFragment;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单评论
 */
public class OrderCommentActivity extends BaseActivity {

    @Bind(R.id.evaluate_level_text)
    TextView evaluateLevelText;
    @Bind(R.id.evaluate_text)
    EditText evaluateText;
    @Bind(R.id.add_photo)
    ImageView addPhoto;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rb_evaluate)
    RatingBar rbEvaluate;
    @Bind(R.id.rb_wuliu_evalute)
    RatingBar rbWuliuEvalute;
    @Bind(R.id.rb_service_evalute)
    RatingBar rbServiceEvalute;

    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ArrayList<String> photos;
    private ImagePickDialog imagePickDialog;
    /**
     * initView overwrites these defaults with getStringExtra, which returns null for a missing
     * extra.
     */
    private String goodsId = "", orderId = "", storeid = "", content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("发表评论");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is set here once and cast back to ImageUploadAdapter elsewhere, so it must
        // not be replaced with another type.
        mRecyclerView.setAdapter(new ImageUploadAdapter(true));
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("goodsid");
        orderId = intent.getStringExtra("orderid");
        storeid = intent.getStringExtra("storeid");
        findViewById(R.id.apply_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so whitespace-only input counts as empty and is rejected.
                content = evaluateText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    doComment();
                    // This broadcast goes out right after the request starts, before the server
                    // replies. onSuccess sends it again.
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_ORDER_LIST"));
                } else {
                    ToastUtils.showToast("请输入评论内容");
                }
            }
        });
        addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerView.getAdapter() != null) {
                    // The limit is checked on the adapter's item count: with 3 items a toast is
                    // shown instead of the picker.
                    if (mRecyclerView.getAdapter().getItemCount() >= 3) {
                        ToastUtils.showToast("最多只能上传三张！");
                    } else {
                        showDialog();
                    }
                } else {
                    showDialog();
                }
            }
        });
    }

    /**
     * position must be a valid index into photos, or remove throws IndexOutOfBoundsException. With
     * photos null nothing happens.
     */
    public void removePhoto(int position) {
        if (photos != null) {
            photos.remove(position);
            refreshLayout();
        }
    }

    private void doComment() {
        // s1 to s3 are only logged, and the map recomputes the same values. Casting to int
        // truncates, so 3.5 stars sends "3".
        String s1 = String.valueOf((int) rbServiceEvalute.getRating());
        String s2 = String.valueOf((int) rbWuliuEvalute.getRating());
        String s3 = String.valueOf((int) rbEvaluate.getRating());
        System.out.println("评论星星数据" + s1 + s2 + s3);
        HashMap<String, String> map = new HashMap<>();
        // goodsid is left out when null or empty. orderid and storeid are always put, even when
        // null.
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goodsid", goodsId);
        }
        map.put("orderid", orderId);
        map.put("storeid", storeid);
        map.put("content", content);
        // Images come from the adapter's current list, not from the photos field.
        map.put("images", StringUtils.formatImageJson(((ImageUploadAdapter) mRecyclerView.getAdapter()).getImages()));
        map.put("service_fraction", String.valueOf((int) rbServiceEvalute.getRating()));
        map.put("logistics_fraction", String.valueOf((int) rbWuliuEvalute.getRating()));
        map.put("describe_fraction", String.valueOf((int) rbEvaluate.getRating()));
        // Only onSuccess is overridden, so failures get the Callback's default handling.
        VolleyUtils.post("order/comment", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("评价成功！");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_ORDER_LIST"));
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_ORDER_NUMBER"));
                // Index 4 is the fifth tab, "待评价" (awaiting review), shown as personal orders with
                // an empty store id.
                OrderListActivity.launch(activity, 4, MyOrderFragment.ORDER_PERSON, "");
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pick results are forwarded to the dialog created last by showDialog. Before any dialog
        // has been shown they are ignored.
        if (imagePickDialog != null) {
            imagePickDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showDialog() {
        // A new dialog replaces the reference on every tap, so onActivityResult reaches the most
        // recent one.
        imagePickDialog = new ImagePick2Dialog(OrderCommentActivity.this, new ImagePickDialog.Callback() {
            @Override
            public void onResult(ImagePickDialog dialog, Bitmap bitmap) {
                uploadImage(bitmap);
            }
        });
        imagePickDialog.show();

    }

    private void refreshLayout() {
        // photos must be non-null here, and both callers ensure it. An empty list skips setImages,
        // so the adapter keeps the list it last received.
        if (photos.size() > 0) {
            ImageUploadAdapter adapter = ((ImageUploadAdapter) mRecyclerView.getAdapter());
            adapter.setImages(photos);
        }
    }

    private void uploadImage(Bitmap bitmap) {
        // Upload runs asynchronously; the url arrives in onSuccess.
        VolleyUtils.with(this).upload(0, bitmap, new VolleyUtils.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                if(photos!=null){
                    // The list is cleared before adding, so each successful upload leaves photos
                    // holding just the newest url.
                    photos.clear();
                    photos.add(url);
                }else {
                    photos = new ArrayList<String>();
                    photos.add(url);
                }
                refreshLayout();
            }
        });
    }

    @OnClick(R.id.rl_back)
    @Override
    public void onClick(View view) {
        // Only rl_back is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    public static String GET_PHOTO = "getphoto", GET_TITLE = "gettitle";

}

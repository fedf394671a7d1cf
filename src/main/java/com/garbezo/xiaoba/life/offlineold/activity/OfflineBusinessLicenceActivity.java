/*
 * Shows a store's certificate images in a list titled 商家资质 and opens a full-screen preview when an
 * item's image is tapped. The list can come from a JSON array in jsonStr, injected by the router
 * in onCreateViewBefore. It can also come from an OfflineStoreDetailsBean passed as the "params"
 * extra and read in initView. When both are present the bean wins, because initData reads it
 * second. After the data is set, a delayed task stretches the background frame to the list's
 * measured height if the list is taller than the screen.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.adapter.OffineBusinessLicenceAdapter;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineStoreDetailsBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：证书详情
 */
public class OfflineBusinessLicenceActivity extends AbstractTitleBarActivity implements BaseQuickAdapter.OnItemChildClickListener{

    // 由路由参数注入
    String jsonStr;
    private RecyclerView recBusinessLicence;
    private TextView tvBusinessLicenceDes;
    private OffineBusinessLicenceAdapter businessLicenceAdapter = new OffineBusinessLicenceAdapter();
    private OfflineStoreDetailsBean storeDetailsBean = new OfflineStoreDetailsBean();
    List<OfflineStoreDetailsBean.ShopBean.CertificatesBean> certificatesBeanList = new ArrayList<>();

    private int rvHeight;
    private int screenHeight;
    private FrameLayout flLicenceBg;
    /**
     * Holds at most one URL, refilled on each tap and handed to the preview screen.
     */
    private ArrayList<String> imageUrl = new ArrayList<>();

    @Override
    protected void onCreateViewBefore() {
        // 参数注入
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_store_certificate;
    }

    @Override
    protected void initView() {
        super.initView();
        this.showLeftIcon(R.mipmap.common_title_bar_back_icon);
        this.showTitleBar("商家资质");

        // 获取传递来的实体类
        storeDetailsBean = (OfflineStoreDetailsBean) getIntent().getSerializableExtra("params");

        recBusinessLicence = findViewById(R.id.rec_certificate_photos);
        tvBusinessLicenceDes = findViewById(R.id.tv_certificate_tip);
        flLicenceBg = findViewById(R.id.fl_licence);

        recBusinessLicence.setAdapter(businessLicenceAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        recBusinessLicence.setNestedScrollingEnabled(false);
        businessLicenceAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        if (jsonStr != null) {
            // The TypeToken carries the generic list type, so Gson builds CertificatesBean objects
            // instead of maps.
            certificatesBeanList = new Gson().fromJson(jsonStr, new TypeToken<ArrayList<OfflineStoreDetailsBean.ShopBean.CertificatesBean>>() {
            }.getType());
        }

        // Null when the intent has no "params" extra, because initView replaced the default
        // instance; in that case the JSON list is kept.
        if (storeDetailsBean != null) {
            // Replaces any list that was parsed from jsonStr.
            certificatesBeanList = storeDetailsBean.getShop().getCertificates();
        }

        businessLicenceAdapter.setNewData(certificatesBeanList);
        tvBusinessLicenceDes.setVisibility(View.VISIBLE);

        // Waits 500 ms so the list has been laid out before its measured height is read.
        recBusinessLicence.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvHeight = recBusinessLicence.getMeasuredHeight();
                screenHeight = AppUiUtils.getScreenHeight(activity);
                if (rvHeight > screenHeight) {
                    ViewGroup.LayoutParams linearLayoutParams = recBusinessLicence.getLayoutParams();
                    linearLayoutParams.height = rvHeight;
                    // Passes the list's own LayoutParams object to the frame, so both views share
                    // one params instance carrying the new height.
                    flLicenceBg.setLayoutParams(linearLayoutParams);
                }
            }
        }, 500);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OfflineStoreDetailsBean.ShopBean.CertificatesBean itemData = businessLicenceAdapter.getItem(position);
        if (itemData == null) {
            return;
        }
        // Only the first image is previewed. An item with a null or empty image list shows a toast
        // instead, whichever child was tapped.
        if (itemData.getImage() != null && itemData.getImage().size() != 0) {
            imageUrl.clear();
            imageUrl.add(itemData.getImage().get(0));
            // Only the certificate image child opens the preview; other child taps only refill
            // imageUrl.
            if (view.getId() == R.id.iv_certificate_img) {
                Intent intent = new Intent(activity, OfflinePreviewActivity.class);
                intent.putStringArrayListExtra("image_list", imageUrl);
                intent.putExtra("title_label", "营业执照");
                intent.putExtra("image_index", 0);
                activity.startActivity(intent);
            }
        } else {
            showToast("资质图片为空");
        }
    }
}
